package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Written from its implementer ImageTargetHolder (in no file of the tree; the first commit names it
 * ImageTarget, a name SwitchContinuation gives the profile image kinds): Picasso's Target under the
 * holder's names. The placeholder, the error image and the loaded bitmap, whose source is passed as
 * R8 passes an enum (its ordinal + 1, 0 for none).
 */
public interface ImageLoadTarget extends Target {
    void onPlaceholderDrawable(Drawable drawable);

    void onLoadedDrawable(Drawable drawable);

    void onBitmapLoaded(Bitmap bitmap, int from);

    @Override
    default void onPrepareLoad(Drawable placeHolderDrawable) {
        onPlaceholderDrawable(placeHolderDrawable);
    }

    @Override
    default void onBitmapFailed(Drawable errorDrawable) {
        onLoadedDrawable(errorDrawable);
    }

    @Override
    default void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        onBitmapLoaded(bitmap, from == null ? 0 : from.ordinal() + 1);
    }
}
