package unnamed;

import kotlin.Unit;

/** Holds kotlin.Unit under the name this code reads it by. */
public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}
