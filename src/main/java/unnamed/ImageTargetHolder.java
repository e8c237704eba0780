/*
 * Routes image-loading callbacks to one of three targets, chosen by kind: 0 is a
 * MoviePlayerFragment's preview image, 1 is a PortraitRectangleMovieImageView, and any other value
 * is a RadioBroadcastActivity. target is cast to the class matching kind on every callback, so a
 * mismatched pair fails with a ClassCastException. For kind 0 the fragment's binding must already
 * be set, or each callback throws an UninitializedPropertyAccessException. Bitmap results choose a
 * scale type by comparing width and height.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import tv.quasalia.android.MoviePlayerFragment;
import tv.quasalia.android.RadioBroadcastActivity;
import tv.quasalia.util.ImageUtils;
import tv.quasalia.widget.PortraitRectangleMovieImageView;
import kotlin.jvm.internal.Intrinsics;

public final class ImageTargetHolder implements ImageLoadTarget {
    /**
     * Selects the branch taken in every callback; it must match the runtime class of target.
     */
    public final int kind;
    public final Object target;

    public ImageTargetHolder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void onDrawableReset(Drawable drawable) {
    }

    @Override
    public final void onPlaceholderDrawable(Drawable drawable) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                LiveState liveState = ((MoviePlayerFragment) obj).binding;
                // A null binding means the fragment's view is not set up yet, which is treated as
                // an error rather than ignored.
                if (liveState != null) {
                    liveState.previewImage.setImageDrawable(null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // The placeholder is shown as is; kind 0 clears its image instead, and the radio
            // target ignores placeholders.
            case 1:
                ((PortraitRectangleMovieImageView) obj).setImageDrawable(drawable);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onLoadedDrawable(Drawable drawable) {
        LiveState liveState;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                liveState = ((MoviePlayerFragment) obj).binding;
                if (liveState != null) {
                    liveState.previewImage.setImageDrawable(null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                ((PortraitRectangleMovieImageView) obj).setImageDrawable(drawable);
                return;
            default:
                // The radio target requires a non-null BitmapDrawable; any other Drawable fails
                // the cast.
                drawable.getClass();
                RadioBroadcastActivity radioBroadcastActivity = (RadioBroadcastActivity) obj;
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                bitmap.getClass();
                int i = RadioBroadcastActivity.$stable;
                radioBroadcastActivity.updatePreviewImage(bitmap);
                return;
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, int i) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // A null bitmap is ignored for the first two targets, leaving their current image
                // in place.
                if (bitmap != null) {
                    LiveState liveState = ((MoviePlayerFragment) obj).binding;
                    if (liveState == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView = liveState.previewImage;
                    // Portrait images fill the view, landscape ones are fitted inside it
                    imageView.setScaleType(bitmap.getWidth() < bitmap.getHeight() ? ImageView.ScaleType.CENTER_CROP
                            : ImageView.ScaleType.FIT_CENTER);
                    imageView.setImageBitmap(bitmap);
                }
                return;
            case 1:
                // The fallback background is applied before either branch, so it is set even when
                // the portrait image loads later.
                if (bitmap != null) {
                    PortraitRectangleMovieImageView view = (PortraitRectangleMovieImageView) obj;
                    PortraitRectangleMovieImageView.applyBackgroundRes(view, view.getFallbackRes());
                    // For example, a 600x900 bitmap takes the portrait path, while a 500x500
                    // square one is treated as landscape and fitted inside the view.
                    if (bitmap.getWidth() < bitmap.getHeight()) {
                        // The view has to be laid out before the portrait scale can be applied
                        if (view.getWidth() > 0 && view.getHeight() > 0) {
                            PortraitRectangleMovieImageView.loadImage(view);
                        } else {
                            // Retries once after 100 ms; the retry does not check the view size
                            // again.
                            view.postDelayed(() -> PortraitRectangleMovieImageView.loadImage(view), 100L);
                        }
                    } else {
                        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        view.setImageBitmap(bitmap);
                    }
                }
                return;
            default:
                RadioBroadcastActivity radioBroadcastActivity = (RadioBroadcastActivity) obj;
                bitmap.getClass();
                if (i == 0) {
                    throw null;
                }
                // Images containing a QR code are replaced by a bundled fallback image
                if (ImageUtils.isContainsQrCode(bitmap)) {
                    radioBroadcastActivity.runOnUiThread(new ActivityTask(radioBroadcastActivity, 4));
                    // The fallback is decoded from a bundled drawable resource and replaces the
                    // loaded bitmap before it reaches the preview.
                    bitmap = BitmapFactory.decodeResource(radioBroadcastActivity.getResources(), 2131232238);
                    bitmap.getClass();
                }
                int state = RadioBroadcastActivity.$stable;
                radioBroadcastActivity.updatePreviewImage(bitmap);
                return;
        }
    }
}
