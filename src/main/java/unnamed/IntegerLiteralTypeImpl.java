/*
 * Describes an integer literal type as a callable descriptor holding a set of candidate values.
 * Its supertypes come from a LazyValue built on an ExecutorProvider2 bound to this object and are
 * served as the overridden descriptors; the type has no return type and no parameters and is not
 * suspending.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.EmptyList;

public final class IntegerLiteralTypeImpl implements CallableDescriptor {
    public final LazyValue supertypesLazy;
    public final Set values;

    public IntegerLiteralTypeImpl(Set set) {
        BuiltInsHolder.INSTANCE.getClass();
        BuiltInsHolder builtInsHolder = BuiltInsHolder.MODULE;
        builtInsHolder.getClass();
        TypeFactoryUtils.createDeferredType(ErrorTypes.create(2, true, "unknown integer literal type"), builtInsHolder, this, EmptyList.INSTANCE, false);
        ExecutorProvider2 executorProvider2 = new ExecutorProvider2(this);
        // Supertypes are produced through the LazyValue when requested instead of being computed
        // in the constructor.
        this.supertypesLazy = new LazyValue(executorProvider2);
        this.values = set;
    }

    @Override
    public final Collection getOverriddenDescriptors() {
        return (List) this.supertypesLazy.getValue();
    }

    @Override
    public final ComposeNode getReturnType() {
        return null;
    }

    @Override
    public final boolean isSuspend() {
        return false;
    }

    @Override
    public final Visibility getVisibility() {
        throw null;
    }

    @Override
    public final List getParameters() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final String toString() {
        // Renders the prefix followed by the values, each formatted by ToStringFormatter, joined
        // by commas inside square brackets.
        return "IntegerLiteralType".concat("[" + CollectionUtils.joinToString(this.values, ",", null, null, ToStringFormatter.INSTANCE, 30) + "]");
    }
}
