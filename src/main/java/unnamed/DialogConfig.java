/*
 * Holds a dialog's title resource, icon resource and listener. The shorter constructors reject a
 * null listener and fill in a default icon, or a network-error title with a fixed icon, before
 * delegating to the four-argument constructor.
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class DialogConfig {
    public final int iconRes;
    public final Function0 listener;
    public final int titleRes;

    public DialogConfig(int titleRes2, Function0 listener2) {
        this(titleRes2, R.drawable.ic_info, Objects.requireNonNull(listener2), false);
    }

    public DialogConfig(Function0 listener2) {
        this(R.string.common_network_error, 2131231786, Objects.requireNonNull(listener2), false);
    }

    public DialogConfig(int titleRes2, Function0 listener2, int iconRes2) {
        this(titleRes2, iconRes2, Objects.requireNonNull(listener2), false);
    }

    /**
     * This constructor does no null check of its own, so only the shorter constructors guarantee a
     * non-null listener.
     */
    public DialogConfig(int titleRes2, int iconRes2, Function0 listener2, boolean flag) {
        this.titleRes = titleRes2;
        this.iconRes = iconRes2;
        this.listener = listener2;
    }
}
