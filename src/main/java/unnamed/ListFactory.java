package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Kotlin's listOf under the name the Java callers use. */
public final class ListFactory {
    private ListFactory() {
    }

    public static List listOf(Object... items) {
        return ArraysKt.asList(items);
    }
}
