/*
 * Interpolates between a keyframe's start and end values for one of three value types chosen by
 * kind: gradient stops (0), points (1) or float sizes (2). The constructor allocates one output
 * object that every call overwrites and returns, so a returned value is only valid until the next
 * call. For points and sizes an optional value callback inherited from the base class may supply
 * the value in place of the built-in interpolation, and a keyframe missing either endpoint is
 * reported as an illegal state.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class KeyframeEvaluator extends ListBackedSource {
    public final int kind;
    /**
     * Shared result buffer reused across calls; callers that keep a value must copy it first.
     */
    public final Object output;

    public KeyframeEvaluator(List list, int i) {
        super(list);
        Object pointF;
        this.kind = i;
        switch (i) {
            case 1:
                pointF = new PointF();
                break;
            case 2:
                pointF = new FloatSize();
                break;
            default:
                // size the shared gradient to the longest one among the keyframes
                int i2 = 0;
                // Keyframes with a null start value are skipped, so with none usable the arrays
                // have length 0; e.g. keyframes with 3 and 5 colours give arrays of length 5.
                for (int i3 = 0; i3 < list.size(); i3++) {
                    GradientStops gradientStops = (GradientStops) ((KeyframeData) list.get(i3)).startValue;
                    if (gradientStops != null) {
                        i2 = Math.max(i2, gradientStops.colors.length);
                    }
                }
                pointF = new GradientStops(new float[i2], new int[i2]);
                break;
        }
        this.output = pointF;
    }

    @Override
    public final Object getValue(KeyframeData keyframe, float f) {
        Object target = this.output;
        Object value = null;
        switch (this.kind) {
            case 0:
                GradientStops gradientStops = (GradientStops) target;
                GradientStops startStops = (GradientStops) keyframe.startValue;
                GradientStops endStops = (GradientStops) keyframe.endValue;
                int[] iArr = gradientStops.colors;
                float[] fArr = gradientStops.positions;
                // Equal endpoints, or progress at or past either end, copy a whole keyframe, so
                // blending only runs for f strictly between 0 and 1.
                boolean equals = startStops.equals(endStops);
                int[] iArr2 = startStops.colors;
                if (equals) {
                    gradientStops.copyFrom(startStops);
                } else if (f <= 0.0f) {
                    gradientStops.copyFrom(startStops);
                } else if (f >= 1.0f) {
                    gradientStops.copyFrom(endStops);
                } else {
                    // Stops are blended pairwise by index, so both gradients must have the same
                    // number; otherwise the mismatch is reported through throwIllegalArgument with
                    // both lengths in the message.
                    if (iArr2.length != endStops.colors.length) {
                        StringBuilder sb = new StringBuilder("Cannot interpolate between gradients. Lengths vary (");
                        sb.append(iArr2.length);
                        sb.append(" vs ");
                        ConfigurableDispatcher.throwIllegalArgument(AppUtils.appendAndGet(endStops.colors.length, ")", sb));
                        return null;
                    }
                    for (int i = 0; i < iArr2.length; i++) {
                        float[] fArr2 = startStops.positions;
                        // Each stop's position and colour are blended with the same fraction f.
                        fArr[i] = PathUtil.lerpFloat(fArr2[i], endStops.positions[i], f);
                        iArr[i] = CoroutineRunner.interpolateColor(f, iArr2[i], endStops.colors[i]);
                    }
                    // pad the remaining stops with the last interpolated one
                    for (int length = iArr2.length; length < fArr.length; length++) {
                        // The buffer can be longer than this gradient: with 3 stops in a 5-slot
                        // buffer, slots 3 and 4 repeat slot 2.
                        fArr[length] = fArr[iArr2.length - 1];
                        iArr[length] = iArr[iArr2.length - 1];
                    }
                }
                return gradientStops;
            case 1:
                // The single progress value is used for both axes; getAxisValue supplies separate
                // per-axis fractions instead.
                return getPointValue(keyframe, f, f, f);
            default:
                FloatSize floatSize = (FloatSize) target;
                Object obj = keyframe.startValue;
                if (obj != null) {
                    Object obj2 = keyframe.endValue;
                    if (obj2 != null) {
                        FloatSize floatSize2 = (FloatSize) obj;
                        FloatSize floatSize3 = (FloatSize) obj2;
                        // A registered value callback is asked first, and a non-null answer is
                        // returned instead of the blended size.
                        FanclubSelection fanclubSelection = this.valueCallback;
                        if (fanclubSelection != null) {
                            value = fanclubSelection.resolveValue(keyframe.startFrame, keyframe.endFrame, floatSize2, floatSize3, f, getLinearProgress(), progress);
                        }
                        if (value != null) {
                            return (FloatSize) value;
                        }
                        // Width and height are blended independently and written into the shared
                        // output.
                        float h = PathUtil.lerpFloat(floatSize2.width, floatSize3.width, f);
                        float h2 = PathUtil.lerpFloat(floatSize2.height, floatSize3.height, f);
                        floatSize.width = h;
                        floatSize.height = h2;
                        return floatSize;
                    }
                }
                // Reached when either endpoint of the keyframe is null.
                ConfigurableDispatcher.throwIllegalState("Missing values for keyframe.");
                return null;
        }
    }

    @Override
    public Object getAxisValue(KeyframeData keyframe, float f, float f2, float f3) {
        // Only points take per-axis fractions; other kinds defer to the base class.
        switch (this.kind) {
            case 1:
                return getPointValue(keyframe, f, f2, f3);
            default:
                return super.getAxisValue(keyframe, f, f2, f3);
        }
    }

    public PointF getPointValue(KeyframeData keyframe, float f, float f2, float f3) {
        PointF pointF = (PointF) this.output;
        Object obj = keyframe.startValue;
        if (obj != null) {
            Object obj2 = keyframe.endValue;
            if (obj2 != null) {
                PointF pointF2 = (PointF) obj;
                PointF pointF3 = (PointF) obj2;
                FanclubSelection fanclubSelection = this.valueCallback;
                if (fanclubSelection != null) {
                    // The callback receives the overall fraction f, not the per-axis ones.
                    PointF resolved = (PointF) fanclubSelection.resolveValue(keyframe.startFrame, keyframe.endFrame, pointF2, pointF3, f, getLinearProgress(), progress);
                    if (resolved != null) {
                        return resolved;
                    }
                }
                // x is blended with fraction f2 and y with f3, so each axis can follow its own
                // easing.
                pointF.set(InterpolationMath.blend(pointF3.x, pointF2.x, f2, pointF2.x), InterpolationMath.blend(pointF3.y, pointF2.y, f3, pointF2.y));
                return pointF;
            }
        }
        ConfigurableDispatcher.throwIllegalState("Missing values for keyframe.");
        return null;
    }
}
