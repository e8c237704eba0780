/*
 * Maps a slider delta to a value. invoke advances the stored progress by the delta divided by the
 * target's size and clamps it to 0..1. It shapes the result through a sine of the given amplitude
 * around the easing start, rounds it and snaps it to the curve's steps. It passes the result to
 * callback, then stores the new progress.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class SliderValueMapper implements Function1 {
    public final float amplitude;
    public final EasingCurve easing;
    public final float offset;
    public final Function1 callback;
    public final ChunkedLongTarget progressState;
    public final MutableFloatState progressHolder;

    public SliderValueMapper(float amplitude, EasingCurve easing, float offset, Function1 callback,
                             ChunkedLongTarget progressState, MutableFloatState progressHolder) {
        this.amplitude = amplitude;
        this.easing = easing;
        this.offset = offset;
        this.callback = callback;
        this.progressState = progressState;
        this.progressHolder = progressHolder;
    }

    @Override
    public final Object invoke(Object o) {
        float threshold = (Float) o;
        ChunkedLongTarget progress = this.progressState;
        // Does nothing when the target is empty or the amplitude is not positive, which also keeps
        // both divisions below from dividing by zero.
        if (progress.getSize() > 0 && !(this.amplitude <= 0.0f)) {
            MutableFloatState holder = this.progressHolder;
            float current = holder.getFloatValue();
            // Example: size 4, delta 1 and current 0.5 give 0.75. With current 0.9, the sum 1.15
            // clamps to 1.0.
            float stepDiff = threshold / ((float) progress.getSize());
            float newProgress = MathUtils.clamp(stepDiff + current, 0.0f, 1.0f);
            EasingCurve easing = this.easing;
            float center = easing.start;
            float amp = this.amplitude;
            float arg = (offset * newProgress + center - center) / amp;
            // Snap to the step grid, then round to three decimals
            double round = (double) amp * (float) Math.sin(arg) + center;
            // Example: offset 2, amplitude 1, start 0 and progress 0.75 give arg 1.5 and sin
            // 0.99749. Times 1000, that rounds to 997, so 0.997 goes to toStep.
            double roundedAt3 = (double) MathKt.roundToLong(round * 1000.0);
            Comparable value = MathUtils.toStep((float)(roundedAt3 / 1000.0), easing);
            this.callback.invoke(value);
            // Stored after the callback, so the holder still has the old progress while callback
            // runs.
            holder.setFloatValue(newProgress);
        }
        return Unit.INSTANCE;
    }
}
