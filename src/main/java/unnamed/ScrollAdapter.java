/*
 * Exposes a lazy list's scroll state for semantics: padding, offsets, viewport size, collection
 * shape and scroll-to-item. Each value is read from the wrapped Processor on every call, so
 * nothing is cached here.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScrollAdapter implements ScrollSemantics {

    public final Processor state;

    public final boolean vertical;

    public ScrollAdapter(Processor state, boolean vertical) {
        this.state = state;
        this.vertical = vertical;
    }

    @Override
    public final int getContentPadding() {
        // This is the padding before the content plus the padding after it.
        return this.state.getLayoutInfo().beforeContentPadding + this.state.getLayoutInfo().afterContentPadding;
    }

    @Override
    public final float getMaxScrollOffset() {
        Processor state = this.state;
        // Recomputed on every call from the current layout info and item count.
        return LazyScrollEstimator.estimateMaxScrollOffset(state.getLayoutInfo(), state.getItemCount());
    }

    @Override
    public final TableCollectionInfo collectionInfo() {
        boolean vertical = this.vertical;
        Processor state = this.state;
        // A vertical list passes the item count first and 1 second, and a horizontal list swaps
        // them.
        return vertical ? new TableCollectionInfo(state.getItemCount(), 1) : new TableCollectionInfo(1, state.getItemCount());
    }

    @Override
    public final int getViewport() {
        // Example: a packed value with 1080 in the high half and 1920 in the low half gives 1920
        // when vertical and 1080 otherwise.
        Processor state = this.state;
        // The viewport size is packed: width in the high 32 bits, height in the low 32 bits.
        return (int) (state.getLayoutInfo().orientation == Orientation.Vertical ? state.getLayoutInfo().getViewportSize() & 0xFFFFFFFFL : state.getLayoutInfo().getViewportSize() >> 0x20);
    }

    @Override
    public final float getScrollOffset() {
        return Segment.estimateScrollOffset(this.state);
    }

    @Override
    public final Object scrollToItem(int index, GameRoomFetchBlock continuation) {
        Object result = Processor.scrollToItem(this.state, index, continuation);
        // Any result other than the suspension marker is replaced by Unit, so callers see only
        // Unit or the marker.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
