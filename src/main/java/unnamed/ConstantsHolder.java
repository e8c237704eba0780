/*
 * Builds shared defaults once in the static initializer: an sj5 over MinFunction, an f7d over
 * MaxFunction and a ConfigSet, and registers a ViewModelFactoryProvider with ValueProviders.
 */
package unnamed;

abstract public class ConstantsHolder {
    public static final sj5 defaultOptions;
    public static final f7d defaultSpec;
    public static final ConfigSet sharedConfig;

    static {
        defaultOptions = new sj5(MinFunction.minFunction);
        defaultSpec = new f7d(MaxFunction.instance);

        ValueProviders.provide(new ViewModelFactoryProvider(1));

        ViewModelFactoryProvider provider = new ViewModelFactoryProvider(2);
        sharedConfig = new ConfigSet(provider);
    }
}
