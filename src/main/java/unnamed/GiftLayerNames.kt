package unnamed

import tv.quasalia.util.Display
import tv.quasalia.widget.gift.GiftLayerView
import tv.quasalia.widget.gift.PhysicsController

/*
 * GiftLayerView's two merged-holder kinds, cut at its imports (lead's decision on R8-merged holders):
 * DelayedTask(controller, 0) and LambdaDispatcher(view, 15). The holders keep their other kinds.
 */

/** DelayedTask kind 0 as GiftLayerView posts it on the controller's executor: one physics step. */
class GiftLayerStepTask(val controller: PhysicsController, val kind: Int) : Runnable {
    override fun run() {
        controller.requestStep()
    }
}

/** LambdaDispatcher kind 15: the gift layer's safe margin, 50dp in pixels (boxed as Float). */
class GiftLayerMargin(val view: GiftLayerView, val kind: Int) : () -> Any {
    override fun invoke(): Any = Display.dpToPx(view.context, 50).toFloat()
}
