/*
 * Exposes one shared DefaultValue instance as an interface constant.
 */
package unnamed;

public interface Defaults3 {

    public static final DefaultValue DEFAULT_INSTANCE = new DefaultValue();
}
