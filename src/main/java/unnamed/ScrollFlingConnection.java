/*
 * Nested-scroll handler that acts on scroll source 1 before the child scrolls: while the scroll
 * state is partly offset from a page, it lets the scroller take horizontal delta only up to the
 * nearest page boundary. It stops a source 2 post-scroll that still has horizontal delta left.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

public final class ScrollFlingConnection implements NestedScrollHandler {
    public final FlingState scrollState;

    public ScrollFlingConnection(FlingState flingState) {
        this.scrollState = flingState;
    }

    @Override
    public final long onPreScroll(int nestedScrollSource, long available) {
        if (nestedScrollSource == 1) {
            FlingState state = this.scrollState;
            if (Math.abs(state.offsetFraction()) > 1e-06) {
                // available packs x into the high 32 bits and y into the low 32 bits, as float
                // bits.
                int xBits = (int) (available >> 32);
                if (Math.abs(Float.intBitsToFloat(xBits)) > 0.0F) {
                    // The bounds run from the current offset in pixels to that offset shifted one
                    // page plus spacing the other way; they are swapped for a positive offset, so
                    // f ≤ f1 before clamping.
                    float f = state.offsetFraction() * state.pageExtent();
                    float f1 = (state.layout().pageSize + state.layout().pageSpacing) * -Math.signum(state.offsetFraction()) + f;
                    if (state.offsetFraction() > 0.0F) {
                        float swap = f1;
                        f1 = f;
                        f = swap;
                    }
                    float f2 = -RangeUtils.coerceIn(Float.intBitsToFloat(xBits), f, f1);
                    // Reports the scroller's consumed x, negated back, and all of the available y
                    // as consumed.
                    float f3 = -state.scroller.consume(f2);
                    float intBitsToFloat = Float.intBitsToFloat((int) (available & 0xffffffffL));
                    return (long) Float.floatToRawIntBits(f3) << 32
                            | Float.floatToRawIntBits(intBitsToFloat) & 0xffffffffL;
                }
            }
        }
        return 0L;
    }

    @Override
    public final long onPostScroll(int nestedScrollSource, long consumed, long available) {
        if (nestedScrollSource == 2 && Float.intBitsToFloat((int) (available >> 32)) != 0.0F) {
            // Throws CancellationException to stop a source 2 scroll that still has horizontal
            // delta.
            throw new CancellationException("Scroll cancelled");
        }
        return 0L;
    }

    @Override
    public final Object onPreFling(long available, long velocity, Continuation continuation) {
        long remaining = PackedVelocity.copyDefault(velocity, 1, 0.0F, 0.0F);
        return new PackedVelocity(remaining);
    }
}
