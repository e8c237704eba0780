package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class BorderDrawableState extends ShapeDrawableState {
    public final RectF bounds;

    public BorderDrawableState(BorderDrawableState borderDrawableState) {
        super(borderDrawableState);
        // The copy holds the same RectF reference as the source, so a change to the rectangle
        // shows in both states.
        this.bounds = borderDrawableState.bounds;
    }

    @Override
    public final Drawable newDrawable() {
        // The new drawable is given this state and invalidated, so it draws from the shared state.
        ClippedDrawable drawable = new ClippedDrawable(this);
        drawable.drawableState = this;
        drawable.invalidateSelf();
        return drawable;
    }

    public BorderDrawableState(ShapeAppearanceBuilder shapeAppearanceBuilder, RectF rectF) {
        super(shapeAppearanceBuilder);
        this.bounds = rectF;
    }
}
