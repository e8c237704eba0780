/*
 * Draws a spinning progress ring: an arc whose trims and rotation live in the shared RingParams, a
 * background circle, and an optional arrowhead at the arc's head. An endlessly repeating 0-to-1
 * ValueAnimator sends frames to AnimatedDrawableUpdater and cycle events to
 * CountdownAnimatorListener, both given this drawable and the ring. applyTransformation turns an
 * interpolated time into trims, rotation and color. draw only reads that state and the group
 * rotation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public final class SpinnerDrawable extends Drawable implements Animatable {
    public final Resources resources;
    public final RingParams ring;
    /**
     * Group rotation in degrees, applied to the whole canvas in draw; rotationCount adds 216
     * degrees per unit.
     */
    public float rotation;
    public float rotationCount;
    public final ValueAnimator animator;
    /**
     * True while the short pass started by start shrinks an arc left from an earlier run;
     * applyTransformation then takes its finishing branch.
     */
    public boolean finishing;
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final TranslationKey ARC_INTERPOLATOR = new TranslationKey(1);
    public static final int[] COLORS = {-16777216};

    public SpinnerDrawable(Context context) {
        // Throws NullPointerException at once for a null context.
        context.getClass();
        this.resources = context.getResources();
        RingParams ringParams = new RingParams();
        this.ring = ringParams;
        ringParams.colors = COLORS;
        ringParams.setColorIndex(0);
        ringParams.strokeWidth = 2.5f;
        ringParams.paint.setStrokeWidth(2.5f);
        invalidateSelf();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.addUpdateListener(new AnimatedDrawableUpdater(this, ringParams));
        // Repeat count -1 is ValueAnimator.INFINITE and mode 1 is RESTART, so every cycle runs
        // from 0 to 1 again.
        valueAnimator.setRepeatCount(-1);
        valueAnimator.setRepeatMode(1);
        valueAnimator.setInterpolator(LINEAR_INTERPOLATOR);
        valueAnimator.addListener(new CountdownAnimatorListener(this, ringParams));
        this.animator = valueAnimator;
    }

    // Blends towards the next color during the last quarter of the cycle.
    public static void updateRingColor(float interpolatedTime, RingParams ringParams) {
        // Example: t = 0.875 gives fraction 0.5, so each channel lands halfway, truncated per
        // channel. With the one-entry COLORS set in the constructor, (index + 1) % 1 is 0, so the
        // start and end colors are the same.
        if (interpolatedTime > 0.75f) {
            float fraction = (interpolatedTime - 0.75f) / 0.25f;
            int[] colors = ringParams.colors;
            int colorIndex = ringParams.colorIndex;
            int startColor = colors[colorIndex];
            int endColor = colors[(colorIndex + 1) % colors.length];
            int startAlpha = (startColor >> 24) & 255;
            int startRed = (startColor >> 16) & 255;
            int startGreen = (startColor >> 8) & 255;
            int startBlue = startColor & 255;
            ringParams.currentColor = ((startAlpha + ((int) ((((endColor >> 24) & 255) - startAlpha) * fraction))) << 24)
                    | ((startRed + ((int) ((((endColor >> 16) & 255) - startRed) * fraction))) << 16)
                    | ((startGreen + ((int) ((((endColor >> 8) & 255) - startGreen) * fraction))) << 8)
                    | (startBlue + ((int) (fraction * ((endColor & 255) - startBlue))));
            return;
        }
        ringParams.currentColor = ringParams.colors[ringParams.colorIndex];
    }

    public final void applyTransformation(float interpolatedTime, RingParams ringParams, boolean lastFrame) {
        if (this.finishing) {
            updateRingColor(interpolatedTime, ringParams);
            // Finishing moves startTrim from its snapshot toward 0.01 short of the fixed endTrim.
            // The rotation target is floor(startingRotation / 0.8) + 1, passed to
            // FloatMathHelper.lerp; for example, startingRotation 0.5 gives floor(0.625) + 1 = 1.
            float targetRotation = (float) (Math.floor(ringParams.startingRotation / 0.8f) + 1.0d);
            float startingStartTrim = ringParams.startingStartTrim;
            float startingEndTrim = ringParams.startingEndTrim;
            ringParams.startTrim = ((startingEndTrim - 0.01f) - startingStartTrim) * interpolatedTime + startingStartTrim;
            ringParams.endTrim = startingEndTrim;
            float startingRotation = ringParams.startingRotation;
            ringParams.rotation = FloatMathHelper.lerp(targetRotation, startingRotation, interpolatedTime, startingRotation);
            return;
        }
        // A time of exactly 1 updates the ring only when lastFrame is set.
        if (interpolatedTime == 1.0f && !lastFrame) {
            return;
        }
        float startingRotation = ringParams.startingRotation;
        float startTrim = ringParams.startingStartTrim;
        TranslationKey interpolator = ARC_INTERPOLATOR;
        float endTrim;
        // With x as the ARC_INTERPOLATOR value, the first half sets endTrim to startTrim + 0.01 +
        // 0.79x, so x = 1 gives a 0.8 arc. The second half pins endTrim at startTrim + 0.79 and
        // sets the tail 0.01 + 0.79(1 - x) behind it, so x = 1 leaves a 0.01 arc.
        if (interpolatedTime < 0.5f) {
            endTrim = (interpolator.getInterpolation(interpolatedTime / 0.5f) * 0.79f) + 0.01f + startTrim;
        } else {
            endTrim = startTrim + 0.79f;
            startTrim = endTrim - (((1.0f - interpolator.getInterpolation((interpolatedTime - 0.5f) / 0.5f)) * 0.79f) + 0.01f);
        }
        // Over one cycle the ring turns a further 0.21 turns and the group 216 degrees; for
        // example, rotationCount 2 and t = 0.5 give 540 degrees.
        float ringRotation = (0.20999998f * interpolatedTime) + startingRotation;
        float groupRotation = (interpolatedTime + this.rotationCount) * 216.0f;
        ringParams.startTrim = startTrim;
        ringParams.endTrim = endTrim;
        ringParams.rotation = ringRotation;
        this.rotation = groupRotation;
    }

    /**
     * Sizes are in dp and are scaled by display density; for example, density 3 and stroke 3 give
     * 9 px. Arrow sizes are truncated to whole pixels, and the color index goes back to 0.
     */
    public final void setSizeParameters(float centerRadius, float strokeWidth, float arrowWidth, float arrowHeight) {
        float density = this.resources.getDisplayMetrics().density;
        float scaledStrokeWidth = strokeWidth * density;
        RingParams ringParams = this.ring;
        ringParams.strokeWidth = scaledStrokeWidth;
        ringParams.paint.setStrokeWidth(scaledStrokeWidth);
        ringParams.centerRadius = centerRadius * density;
        ringParams.setColorIndex(0);
        ringParams.arrowWidth = (int) (arrowWidth * density);
        ringParams.arrowHeight = (int) (arrowHeight * density);
    }

    /**
     * 0 picks the larger size set; any other value picks the smaller one.
     */
    public final void setStyle(int size) {
        if (size == 0) {
            setSizeParameters(11.0f, 3.0f, 12.0f, 6.0f);
        } else {
            setSizeParameters(7.5f, 2.5f, 10.0f, 5.0f);
        }
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
        RingParams ringParams = this.ring;
        Paint paint = ringParams.paint;
        RectF rectF = ringParams.arcBounds;
        float centerRadius = ringParams.centerRadius;
        float strokeWidth = ringParams.strokeWidth;
        // The radius is centerRadius plus half the stroke. A non-positive centerRadius fits the
        // ring to the bounds instead; for example, 100 x 80 bounds, stroke 10 and no arrow give 40
        // - 5 = 35.
        float radius = (strokeWidth / 2.0f) + centerRadius;
        if (centerRadius <= 0.0f) {
            radius = (Math.min(bounds.width(), bounds.height()) / 2.0f) - Math.max((ringParams.arrowWidth * ringParams.arrowScale) / 2.0f, strokeWidth / 2.0f);
        }
        rectF.set(bounds.centerX() - radius, bounds.centerY() - radius, bounds.centerX() + radius, bounds.centerY() + radius);
        float startTrim = ringParams.startTrim;
        float ringRotation = ringParams.rotation;
        // Trims and rotation are fractions of a turn; for example, startTrim 0.1, endTrim 0.35 and
        // rotation 0 give a 36 degree start and a 90 degree sweep.
        float startAngle = (startTrim + ringRotation) * 360.0f;
        float sweepAngle = ((ringParams.endTrim + ringRotation) * 360.0f) - startAngle;
        paint.setColor(ringParams.currentColor);
        paint.setAlpha(ringParams.alpha);
        float currentStrokeWidth = ringParams.strokeWidth;
        float inset = currentStrokeWidth / 2.0f;
        // The background circle is drawn half a stroke inside the rect, and the rect is then
        // restored before the arc is drawn on it.
        rectF.inset(inset, inset);
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2.0f, ringParams.circlePaint);
        float outset = -inset;
        rectF.inset(outset, outset);
        canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);
        Paint arrowPaint = ringParams.arrowPaint;
        if (ringParams.showArrow) {
            Path path = ringParams.arrow;
            // The arrow path is created once with EVEN_ODD fill and reset on later frames.
            if (path == null) {
                Path newPath = new Path();
                ringParams.arrow = newPath;
                newPath.setFillType(Path.FillType.EVEN_ODD);
            } else {
                path.reset();
            }
            float arcRadius = (Math.min(rectF.width(), rectF.height()) / 2.0f) * 1.0f;
            float halfArrowWidth = (ringParams.arrowWidth * ringParams.arrowScale) / 2.0f;
            // A triangle of scaled width and height is built at the origin and moved to the rect's
            // right edge, just below centre. The canvas is then turned to the arc's end angle, so
            // the arrowhead sits at the arc's head.
            ringParams.arrow.moveTo(0.0f, 0.0f);
            ringParams.arrow.lineTo(ringParams.arrowWidth * ringParams.arrowScale, 0.0f);
            Path arrowPath = ringParams.arrow;
            float arrowWidth = ringParams.arrowWidth;
            float arrowScale = ringParams.arrowScale;
            arrowPath.lineTo((arrowWidth * arrowScale) / 2.0f, ringParams.arrowHeight * arrowScale);
            ringParams.arrow.offset((rectF.centerX() + arcRadius) - halfArrowWidth, (ringParams.strokeWidth / 2.0f) + rectF.centerY());
            ringParams.arrow.close();
            arrowPaint.setColor(ringParams.currentColor);
            arrowPaint.setAlpha(ringParams.alpha);
            canvas.save();
            canvas.rotate(startAngle + sweepAngle, rectF.centerX(), rectF.centerY());
            canvas.drawPath(ringParams.arrow, arrowPaint);
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public final int getAlpha() {
        return this.ring.alpha;
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public final boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override
    public final void setAlpha(int alpha) {
        this.ring.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        Paint paint = this.ring.paint;
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final void start() {
        ValueAnimator valueAnimator = this.animator;
        // The current trims and rotation are saved as the starting values. A visible arc, where
        // endTrim differs from startTrim, first gets a 666 ms finishing pass; otherwise everything
        // is zeroed and a 1332 ms cycle starts.
        valueAnimator.cancel();
        RingParams ringParams = this.ring;
        float startTrim = ringParams.startTrim;
        ringParams.startingStartTrim = startTrim;
        float endTrim = ringParams.endTrim;
        ringParams.startingEndTrim = endTrim;
        ringParams.startingRotation = ringParams.rotation;
        if (endTrim != startTrim) {
            this.finishing = true;
            valueAnimator.setDuration(666L);
            valueAnimator.start();
            return;
        }
        ringParams.setColorIndex(0);
        ringParams.startingStartTrim = 0.0f;
        ringParams.startingEndTrim = 0.0f;
        ringParams.startingRotation = 0.0f;
        ringParams.startTrim = 0.0f;
        ringParams.endTrim = 0.0f;
        ringParams.rotation = 0.0f;
        valueAnimator.setDuration(1332L);
        valueAnimator.start();
    }

    @Override
    public final void stop() {
        // Clears the arc, arrow and rotations, so the next start finds equal trims and takes the
        // zeroed 1332 ms path.
        this.animator.cancel();
        this.rotation = 0.0f;
        RingParams ringParams = this.ring;
        if (ringParams.showArrow) {
            ringParams.showArrow = false;
        }
        ringParams.setColorIndex(0);
        ringParams.startingStartTrim = 0.0f;
        ringParams.startingEndTrim = 0.0f;
        ringParams.startingRotation = 0.0f;
        ringParams.startTrim = 0.0f;
        ringParams.endTrim = 0.0f;
        ringParams.rotation = 0.0f;
        invalidateSelf();
    }
}
