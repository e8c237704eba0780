/*
 * Exposes a shared ValueProvider constant, set to the default provider instance.
 */
package unnamed;

public interface Defaults {
    ValueProvider provider = beginProvider();

    static ValueProvider beginProvider() {
        ValueProviders.Companion.getClass();
        return DefaultValueProvider.INSTANCE;
    }
}
