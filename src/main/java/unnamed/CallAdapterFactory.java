/*
 * Adapter factory that handles only return types whose raw type is Call. For those it builds an
 * ObjectHolder adapter around the first type argument.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class CallAdapterFactory extends BaseCallAdapterFactory {
    public static final CallAdapterFactory INSTANCE = new CallAdapterFactory();

    @Override
    public final CallAdapter get(Type type) {
        // Returns null to decline any type whose raw class is not Call.
        if (ColorResolver.getRawType(type) != Call.class) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            // For Call<? extends Foo> the upper bound Foo is taken, so a wildcard resolves to its
            // bound.
            Type responseType = ColorResolver.getParameterUpperBound(0, (ParameterizedType) type);
            return new ObjectHolder(responseType, 17);
        }
        // A raw Call with no type argument is rejected here.
        ConfigurableDispatcher.throwIllegalArgument("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        return null;
    }
}
