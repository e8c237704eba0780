/*
 * Exposes the shared ComposeNodeKeys instance as a constant to implementers.
 */
package unnamed;

public interface AppDefaults {
    public static final ComposeNodeKeys DEFAULT_HOLDER = ComposeNodeKeys.INSTANCE;
}
