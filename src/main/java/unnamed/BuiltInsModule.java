/*
 * Builds one shared module at class load, calls c() on it before publishing it as instance, and
 * keeps a separate o11 cache.
 */
package unnamed;

public final class BuiltInsModule extends rg6 {
    public static final BuiltInsModule instance;
    public static final o11 cache = new o11(14);

    static {
        BuiltInsModule module = new BuiltInsModule(new to7("DefaultBuiltIns"));
        module.c();
        instance = module;
    }

    public BuiltInsModule(to7 name) {
        super(name);
    }
}
