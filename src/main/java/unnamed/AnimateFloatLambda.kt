package unnamed
import androidx.compose.animation.core.KeyframesSpec

// Straight code of the suspend lambda: kind 0 animates the runner to the first value
// through keyframes 0 -> second value -> second value -> 0 over 900 ms; kind 1 packs
// both values into one long and hands it with the holder's state to the helper.
suspend fun animateFloatLambda(kind: Int, value: Any, startValue: Float, endValue: Float) {
    when (kind) {
        0 -> {
            val runner = value as AnimationRunner
            val start: Float = startValue
            val end: Float = endValue
            // The value reaches 0 at 600 ms and stays there until the 900 ms end.
            val builder = KeyframesBuilder<Float>().apply {
                durationMillis = 900
                at(0, 0f).easing = Easings.rise
                at(200, end)
                at(400, end).easing = Easings.fall
                at(600, 0f)
            }
            runner.animate(start, KeyframesSpec(builder))
        }
        else -> {
            val holder = value as TimeSourceHolder
            val timeState = holder.state
            // startValue bits fill the high 32 bits. The mask stops a negative endValue, such as
            // -1f (0xBF800000), from sign-extending over them.
            val packed = (java.lang.Float.floatToRawIntBits(startValue).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(endValue).toLong() and 0xffffffffL)
            AnimationHelper.animateTo(timeState, packed)
        }
    }
}
