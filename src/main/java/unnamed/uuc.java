package unnamed;

import kotlin.Unit;

/** Holds kotlin.Unit under the name this code reads it by. */
public final class uuc {
    public static final Unit a = Unit.INSTANCE;
    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit VALUE = Unit.INSTANCE;

    private uuc() {
    }
}
