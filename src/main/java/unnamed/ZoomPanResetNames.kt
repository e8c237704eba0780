package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The zoom/pan controller's reset block (kind 17, the one kind any file names): it animates the scale back to 1
 * and both offsets back to 0, each in its own child of the scope, as the viewer's reset handler
 * (ViewEventHandler kind 5) starts AnimationSequenceCoroutine's labels 0 to 2.
 */
class ControllerBlock(private val controller: ZoomPanController, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (label in 0..2) {
            scope.launch { AnimationSequenceCoroutine(controller, label).invoke(this) }
        }
    }
}

/**
 * Settles the controller when a gesture ends: a scale below 1 goes back to 1 with the offsets at 0;
 * otherwise the offsets' running animations stop where they are.
 */
suspend fun ZoomPanController.settle() {
    if (scale.value < 1f) {
        coroutineScope(ControllerBlock(this, 17))
    } else {
        stopOffsets()
    }
}
