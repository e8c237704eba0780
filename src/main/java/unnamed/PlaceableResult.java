/*
 * Holds a measured layout of grid items and forwards headers, size, placeholder and close to a
 * delegate LayoutMetrics. copyWithOffset tries to absorb a scroll delta without remeasuring. It
 * shifts the packed offsets of every scrollable item, and optionally of their animations, in
 * place. It then returns a copy with a new start index, or null when the delta cannot be absorbed.
 * getPackedSize combines the delegate's width and height into one long.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class PlaceableResult implements LayoutMetrics {
    public final int afterSize;
    public final int beforeSize;
    public final float zoom;
    public final List children;
    public final Function1 leftEdge;
    public final Function1 rightEdge;
    public final boolean reversed;
    public final int startIndex;
    public final LayoutMetrics delegate;
    public final int lineCount;
    public final float extraZoom;
    public final boolean fixed;
    public final int placeholderCount;
    public final MagnifierParams density;
    public final ah9 layoutScope;
    public final pl6 layoutInput;
    public final int firstIndex;
    public final CoroutineScope alignment;
    public final int lastIndex;

    /**
     * Parameter order differs from field order (for example f is zoom and i is lineCount), and the
     * constructor call in copyWithOffset depends on this exact order.
     */
    public PlaceableResult(pl6 layoutInput, int startIndex, boolean z, float f, LayoutMetrics delegate, float f2, boolean z2, CoroutineScope alignment, MagnifierParams density, int i, Function1 leftEdge, Function1 rightEdge, List list, int i2, int i3, int i4, ah9 layoutScope, int i5, int i6) {
        this.layoutInput = layoutInput;
        this.startIndex = startIndex;
        this.reversed = z;
        this.zoom = f;
        this.delegate = delegate;
        this.extraZoom = f2;
        this.fixed = z2;
        this.alignment = alignment;
        this.density = density;
        this.lineCount = i;
        this.leftEdge = leftEdge;
        this.rightEdge = rightEdge;
        this.children = list;
        this.beforeSize = i2;
        this.afterSize = i3;
        this.placeholderCount = i4;
        this.layoutScope = layoutScope;
        this.firstIndex = i5;
        this.lastIndex = i6;
    }

    @Override
    public final Map getHeaders() {
        return this.delegate.getHeaders();
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final Function1 getPlaceholder() {
        return this.delegate.getPlaceholder();
    }

    @Override
    public final int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.delegate.getWidth();
    }

    /**
     * Returns null when the result is fixed, has no children or no layoutInput, when the new start
     * index leaves [0, layoutInput.g), or when either end item is non-scrollable. For example,
     * startIndex 40 with i = 15 gives 25, which is accepted if g is 30, while i = 50 gives -10 and
     * returns null.
     */
    public final PlaceableResult copyWithOffset(int i, boolean z) {
        if (!this.fixed) {
            List list = this.children;
            if (!list.isEmpty() && this.layoutInput != null) {
                int i2 = this.layoutInput.g;
                int i3 = this.startIndex - i;
                if (i3 < 0 || i3 >= i2) {
                    return null;
                }
                MeasuredGridItem firstItem = (MeasuredGridItem) CollectionUtils.first(list);
                MeasuredGridItem lastItem = (MeasuredGridItem) CollectionUtils.last(list);
                if (!firstItem.nonScrollable && !lastItem.nonScrollable) {
                    int i4 = this.afterSize;
                    int i5 = this.beforeSize;
                    ah9 orientation = this.layoutScope;
                    // The delta must stay inside the edge room. For i >= 0 the call bails out when
                    // min(beforeSize - firstOffset, afterSize - lastOffset) <= i. For example,
                    // with beforeSize 100, first offset 80, afterSize 50 and last offset 45, the
                    // minimum is 5, so i = 10 returns null. A negative i is checked against the
                    // item sizes plus offsets beyond each edge.
                    if ((i >= 0 || Math.min((firstItem.mainAxisSizeWithSpacings + ImageResourceLoader.mainAxisOffset(firstItem, orientation)) - i5, (lastItem.mainAxisSizeWithSpacings + ImageResourceLoader.mainAxisOffset(lastItem, orientation)) - i4) <= (-i)) && (i < 0 || Math.min(i5 - ImageResourceLoader.mainAxisOffset(firstItem, orientation), i4 - ImageResourceLoader.mainAxisOffset(lastItem, orientation)) <= i)) {
                        return null;
                    }
                    int size = list.size();
                    for (int i6 = 0; i6 < size; i6++) {
                        MeasuredGridItem item = (MeasuredGridItem) list.get(i6);
                        item.getClass();
                        if (!item.nonScrollable) {
                            // Offsets are packed as (high << 32) | low; only the low half moves.
                            long j = item.offset;
                            // The low int is added in 32-bit arithmetic and masked, so it wraps
                            // instead of carrying into the high half: a low half of -1 plus 1
                            // becomes 0 and the high half is kept.
                            item.offset = ((long) (int) (j >> 32) << 32) | ((((int) (j & 4294967295L)) + i) & 4294967295L);
                            // When z is set, each placeable's running animation is shifted by the
                            // same delta so it stays in step with its moved item; a null animation
                            // means there is nothing to shift.
                            if (z) {
                                int size2 = item.placeables.size();
                                for (int i7 = 0; i7 < size2; i7++) {
                                    ItemAnimation animation = item.animator.getAnimation(i7, item.key);
                                    if (animation != null) {
                                        long l = animation.rawOffset;
                                        animation.rawOffset = ((((int) (l & 4294967295L)) + i) & 4294967295L) | ((long) (int) (l >> 32) << 32);
                                    }
                                }
                            }
                        }
                    }
                    // The copy's reversed flag stays true once set, and otherwise becomes true for
                    // a positive delta.
                    boolean z2 = this.reversed;
                    if (!z2) {
                        z2 = i > 0;
                    }
                    // The copy shares the children list whose items were just mutated, and the
                    // delegate. Only startIndex (now i3), reversed and zoom (now the delta i)
                    // differ.
                    return new PlaceableResult(this.layoutInput, i3, z2, i, this.delegate, this.extraZoom, this.fixed, this.alignment, this.density, this.lineCount, this.leftEdge, this.rightEdge, this.children, this.beforeSize, this.afterSize, this.placeholderCount, this.layoutScope, this.firstIndex, this.lastIndex);
                }
            }
        }
        return null;
    }

    /**
     * Width goes in the high 32 bits and height in the low; the mask stops a negative height from
     * sign-extending over the width. Width 3 and height 5 give 0x0000000300000005.
     */
    public final long getPackedSize() {
        return ((long) this.delegate.getWidth() << 32) | (this.delegate.getHeight() & 4294967295L);
    }
}
