package unnamed;

import kotlin.Unit;

/** Holds kotlin.Unit under the name this code reads it by. */
public final class UnitMarker {
    public static final Unit instance = Unit.INSTANCE;

    private UnitMarker() {
    }
}
