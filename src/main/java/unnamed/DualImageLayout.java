/*
 * Stacks two image views in a frame: the secondary image fills the whole layout and the primary
 * image sits over it from the start edge, with its width following reported progress.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class DualImageLayout extends FrameLayout implements ProgressAware {
	public final StyledImageView rightImage;

	public DualImageLayout(Context context, ItemModel factory, TypedHolder2 holder) {
		super(context);
		ImageView view = factory.createImageView(context, (ImageResource) holder.secondary);
		this.rightImage = factory.createImageView(context, (ImageResource) holder.primary);
		view.setScaleType(ImageView.ScaleType.FIT_XY);
		this.rightImage.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(view, new FrameLayout.LayoutParams(-1, -1));
		// The top image starts zero wide at full height; only onProgress widens it.
		addView(this.rightImage, new FrameLayout.LayoutParams(0, -1));
	}

	@Override
	public final void onProgress(MagnifierParams state) {
		StyledImageView view = this.rightImage;
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		// Width is layout width times progress, e.g. 400 px at 0.25 gives 100 px; the product is
		// truncated to an int.
		layoutParams.width = (int) (((float) getWidth()) * state.progress);
		view.setLayoutParams(layoutParams);
	}
}
