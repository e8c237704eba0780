/*
 * Holds the 31 numeric tuning values that shape eye, mouth, brow, iris, hair, shoulder and
 * head-angle animation, as one immutable value object. Its companion, as an Info<AnimationConfig>,
 * supplies four complete instances: per-field lower bounds, upper bounds, step sizes and defaults.
 * toFloatArray flattens any instance into a fixed-order float array for consumers that read
 * parameters by position.
 */
package tv.quasalia.avatar.kit.config

/**
 * Every field is a Float. A field added to the constructor must also be placed in toFloatArray and
 * in all four companion instances, because they list every field explicitly.
 */
data class AnimationConfig(
    val eyeMaxClosePhase: Float,
    val eyeUpperCloseRatio: Float,
    val eyeLowerCloseRatio: Float,
    val eyeBlinkLiftPx: Float,
    val eyeCornerInnerRatio: Float,
    val eyeMidSnapLow: Float,
    val eyeMidSnapHigh: Float,
    val eyeMidSnapValue: Float,
    val eyeOpenThreshold: Float,
    val eyeCloseThreshold: Float,
    val cornerShiftMaxPx: Float,
    val mouthOpenLimit: Float,
    val mouthHLimit: Float,
    val mouthLiftCloseDamp: Float,
    val mouthUpperLipRatio: Float,
    val mouthMinWidthRatio: Float,
    val mouthClosedShapeRatio: Float,
    val mouthCornerLiftPct: Float,
    val mouthCornerWidthGain: Float,
    val mouthCornerWidthCenter: Float,
    val browYRangePx: Float,
    val browRotRangeDeg: Float,
    val browEyeGapPx: Float,
    val browFinalLidGapPx: Float,
    val irisHScale: Float,
    val irisVScale: Float,
    val hairDepthRatio: Float,
    val shoulderTwistRatio: Float,
    val pitchLimitDeg: Float,
    val yawLimitDeg: Float,
    val rollLimitDeg: Float,
) : Config {

    /**
     * Order is declaration order, so eyeMaxClosePhase is index 0, mouthOpenLimit index 11,
     * browYRangePx index 20 and pitchLimitDeg index 28. The trailing 0f brings the array to 32
     * entries, index 31. Any reader indexing this array depends on exactly this order.
     */
    internal fun toFloatArray(): FloatArray = floatArrayOf(
        eyeMaxClosePhase, eyeUpperCloseRatio, eyeLowerCloseRatio, eyeBlinkLiftPx,
        eyeCornerInnerRatio, eyeMidSnapLow, eyeMidSnapHigh, eyeMidSnapValue,
        eyeOpenThreshold, eyeCloseThreshold, cornerShiftMaxPx,
        mouthOpenLimit, mouthHLimit, mouthLiftCloseDamp, mouthUpperLipRatio,
        mouthMinWidthRatio, mouthClosedShapeRatio, mouthCornerLiftPct,
        mouthCornerWidthGain, mouthCornerWidthCenter,
        browYRangePx, browRotRangeDeg, browEyeGapPx, browFinalLidGapPx,
        irisHScale, irisVScale,
        hairDepthRatio, shoulderTwistRatio,
        pitchLimitDeg, yawLimitDeg, rollLimitDeg,
        0f,  // padding
    )

    /**
     * Each of the four instances sets all 31 fields, so min, max, step and defaults can be paired
     * field by field.
     */
    companion object : Info<AnimationConfig> {
        // Most lower bounds are zero. The exceptions are eyeMaxClosePhase at 0.94, mouthOpenLimit
        // at 0.1, mouthHLimit at 0.5 and mouthCornerLiftPct at -50, the only negative bound.
        override val min = AnimationConfig(
            eyeMaxClosePhase = 0.94f, eyeUpperCloseRatio = 0f, eyeLowerCloseRatio = 0f,
            eyeBlinkLiftPx = 0f,
            eyeCornerInnerRatio = 0f, eyeMidSnapLow = 0f, eyeMidSnapHigh = 0f,
            eyeMidSnapValue = 0f, eyeOpenThreshold = 0f, eyeCloseThreshold = 0f,
            cornerShiftMaxPx = 0f,
            mouthOpenLimit = 0.1f, mouthHLimit = 0.5f, mouthLiftCloseDamp = 0f,
            mouthUpperLipRatio = 0f, mouthMinWidthRatio = 0f, mouthClosedShapeRatio = 0f,
            mouthCornerLiftPct = -50f,
            mouthCornerWidthGain = 0f, mouthCornerWidthCenter = 0f,
            browYRangePx = 0f, browRotRangeDeg = 0f, browEyeGapPx = 0f,
            browFinalLidGapPx = 0f,
            irisHScale = 0f, irisVScale = 0f,
            hairDepthRatio = 0f, shoulderTwistRatio = 0f,
            pitchLimitDeg = 0f, yawLimitDeg = 0f, rollLimitDeg = 0f,
        )
        // eyeMaxClosePhase has the narrowest span, 0.94 to 0.99. With its 0.01 step that allows
        // six settings, while the head-angle limits each span 0 to 90 degrees.
        override val max = AnimationConfig(
            eyeMaxClosePhase = 0.99f, eyeUpperCloseRatio = 1.5f, eyeLowerCloseRatio = 1.5f,
            eyeBlinkLiftPx = 10f,
            eyeCornerInnerRatio = 2f, eyeMidSnapLow = 1f, eyeMidSnapHigh = 1f,
            eyeMidSnapValue = 1f, eyeOpenThreshold = 1f, eyeCloseThreshold = 1f,
            cornerShiftMaxPx = 10f,
            mouthOpenLimit = 5f,
            mouthHLimit = 3f, mouthLiftCloseDamp = 2f,
            mouthUpperLipRatio = 1f, mouthMinWidthRatio = 1f, mouthClosedShapeRatio = 1f,
            mouthCornerLiftPct = 50f, mouthCornerWidthGain = 5f, mouthCornerWidthCenter = 2f,
            browYRangePx = 80f, browRotRangeDeg = 45f, browEyeGapPx = 20f,
            browFinalLidGapPx = 20f,
            irisHScale = 8f, irisVScale = 8f,
            hairDepthRatio = 5f, shoulderTwistRatio = 1f,
            pitchLimitDeg = 90f, yawLimitDeg = 90f, rollLimitDeg = 90f,
        )
        // The step sets the increment between min and max. For example, browYRangePx from 0 to 80
        // in steps of 1 gives 81 settings, and mouthCornerLiftPct from -50 to 50 in steps of 1
        // gives 101.
        override val step = AnimationConfig(
            eyeMaxClosePhase = 0.01f, eyeUpperCloseRatio = 0.05f,
            eyeLowerCloseRatio = 0.05f, eyeBlinkLiftPx = 0.1f,
            eyeCornerInnerRatio = 0.1f, eyeMidSnapLow = 0.01f, eyeMidSnapHigh = 0.01f,
            eyeMidSnapValue = 0.01f, eyeOpenThreshold = 0.01f, eyeCloseThreshold = 0.01f,
            cornerShiftMaxPx = 0.1f,
            mouthOpenLimit = 0.1f, mouthHLimit = 0.1f, mouthLiftCloseDamp = 0.05f,
            mouthUpperLipRatio = 0.05f, mouthMinWidthRatio = 0.01f,
            mouthClosedShapeRatio = 0.01f,
            mouthCornerLiftPct = 1f, mouthCornerWidthGain = 0.05f,
            mouthCornerWidthCenter = 0.01f,
            browYRangePx = 1f, browRotRangeDeg = 0.5f, browEyeGapPx = 0.5f,
            browFinalLidGapPx = 0.5f,
            irisHScale = 0.1f, irisVScale = 0.1f,
            hairDepthRatio = 0.01f, shoulderTwistRatio = 0.01f,
            pitchLimitDeg = 0.5f, yawLimitDeg = 0.5f, rollLimitDeg = 0.5f,
        )
        // Each default lies inside its min and max; for example, mouthHLimit 1.2 sits in 0.5 to 3.
        // Paired values keep low below high here, with eyeMidSnapLow 0.55 under eyeMidSnapHigh
        // 0.75 and eyeCloseThreshold 0.2 under eyeOpenThreshold 0.9. Yaw and roll default to 10
        // degrees, while pitch defaults to 3.
        override val defaults = AnimationConfig(
            eyeMaxClosePhase = 0.95f, eyeUpperCloseRatio = 0.7f, eyeLowerCloseRatio = 0.4f,
            eyeBlinkLiftPx = 3f,
            eyeCornerInnerRatio = 1.1f, eyeMidSnapLow = 0.55f, eyeMidSnapHigh = 0.75f,
            eyeMidSnapValue = 0.55f, eyeOpenThreshold = 0.9f, eyeCloseThreshold = 0.2f,
            cornerShiftMaxPx = 1.5f,
            mouthOpenLimit = 1.2f, mouthHLimit = 1.2f, mouthLiftCloseDamp = 0.55f,
            mouthUpperLipRatio = 0.2f, mouthMinWidthRatio = 0.72f,
            mouthClosedShapeRatio = 0.01f,
            mouthCornerLiftPct = 0f, mouthCornerWidthGain = 1.1f, mouthCornerWidthCenter = 0.9f,
            browYRangePx = 5f, browRotRangeDeg = 5f, browEyeGapPx = 1.5f,
            browFinalLidGapPx = 2f,
            irisHScale = 1f, irisVScale = 1f,
            hairDepthRatio = 0.3f, shoulderTwistRatio = 0.3f,
            pitchLimitDeg = 3f, yawLimitDeg = 10f, rollLimitDeg = 10f,
        )
    }
}
