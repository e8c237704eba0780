package unnamed;

import kotlin.jvm.functions.Function2;

public final class LazyFunctionWrapper extends PropertyOwner implements Function2 {
    public final LazyHolder reference;

    public LazyFunctionWrapper(final LazyHolder reference) {
        this.reference = reference;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The target is looked up again on every call and must be a LazyFunctionWrapper, or the
        // cast throws.
        return ((LazyFunctionWrapper)this.reference.caller.getValue()).call(o, o2);
    }

    @Override
    public final ReflectedProperty getProperty() {
        return this.reference;
    }

    @Override
    public final DeclarationContainer getContainer() {
        return this.reference;
    }
}
