package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The value a composer's slot holds before anything is remembered there (Composer.Empty), under
 * the names that callers compare rememberedValue() with.
 */
public final class ComposeDefaults {
    public static final Object DEFAULT_POOL = Composer.Companion.getEmpty();
    public static final Object EMPTY = DEFAULT_POOL;
    public static final Object empty = DEFAULT_POOL;
    public static final Object EMPTY_MARKER = DEFAULT_POOL;

    private ComposeDefaults() {
    }
}
