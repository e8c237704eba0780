/*
 * Lays out a single ImageView centered in a RelativeLayout and sized to the parent. Each
 * constructor builds the view the same way, and getMainImage$vungle_ads_release exposes it.
 * destroy releases the shown bitmap and detaches the image view from this layout.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class AdImageLayout extends RelativeLayout {

    public AdImageLayout(Context context) {
        super(context);
        initView(context);
    }

    public AdImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AdImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Set by initView, which every constructor calls, so it is non-null once construction
     * finishes.
     */
    private ImageView imageView;

    private final void initView(Context context) {
        imageView = new ImageView(context);

        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(layoutParams);
        // adjustViewBounds lets the ImageView resize its bounds to keep the drawable's aspect
        // ratio.
        imageView.setAdjustViewBounds(true);

        addView(imageView);
        requestLayout();
    }

    /**
     * Recycles the bitmap only when the drawable is a BitmapDrawable whose bitmap is not already
     * recycled. Any exception is logged under the NativeAd tag rather than thrown.
     */
    public final void destroy() {
        try {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        } catch (Exception e) {
            AdLogger.Companion.w("NativeAd", "error msg: " + e.getLocalizedMessage());
        }
        // The drawable is cleared after recycling so the ImageView no longer holds the recycled
        // bitmap.
        imageView.setImageDrawable(null);
        // The view is removed only if it still has a parent. After destroy,
        // getMainImage$vungle_ads_release still returns the detached view.
        if (imageView.getParent() != null) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
    }

    public final ImageView getMainImage$vungle_ads_release() {
        return imageView;
    }
}
