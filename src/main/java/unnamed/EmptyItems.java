package unnamed;

import kotlin.collections.EmptyList;

/** Holds Kotlin's empty list (kotlin.collections.EmptyList), the value the compiled code reads as EmptyItems.INSTANCE. */
public final class EmptyItems {
    public static final EmptyList INSTANCE = EmptyList.INSTANCE;

    private EmptyItems() {
    }
}
