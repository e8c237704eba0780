/*
 * Reads seek bar style attributes and draws a repeated drawable at each step of an
 * AppCompatSeekBar. m sets the seek bar's thumb from attributes and stores a second drawable in
 * thumb with its tint settings. applyTint applies those settings to a mutated copy, and
 * drawTickMarks draws thumb once per step across the track.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public final class SeekBarHelper extends nw5 {
    public final AppCompatSeekBar seekBar;
    /**
     * Per-step drawable; the seek bar is its callback while it is installed.
     */
    public Drawable thumb;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    /**
     * hasTintMode and hasTint record whether the attributes set a value, so unset ones leave the
     * drawable's own tint alone.
     */
    public boolean hasTintMode = false;
    public boolean hasTint = false;

    public SeekBarHelper(AppCompatSeekBar appCompatSeekBar) {
        super(appCompatSeekBar, 1);
        this.seekBar = appCompatSeekBar;
    }

    @Override
    public final void m(AttributeSet attrs, int defStyleAttr) {
        super.m(attrs, defStyleAttr);
        AppCompatSeekBar seekBar = this.seekBar;
        Context context = seekBar.getContext();
        int[] styleable = mba.g;
        jv7 tintTypedArray = jv7.C(context, attrs, styleable, defStyleAttr);
        TypedArray typedArray = (TypedArray) tintTypedArray.c;
        i9d.m(seekBar, seekBar.getContext(), styleable, attrs, (TypedArray) tintTypedArray.c, defStyleAttr);
        // Index 0 supplies the seek bar's own thumb; a missing value keeps the current one.
        Drawable drawable = tintTypedArray.p(0);
        if (drawable != null) {
            seekBar.setThumb(drawable);
        }
        Drawable drawable2 = tintTypedArray.o(1);
        Drawable drawable3 = this.thumb;
        // Detaching the old drawable stops it from invalidating the seek bar after it is replaced.
        if (drawable3 != null) {
            drawable3.setCallback(null);
        }
        this.thumb = drawable2;
        if (drawable2 != null) {
            drawable2.setCallback(seekBar);
            drawable2.setLayoutDirection(seekBar.getLayoutDirection());
            if (drawable2.isStateful()) {
                drawable2.setState(seekBar.getDrawableState());
            }
            // Applies any tint already recorded; the attribute values read below are applied by
            // the second call at the end.
            applyTint();
        }
        seekBar.invalidate();
        if (typedArray.hasValue(3)) {
            this.tintMode = xh3.c(typedArray.getInt(3, -1), this.tintMode);
            this.hasTintMode = true;
        }
        if (typedArray.hasValue(2)) {
            this.tintList = tintTypedArray.n(2);
            this.hasTint = true;
        }
        tintTypedArray.D();
        applyTint();
    }

    public final void applyTint() {
        Drawable drawable = this.thumb;
        if (drawable != null) {
            if (this.hasTint || this.hasTintMode) {
                // mutate gives the drawable its own state, so tinting does not leak to other
                // drawables loaded from the same resource.
                Drawable drawableMutate = drawable.mutate();
                this.thumb = drawableMutate;
                if (this.hasTint) {
                    drawableMutate.setTintList(this.tintList);
                }
                if (this.hasTintMode) {
                    this.thumb.setTintMode(this.tintMode);
                }
                if (this.thumb.isStateful()) {
                    this.thumb.setState(this.seekBar.getDrawableState());
                }
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (this.thumb != null) {
            AppCompatSeekBar appCompatSeekBar = this.seekBar;
            int max = appCompatSeekBar.getMax();
            // A max of zero or one draws nothing; e.g. max 4 draws five marks, at steps 0 through
            // 4.
            if (max > 1) {
                int intrinsicWidth = this.thumb.getIntrinsicWidth();
                int intrinsicHeight = this.thumb.getIntrinsicHeight();
                // A negative intrinsic size falls back to half-size 1, a 2-pixel box, and the
                // bounds are centred on the origin.
                int i = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
                int i2 = intrinsicHeight >= 0 ? intrinsicHeight / 2 : 1;
                this.thumb.setBounds(-i, -i2, i, i2);
                // Step spacing, e.g. width 420 with 10-pixel padding on each side and max 4 gives
                // 100 pixels.
                float width = (float) (appCompatSeekBar.getWidth() - appCompatSeekBar.getPaddingLeft() - appCompatSeekBar.getPaddingRight()) / max;
                int saveCount = canvas.save();
                // The origin moves to the left edge of the track at mid-height, so each mark is
                // centred on its step.
                canvas.translate(appCompatSeekBar.getPaddingLeft(), appCompatSeekBar.getHeight() / 2);
                for (int i3 = 0; i3 <= max; i3++) {
                    this.thumb.draw(canvas);
                    canvas.translate(width, 0.0f);
                }
                // Restores the canvas state from before the translations made for the marks.
                canvas.restoreToCount(saveCount);
            }
        }
    }
}
