/*
 * Implements ub1 for a value that prints as CapturedType(...) with its projection, exposing that
 * projection, a lazily computed collection from c(), and no parameters. An instance built with
 * another b49 as its original defers equality and hashing to that original, so each copy compares
 * equal to the instance it came from.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class b49 implements ub1 {

    public final orc a;
    public Function0 b;
    public final b49 c;
    public final irc d;
    public final vk6 e;

    public b49(orc projection, Function0 typeParameter, b49 original, irc typeParameterDescriptor) {
        projection.getClass();
        this.a = projection;
        this.b = typeParameter;
        this.c = original;
        this.d = typeParameterDescriptor;
        ex8 supplier = new ex8(this, 11);
        // Supertype list computed lazily on first use of c(); a null result is reported as CollectionsKt.emptyList().
        this.e = l4d.A(jq6.PUBLICATION, supplier);
    }

    @Override
    public final orc a() {
        return this.a;
    }

    @Override
    public final mp1 b() {
        return null;
    }

    @Override
    public final Collection c() {
        List value = (List) this.e.getValue();
        return value == null ? CollectionsKt.emptyList() : value;
    }

    @Override
    public final boolean d() {
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        // Two instances are equal when they resolve to the same root object, where each side takes
        // its original if it has one and itself otherwise. Only an exact b49 class can match.
        if (this == o) {
            return true;
        }
        Class c = o != null ? o.getClass() : null;
        if (!b49.class.equals(c)) {
            return false;
        }
        o.getClass();
        b49 other = (b49) o;
        b49 original = this.c;
        b49 first = original != null ? original : this;
        b49 second = other.c;
        if (second == null) {
            second = other;
        }
        return first == second;
    }

    @Override
    public final rg6 f() {
        ch6 type = this.a.b();
        type.getClass();
        return nt7.L(type);
    }

    @Override
    public final List getParameters() {
        // Always empty, whatever the projection.
        return CollectionsKt.emptyList();
    }

    @Override
    public final int hashCode() {
        b49 original = this.c;
        // Matches equals: a copy hashes like its original, and an instance without one uses the
        // identity hash.
        return original != null ? original.hashCode() : super.hashCode();
    }

    @Override
    public final String toString() {
        return "CapturedType(" + this.a + ")";
    }

    public b49(orc projection, k33 typeParameter, irc typeParameterDescriptor, int flags) {
        // Flag bit 2 drops the type-parameter argument and bit 8 drops the descriptor, so flags 10
        // drops both. This constructor never sets an original.
        this(projection, (flags & 2) != 0 ? null : typeParameter, null, (flags & 8) != 0 ? null : typeParameterDescriptor);
    }
}
