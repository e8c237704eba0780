package unnamed;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;

/**
 * Exposes a pager state as scroll positions and collection info. Positions are estimated as 500
 * units per page plus the current page offset. The item count comes from a derived state and is
 * reported as one column or one row, depending on vertical.
 */
public final class PagerLayoutInfo implements LayoutSemanticState {
    public final ProductRepository state;
    public final boolean vertical;
    public final k23 itemCount;

    public PagerLayoutInfo(ProductRepository state, boolean vertical) {
        this.state = state;
        this.vertical = vertical;
        // derivedStateOf recomputes the count only when the state it reads changes.
        this.itemCount = SnapshotStateKt.derivedStateOf(new dm1(state, 1));
    }

    @Override
    public final int getStartOffset() {
        ProductRepository state = this.state;
        // Example: leading padding 16 and trailing padding 8 give -16 + 8 = -8.
        return -state.getLayoutInfo().leadingPadding + state.getLayoutInfo().trailingPadding;
    }

    @Override
    public final float getFullSize() {
        ProductRepository state = this.state;
        int itemCount = state.getCurrentIndex();
        int positionOffset = state.getCurrentOffset();

        // Leave extra room when more content can still be scrolled to
        if (state.canScrollForward()) {
            // Example: page 3 with offset 40 gives 3 * 500 + 40 = 1540, or 1640 when scrolling
            // forward is still possible.
            return (itemCount * 500) + positionOffset + 100.0f;
        }
        return (itemCount * 500) + positionOffset;
    }

    @Override
    public final TableCollectionInfo getConstraints() {
        boolean vertical = this.vertical;
        k23 itemCount = this.itemCount;

        if (vertical) {
            // Vertical passes itemCount first and 1 second; horizontal passes them in the other
            // order.
            return new TableCollectionInfo(((Number) itemCount.getValue()).intValue(), 1);
        }
        return new TableCollectionInfo(1, ((Number) itemCount.getValue()).intValue());
    }

    @Override
    public final int getMainAxisSize() {
        ProductRepository state = this.state;
        // The packed size holds the width in the upper and the height in the lower 32 bits
        long availableSize = state.getLayoutInfo().orientation == ah9.Vertical
                ? (state.getLayoutInfo().getViewportSize() & 4294967295L)
                : (state.getLayoutInfo().getViewportSize() >> 32);
        return (int) availableSize;
    }

    @Override
    public final float getCurrentPosition() {
        ProductRepository state = this.state;
        // Uses the same 500-per-page estimate as getFullSize without the extra 100, so it never
        // exceeds that size.
        return (state.getCurrentIndex() * 500) + state.getCurrentOffset();
    }

    @Override
    public final Object scrollToPage(int index, GameRoomSuspendLambda block) {
        Object tmp = ProductRepository.scrollToIndex(this.state, index, block);
        // The suspension marker is passed back unchanged; any completed result becomes Unit.INSTANCE.
        if (tmp == jb2.COROUTINE_SUSPENDED) return tmp;
        return Unit.INSTANCE;
    }
}
