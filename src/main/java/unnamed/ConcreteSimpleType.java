/*
 * Immutable type value built from a type constructor, an argument list, a nullability flag and a
 * member scope, plus a refiner function consulted when a refined copy is requested. The
 * constructor rejects member scopes that are fs3 but not also dec. Nullability and attribute
 * changes return this same instance when nothing changes, and otherwise return a wrapping object.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ConcreteSimpleType extends AnnotatedType {
    public final oqc typeConstructor;
    public final List arguments;
    public final boolean nullable;
    public final l98 memberScope;
    public final Function1 refiner;

    public ConcreteSimpleType(oqc typeConstructor, List list, boolean z, l98 memberScope, Function1 function1) {
        super();
        this.typeConstructor = typeConstructor;
        this.arguments = list;
        this.nullable = z;
        this.memberScope = memberScope;
        this.refiner = function1;
        // An fs3 scope that is not dec throws IllegalStateException, with the scope and the
        // constructor in the message. Scopes that are not fs3 pass without checks.
        if (memberScope instanceof fs3) {
            if (!(memberScope instanceof dec)) {
                throw new IllegalStateException("SimpleTypeImpl should not be created for error type: " + memberScope + "\n" + typeConstructor);
            }
            return;
        }
    }

    @Override
    public final List h0() {
        return this.arguments;
    }

    @Override
    public final kqc i0() {
        return kqc.c;
    }

    @Override
    public final oqc j0() {
        return this.typeConstructor;
    }

    @Override
    public final boolean k0() {
        return this.nullable;
    }

    @Override
    public final TypeDescriptor l0(ih6 kotlinTypeRefiner) {
        // The refiner may return null, in which case this unrefined instance is the result; o0
        // applies the same rule.
        AnnotatedType annotatedType = (AnnotatedType) this.refiner.invoke(kotlinTypeRefiner);
        return annotatedType != null ? annotatedType : this;
    }

    @Override
    public final PendingResult o0(ih6 kotlinTypeRefiner) {
        AnnotatedType annotatedType = (AnnotatedType) this.refiner.invoke(kotlinTypeRefiner);
        return annotatedType != null ? annotatedType : this;
    }

    @Override
    public final AnnotatedType withNullability(boolean z) {
        // The same nullability returns this instance. A request for true wraps it in x59 with flag
        // 1, and false wraps it with flag 0.
        return z == this.nullable ? this : z ? new x59(this, 1) : new x59(this, 0);
    }

    @Override
    public final AnnotatedType withAttributes(kqc typeAttributes) {
        // Empty attributes keep this instance, so no zfb wrapper is created.
        return typeAttributes.isEmpty() ? this : new zfb(this, typeAttributes);
    }

    @Override
    public final l98 u() {
        return this.memberScope;
    }
}
