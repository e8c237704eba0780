/*
 * A modifier node that supplies content bounds, but only after it has been placed. onPlaced sets
 * isAttached, and measureIfEligible checks that flag along with node attachment and visibility.
 * measureSuspend runs a MeasureContinuation coroutine together with a listener built from the same
 * arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MeasuredContentController extends ModifierNodeBase implements MeasureUpdater, DrawObserver {
    public NestedScrollController contentDelegate;
    public boolean isAttached;

    // Resolves the bounds only once this node is attached and has been placed.
    public static final Config2 measureIfEligible(MeasuredContentController measuredContentController, LayoutNodeHolder layoutNodeHolder, ObserverAction observerAction) {
        if (!measuredContentController.nodeAttached || !measuredContentController.isAttached) {
            return null;
        }
        LayoutNodeHolder coordinates = ComposeUtils3.requireLayoutCoordinates(measuredContentController);
        // A layout node that is not visible yields null, and so does a null bounds result from the
        // action.
        LayoutNodeHolder nodeInfo = layoutNodeHolder.getNodeInfo().isVisible ? layoutNodeHolder : null;
        if (nodeInfo == null) {
            return null;
        }
        Config2 bounds = (Config2) observerAction.invoke();
        if (bounds == null) {
            return null;
        }
        // The bounds are shifted by the offset of the given node, resolved against this node's
        // coordinates.
        return bounds.apply(coordinates.resolveOffset(nodeInfo, false).getResult());
    }

    @Override
    public final boolean isEligible() {
        return false;
    }

    @Override
    public final void onPlaced(LayerTransform layerTransform) {
        this.isAttached = true;
    }

    @Override
    public final Object measureSuspend(LayoutNodeHolder layoutNodeHolder, ObserverAction observerAction, Continuation2 continuation2) {
        MultiActionRunnable listener = new MultiActionRunnable(2, this, layoutNodeHolder, observerAction);
        Object invoke = CoroutineRunner.run(new MeasureContinuation(this, layoutNodeHolder, observerAction, listener, null), (Continuation2) continuation2);
        // Passes COROUTINE_SUSPENDED back when the coroutine suspends; otherwise it returns Unit
        // once the coroutine finishes.
        return invoke == CoroutineSingletons.COROUTINE_SUSPENDED ? invoke : Unit.INSTANCE;
    }
}
