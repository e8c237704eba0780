/*
 * Placeholder layout result. Whatever the variant, it reports zero width and height and the shared
 * Alignment2.EMPTY map, and place does nothing.
 */
package unnamed;

import java.util.Map;

public final class EmptyLayoutMetrics implements LayoutMetrics {
    public final int variant;

    public EmptyLayoutMetrics(final int variant) {
        this.variant = variant;
    }

    private final void skipPlacement() {
    }

    private final void emptyPlacement() {
    }

    private final void noPlacement() {
    }

    @Override
    public final Map getMetrics() {
        // The same shared map instance comes back for every variant and every call.
        switch (this.variant) {
            default: {
                return Alignment2.EMPTY;
            }
            case 0: {
                return Alignment2.EMPTY;
            }
            case 1: {
                return Alignment2.EMPTY;
            }
        }
    }

    @Override
    public final void place() {
    }

    @Override
    public final int getHeight() {
        switch (this.variant) {
            default: {
                return 0;
            }
            case 0: {
                return 0;
            }
            case 1: {
                return 0;
            }
        }
    }

    @Override
    public final int getWidth() {
        switch (this.variant) {
            default: {
                return 0;
            }
            case 0: {
                return 0;
            }
            case 1: {
                return 0;
            }
        }
    }
}
