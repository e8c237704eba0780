/*
 * Lazily computes a type-related value in invoke, with kind choosing among three lookups. Kinds 0
 * and 1 resolve a container from the holder's context owner and ask the context's resolver for a
 * list or a single value at index. Either kind falls back to EmptyCollection when the container or
 * the result is missing. Kind 2 obtains a reflective Type from the source's provider and returns
 * the type argument at index. That is an array's component type, or a parameterized type's
 * argument with any wildcard reduced to a bound; other types go to TypeErrors.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class GenericTypeResolver extends LambdaBase implements Function0 {
    public final Object receiver;
    public final Object extra;
    /**
     * The position to read. In kinds 0 and 1 it goes to the resolver, and in kind 2 it indexes the
     * argument list held by the Lazy.
     */
    public final int index;
    /**
     * The first constructor takes this from its caller, and the second always sets 2, which
     * selects the reflective branch.
     */
    public final int kind;

    @Override
    public final Object invoke() {
        Object result = null;
        switch (this.kind) {
            case 0: {
                TypeResolverHolder holder = (TypeResolverHolder) this.receiver;
                WeightedEnumAttribute context = holder.context;
                ResolvedContainer container = holder.asContainer((ScrollableNode) context.owner);
                if (container != null) {
                    TypeArguments arguments = (TypeArguments) this.extra;
                    TypeResolver resolver = ((Config2) context.components).resolver;
                    // The loaded entries are converted to a List. If the container is null, result
                    // stays null.
                    result = CollectionUtils.toList(resolver.loadList(container, arguments, this.index));
                }
                // Both a missing container and a null load end as EmptyCollection.INSTANCE, never
                // null.
                return result != null ? result : EmptyCollection.INSTANCE;
            }
            case 1: {
                TypeResolverHolder holder = (TypeResolverHolder) this.receiver;
                WeightedEnumAttribute context = holder.context;
                ResolvedContainer container = holder.asContainer((ScrollableNode) context.owner);
                if (container != null) {
                    TypeArguments arguments = (TypeArguments) this.extra;
                    TypeResolver resolver = ((Config2) context.components).resolver;
                    result = resolver.loadValue(container, arguments, this.index);
                }
                // The same EmptyCollection fallback applies to a single value, so a kind 1 caller
                // can receive a collection instead of the value.
                return result != null ? result : EmptyCollection.INSTANCE;
            }
            default: {
                TypeSource typeSource = (TypeSource) this.receiver;
                TypeProvider provider = typeSource.typeProvider;
                Type type;
                // A null provider leaves type null, which matches no instanceof check and ends in
                // the "Non-generic type" branch.
                if (provider != null) {
                    type = (Type) provider.invoke();
                } else {
                    type = null;
                }
                if (type instanceof Class) {
                    Class<?> cls = (Class) type;
                    // For a plain Class, index is ignored. An array gives its component type
                    // (String[] gives String), and any other class gives Object.class.
                    result = cls.isArray() ? cls.getComponentType() : Object.class;
                    // getClass() here serves only to throw NullPointerException if the result is
                    // null.
                    result.getClass();
                } else if (type instanceof GenericArrayType) {
                    // A generic array type has exactly one argument, so only index 0 is accepted.
                    if (this.index == 0) {
                        result = ((GenericArrayType) type).getGenericComponentType();
                        result.getClass();
                    } else {
                        TypeErrors.raise(typeSource, "Array type has been queried for a non-0th argument: ");
                    }
                } else if (type instanceof ParameterizedType) {
                    // Arguments come from the Lazy's list, not from the ParameterizedType itself.
                    // An index past the list's end throws IndexOutOfBoundsException.
                    Lazy actionInvoker = (Lazy) this.extra;
                    Type argument = (Type) ((List) actionInvoker.getValue()).get(this.index);
                    if (argument instanceof WildcardType) {
                        WildcardType wildcardType = (WildcardType) argument;
                        Type[] lowerBounds = wildcardType.getLowerBounds();
                        lowerBounds.getClass();
                        // A wildcard resolves to its first lower bound if it has one, else to its
                        // first upper bound. For example, "? super Integer" gives Integer, "?
                        // extends Number" gives Number, and a bare "?" gives Object.
                        Type lowerBound = (Type) EnumUtils.firstOrNull(lowerBounds);
                        if (lowerBound != null) {
                            result = lowerBound;
                        } else {
                            Type[] upperBounds = wildcardType.getUpperBounds();
                            upperBounds.getClass();
                            result = (Type) EnumUtils.first(upperBounds);
                        }
                    } else {
                        result = argument;
                    }
                    result.getClass();
                } else {
                    TypeErrors.raise(typeSource, "Non-generic type has been queried for arguments: ");
                }
                return result;
            }
        }
    }

    /**
     * Used for kinds 0 and 1. receiver must be a TypeResolverHolder, and extra holds the
     * TypeArguments forwarded to the resolver.
     */
    public GenericTypeResolver(TypeResolverHolder resolver, TypeArguments context, int index, int i) {
        super(0);
        this.kind = i;
        this.receiver = resolver;
        this.extra = context;
        this.index = index;
    }

    /**
     * Used for kind 2. receiver must be a TypeSource, and extra a Lazy whose value is the List of
     * type arguments.
     */
    public GenericTypeResolver(TypeSource provider, int index, Lazy delegate) {
        super(0);
        this.kind = 2;
        this.receiver = provider;
        this.index = index;
        this.extra = delegate;
    }
}
