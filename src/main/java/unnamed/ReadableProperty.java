package unnamed;

/**
 * A property descriptor that is also a two-argument function and exposes its getter.
 */
public interface ReadableProperty
extends PropertyDescriptor,
SuspendFunction2 {
    public LazyFunctionWrapper getGetter();
}
