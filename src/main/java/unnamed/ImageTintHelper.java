/*
 * Applies image tint settings to an ImageView. b reads the styled attributes, loading a drawable
 * if the view has none and setting the tint list and mode. a mutates the current drawable and
 * reapplies the stored tint state.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class ImageTintHelper {
    public final ImageView view;
    /**
     * When null, a only mutates the drawable and applies no tint.
     */
    public TintState imageTint;
    public int value = 0;

    public ImageTintHelper(ImageView imageView) {
        this.view = imageView;
    }

    /**
     * Does nothing when the view has no drawable; otherwise the tint uses the view's current
     * drawable state.
     */
    public final void a() {
        ImageView imageView = this.view;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            DrawableHelper.mutate(drawable);
        }
        if (drawable != null) {
            TintState tint = this.imageTint;
            if (tint != null) {
                TintResourceManager.applyTint(drawable, tint, imageView.getDrawableState());
            }
        }
    }

    public final void b(AttributeSet attributeSet, int i) {
        ImageView imageView = this.view;
        Context context = imageView.getContext();
        int[] iArr = ResourceIds.styleableAttrs;
        AnimationHolder holder = AnimationHolder.obtain(context, attributeSet, iArr, i);
        TypedArray typedArray = (TypedArray) holder.array;
        ViewCompat2.saveAttributes(imageView, imageView.getContext(), iArr, attributeSet, (TypedArray) holder.array, i);
        try {
            Drawable drawable = imageView.getDrawable();
            if (drawable == null) {
                // Attribute index 1 is a drawable resource; the default -1 means absent, so
                // loading happens only for a real id and only when the view has no drawable yet.
                int resourceId = typedArray.getResourceId(1, -1);
                if (resourceId != -1 && (drawable = CoroutineUtils.loadDrawable(imageView.getContext(), resourceId)) != null) {
                    imageView.setImageDrawable(drawable);
                }
            }
            if (drawable != null) {
                DrawableHelper.mutate(drawable);
            }
            // Indices 2 and 3 hold the tint list and tint mode, and each is applied only when the
            // attributes contain it.
            if (typedArray.hasValue(2)) {
                imageView.setImageTintList(holder.getTintList(2));
            }
            if (typedArray.hasValue(3)) {
                imageView.setImageTintMode(DrawableHelper.parseTintMode(typedArray.getInt(3, -1), null));
            }
        } finally {
            // Recycling sits in finally so the attribute holder is released even if loading the
            // drawable throws.
            holder.recycle();
        }
    }
}
