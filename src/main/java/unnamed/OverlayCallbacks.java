/*
 * Groups six optional Function1 callbacks: overlay, header, body, footer, and left and right
 * actions. The mask constructor sets at most the overlay and leaves the other five null. DEFAULT
 * passes mask 63, whose bit 0 is set, so all six of its callbacks are null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class OverlayCallbacks {

    public final Function1 overlay;

    public final Function1 header;

    public final Function1 body;

    public final Function1 footer;

    public final Function1 leftAction;
    public final Function1 rightAction;

    public static final OverlayCallbacks DEFAULT = new OverlayCallbacks(63, null);

    public OverlayCallbacks(Function1 overlay, Function1 header, Function1 body,
                            Function1 footer,
                            Function1 leftAction, Function1 rightAction) {
        this.overlay = overlay;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.leftAction = leftAction;
        this.rightAction = rightAction;
    }

    // Bit 0 of the mask drops the given overlay and uses null instead.
    public OverlayCallbacks(int mask, Function1 overlay) {
        this((mask & 1) != 0 ? null : overlay,
                null, null, null, null, null);
    }

    /**
     * Callbacks are compared by reference with ==, so two instances are equal only when each slot
     * holds the very same function object, or both hold null.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OverlayCallbacks)) return false;
        OverlayCallbacks that = (OverlayCallbacks) other;
        return this.header == that.header
                && this.body == that.body
                && this.footer == that.footer
                && this.leftAction == that.leftAction
                && this.rightAction == that.rightAction
                && this.overlay == that.overlay;
    }

    public int hashCode() {
        // The six callbacks are folded with multiplier 31 in field order, with null counting as 0.
        // The last term is added without a multiply.
        int result = (this.overlay != null ? this.overlay.hashCode() : 0) * 31;
        result = (result + (this.header != null ? this.header.hashCode() : 0)) * 31;
        result = (result + (this.body != null ? this.body.hashCode() : 0)) * 31;
        result = (result + (this.footer != null ? this.footer.hashCode() : 0)) * 31;
        result = (result + (this.leftAction != null ? this.leftAction.hashCode() : 0)) * 31;
        result = (result + (this.rightAction != null ? this.rightAction.hashCode() : 0));
        return result;
    }
}
