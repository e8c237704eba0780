package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A property descriptor that is also a two-argument function and exposes its getter.
 */
public interface ReadableProperty
extends PropertyDescriptor,
Function2 {
    public LazyFunctionWrapper getGetter();
}
