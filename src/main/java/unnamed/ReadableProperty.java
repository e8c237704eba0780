/*
 * A Kotlin property that can also be used as a two-argument function and exposes its getter.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public interface ReadableProperty
extends KProperty,
Function2 {
    public LazyFunctionWrapper getGetter();
}
