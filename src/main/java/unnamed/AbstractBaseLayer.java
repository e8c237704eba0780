/*
 * Base for Kotlin adapted function references that take four arguments; the constructor hands the
 * superclass zero and null values.
 */
package unnamed;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.AdaptedFunctionReference;

public abstract class AbstractBaseLayer extends AdaptedFunctionReference implements Function4 {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    protected AbstractBaseLayer() {
        super(0, null, null, null, 0);
    }
}
