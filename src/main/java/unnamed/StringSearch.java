package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string search functions (kotlin.text) under the name the shrunk code calls them by. */
public final class StringSearch {
    private StringSearch() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
