/*
 * Combines two smd values so that each of the four int-returning methods gives the larger of the
 * two parts' results for the same arguments. For example, if a.a returns 3 and b.a returns 7, a
 * returns 7. equals and hashCode treat the parts by position, so ruc(x, y) and ruc(y, x) are
 * distinct keys even though their results match. toString joins the two parts with the union sign.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ruc implements smd {
    public final smd a;
    public final smd b;

    public ruc(smd a, smd b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final int a(u13 density) {
        return Math.max(a.a(density), b.a(density));
    }

    @Override
    public final int b(u13 density, kj6 layoutDirection) {
        return Math.max(a.b(density, layoutDirection), b.b(density, layoutDirection));
    }

    @Override
    public final int c(u13 density) {
        return Math.max(a.c(density), b.c(density));
    }

    @Override
    public final int d(u13 density, kj6 layoutDirection) {
        return Math.max(a.d(density, layoutDirection), b.d(density, layoutDirection));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ruc)) {
            return false;
        }
        ruc union = (ruc) other;
        return Intrinsics.areEqual(union.a, a) && Intrinsics.areEqual(union.b, b);
    }

    @Override
    public final int hashCode() {
        int hashCode = a.hashCode();
        return b.hashCode() * 31 + hashCode;
    }

    @Override
    public final String toString() {
        return "(" + a + " \u222a " + b + ")";
    }
}
