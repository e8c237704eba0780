/*
 * Runs one animation step of a ZoomPanController, picked by the label fixed at construction.
 * Labels 0 to 2 animate the scale back to 1 and both offsets back to 0, label 3 calls settle, and
 * any other label runs a ControllerBlock only while the scale is idle.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class AnimationSequenceCoroutine(
    private val animationHolder: ZoomPanController,
    private val label: Int
) : suspend (CoroutineScope) -> Unit {
    /** The compiled form its starter (ViewEventHandler) calls: the continuation is unused. */
    constructor(animationHolder: ZoomPanController, continuation: Continuation<*>?, label: Int) : this(animationHolder, label)

    override suspend fun invoke(scope: CoroutineScope) {
        when (label) {
            0 -> animationHolder.scale.animateTo(1f)
            1 -> animationHolder.offsetX.animateTo(0f)
            2 -> animationHolder.offsetY.animateTo(0f)
            3 -> animationHolder.settle()
            else -> {
                // 배율 애니메이션이 진행 중이 아닐 때만 실행
                if (!animationHolder.scale.isRunning) {
                    // coroutineScope suspends this step until the block and every coroutine it
                    // launches have finished.
                    coroutineScope(ControllerBlock(animationHolder, 17))
                }
            }
        }
    }
}
