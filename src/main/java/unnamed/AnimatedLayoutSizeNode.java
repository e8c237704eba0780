/*
 * Measures its child unchanged and, on non-lookahead passes and on lookahead passes until one has
 * run, asks measureBlock for an anchor set and target from the child's size and the constraints.
 * New anchors are stored on state; the node snaps to the target when the drag mutex is free, or
 * else leaves it pending on state.
 */
package unnamed;
import kotlinx.coroutines.sync.Mutex;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.collections.MapsKt;

public final class AnimatedLayoutSizeNode extends Modifier.Node implements LayoutMeasureNode {
    public DragAnchorState state;
    public Function2 measureBlock;
    public AxisOrientation scope;
    /**
     * Set by a lookahead pass and kept until onDetach, so later lookahead passes skip anchor
     * recomputation.
     */
    public boolean measuredOnce;

    @Override
    public final void onDetach() {
        this.measuredOnce = false;
    }

    @Override
    public final NodeMeasureResult measure(NodeMeasureScope measureScope, MeasurableNode measurable, long constraints) {
        MeasuredPlaceable placeable = measurable.measure(constraints);
        if (!measureScope.isLookingAhead() || !measuredOnce) {
            int width = placeable.width;
            // Width in the upper 32 bits, height in the lower 32 bits
            long size = placeable.height & 0xffffffffL | (long) width << 32;
            ValuePair result = (ValuePair) measureBlock.invoke(new IntSizeBox(size), new ConstraintsBox(constraints));
            DragAnchorState state = this.state;
            AnchorSet anchors = (AnchorSet) result.first;
            Object target = result.second;
            if (!ObjectUtils.areEqual(state.getAnchors(), anchors)) {
                ((SnapshotValue) (MutableValue) state.anchorsHolder).setValue(anchors);
                Mutex lock = ((DragMutex) state.dragMutex).lock;
                // Non-blocking: while another holder has the lock, the target is stored as the
                // drag target instead of snapping.
                boolean tryLock = lock.tryLock(null);
                if (tryLock) {
                    try {
                        AnchorDragScope dragScope = (AnchorDragScope) state.dragScope;
                        float position = state.getAnchors().positionOf(target);
                        // NaN means the target has no position in the new anchors, so no drag
                        // happens but the current value is still set.
                        if (!Float.isNaN(position)) {
                            AnchorDragScope.dragTo(dragScope, position);
                            state.setDragTarget(null);
                        }
                        state.setCurrentValue(target);
                    } finally {
                        lock.unlock(null);
                    }
                }
                if (!tryLock) {
                    state.setDragTarget(target);
                }
            }
        }
        this.measuredOnce = measureScope.isLookingAhead() || this.measuredOnce;
        int width = placeable.width;
        int height = placeable.height;
        CompositeLambda placement = new CompositeLambda(15, measureScope, this, placeable);
        return measureScope.layout(width, height, MapsKt.emptyMap(), placement);
    }
}
