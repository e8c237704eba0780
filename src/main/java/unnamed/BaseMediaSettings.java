/*
 * Exposes one shared AdapterFactory2, built with the argument 5, as a static default.
 */
package unnamed;

public abstract class BaseMediaSettings extends JsonAdapterFactory {
    public static final AdapterFactory2 DEFAULT_SETTINGS = new AdapterFactory2(5);
}
