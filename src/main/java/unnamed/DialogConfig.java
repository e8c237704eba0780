package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Dialog title, icon and listener.
 */
public final class DialogConfig {
    public final int iconRes;
    public final Function0 listener;
    public final int titleRes;

    public DialogConfig(int titleRes2, Function0 listener2) {
        // Every constructor throws NullPointerException on a null listener. This one defaults the
        // icon to ic_info.
        listener2.getClass();
        this(titleRes2, R.drawable.ic_info, listener2, false);
    }

    /**
     * Uses the common network error title.
     */
    public DialogConfig(Function0 listener2) {
        listener2.getClass();
        this(R.string.common_network_error, 2131231786, listener2, false);
    }

    public DialogConfig(int titleRes2, Function0 listener2, int iconRes2) {
        listener2.getClass();
        this(titleRes2, iconRes2, listener2, false);
    }

    public DialogConfig(int titleRes2, int iconRes2, Function0 listener2, boolean flag) {
        this.titleRes = titleRes2;
        this.iconRes = iconRes2;
        this.listener = listener2;
    }
}
