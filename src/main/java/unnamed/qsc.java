package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Typography of thirty edc values: fifteen regular styles a to o and fifteen emphasized styles p
 * to D, compared and hashed by value.
 */
public final class qsc {
    public final edc a;
    public final edc b;
    public final edc c;
    public final edc d;
    public final edc e;
    public final edc f;
    public final edc g;
    public final edc h;
    public final edc i;
    public final edc j;
    public final edc k;
    public final edc l;
    public final edc m;
    public final edc n;
    public final edc o;
    public final edc p;
    public final edc q;
    public final edc r;
    public final edc s;
    public final edc t;
    public final edc u;
    public final edc v;
    public final edc w;
    public final edc x;
    public final edc y;
    public final edc z;
    public final edc A;
    public final edc B;
    public final edc C;
    public final edc D;

    /**
     * The fields are not filled in letter order: a to f take vsc.d to vsc.i, g to i take vsc.m to
     * vsc.o, j to l take vsc.a to vsc.c, and m to o take vsc.j to vsc.l.
     */
    public qsc() {
        edc d = vsc.d;
        edc e = vsc.e;
        edc f = vsc.f;
        edc g = vsc.g;
        edc h = vsc.h;
        edc i = vsc.i;
        edc m = vsc.m;
        edc n = vsc.n;
        edc o = vsc.o;
        edc a = vsc.a;
        edc b = vsc.b;
        edc c = vsc.c;
        edc j = vsc.j;
        edc k = vsc.k;
        edc l = vsc.l;
        this.a = d;
        this.b = e;
        this.c = f;
        this.d = g;
        this.e = h;
        this.f = i;
        this.g = m;
        this.h = n;
        this.i = o;
        this.j = a;
        this.k = b;
        this.l = c;
        this.m = j;
        this.n = k;
        this.o = l;
        // The emphasized styles start out equal to the regular ones
        p = this.a;
        q = this.b;
        r = this.c;
        s = this.d;
        t = this.e;
        u = this.f;
        v = this.g;
        w = this.h;
        x = this.i;
        y = this.j;
        z = this.k;
        A = this.l;
        B = this.m;
        C = this.n;
        D = this.o;
    }

    /**
     * All thirty fields are compared in declaration order with Intrinsics.areEqual, and the first mismatch
     * returns false.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof qsc)) {
            return false;
        }
        qsc qsc1 = (qsc) o;
        edc a = qsc1.a;
        if (!Intrinsics.areEqual(this.a, a)) {
            return false;
        }
        if (!Intrinsics.areEqual(b, qsc1.b)) {
            return false;
        }
        if (!Intrinsics.areEqual(c, qsc1.c)) {
            return false;
        }
        if (!Intrinsics.areEqual(d, qsc1.d)) {
            return false;
        }
        if (!Intrinsics.areEqual(e, qsc1.e)) {
            return false;
        }
        if (!Intrinsics.areEqual(f, qsc1.f)) {
            return false;
        }
        if (!Intrinsics.areEqual(g, qsc1.g)) {
            return false;
        }
        if (!Intrinsics.areEqual(h, qsc1.h)) {
            return false;
        }
        if (!Intrinsics.areEqual(i, qsc1.i)) {
            return false;
        }
        if (!Intrinsics.areEqual(j, qsc1.j)) {
            return false;
        }
        if (!Intrinsics.areEqual(k, qsc1.k)) {
            return false;
        }
        if (!Intrinsics.areEqual(l, qsc1.l)) {
            return false;
        }
        if (!Intrinsics.areEqual(m, qsc1.m)) {
            return false;
        }
        if (!Intrinsics.areEqual(n, qsc1.n)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.o, qsc1.o)) {
            return false;
        }
        if (!Intrinsics.areEqual(p, qsc1.p)) {
            return false;
        }
        if (!Intrinsics.areEqual(q, qsc1.q)) {
            return false;
        }
        if (!Intrinsics.areEqual(r, qsc1.r)) {
            return false;
        }
        if (!Intrinsics.areEqual(s, qsc1.s)) {
            return false;
        }
        if (!Intrinsics.areEqual(t, qsc1.t)) {
            return false;
        }
        if (!Intrinsics.areEqual(u, qsc1.u)) {
            return false;
        }
        if (!Intrinsics.areEqual(v, qsc1.v)) {
            return false;
        }
        if (!Intrinsics.areEqual(w, qsc1.w)) {
            return false;
        }
        if (!Intrinsics.areEqual(x, qsc1.x)) {
            return false;
        }
        if (!Intrinsics.areEqual(y, qsc1.y)) {
            return false;
        }
        if (!Intrinsics.areEqual(z, qsc1.z)) {
            return false;
        }
        if (!Intrinsics.areEqual(A, qsc1.A)) {
            return false;
        }
        if (!Intrinsics.areEqual(B, qsc1.B)) {
            return false;
        }
        if (!Intrinsics.areEqual(C, qsc1.C)) {
            return false;
        }
        if (!Intrinsics.areEqual(D, qsc1.D)) {
            return false;
        }
        return true;
    }

    /**
     * a to C are folded with multiplier 31 through s88.c, and D is added last with no further
     * multiply. a.hashCode() and D.hashCode() are called directly, so a and D must not be null
     * here.
     */
    @Override
    public final int hashCode() {
        int c = s88.c(s88.c(s88.c(s88.c(s88.c(s88.c(s88.c(s88.c(s88.c(s88.c(s88.c(s88.c(s88.c(s88.c(s88.c(s88.c(s88.c(s88.c(s88.c(s88.c(s88.c(s88.c(s88.c(s88.c(s88.c(s88.c(s88.c(s88.c(a.hashCode()
                * 31, 31, b), 31, this.c), 31, d), 31, e), 31, f), 31, g), 31, h), 31, i), 31, j), 31, k), 31, l), 31,
                m), 31, n), 31, o), 31, p), 31, q), 31, r), 31, s), 31, t), 31, u), 31, v), 31, w), 31, x), 31, y), 31,
                z), 31, A), 31, B), 31, C);
        return D.hashCode() + c;
    }

    /**
     * The names in the output follow field order: the regular styles first, then the emphasized
     * ones.
     */
    @Override
    public final String toString() {
        return "Typography(displayLarge=" + a + ", displayMedium=" + b + ",displaySmall=" + c + ", headlineLarge=" + d
                + ", headlineMedium=" + e + ", headlineSmall=" + f + ", titleLarge=" + g + ", titleMedium=" + h
                + ", titleSmall=" + i + ", bodyLarge=" + j + ", bodyMedium=" + k + ", bodySmall=" + l + ", labelLarge="
                + m + ", labelMedium=" + n + ", labelSmall=" + o + ", displayLargeEmphasized=" + p
                + ", displayMediumEmphasized=" + q + ", displaySmallEmphasized=" + r + ", headlineLargeEmphasized=" + s
                + ", headlineMediumEmphasized=" + t + ", headlineSmallEmphasized=" + u + ", titleLargeEmphasized=" + v
                + ", titleMediumEmphasized=" + w + ", titleSmallEmphasized=" + x + ", bodyLargeEmphasized=" + y
                + ", bodyMediumEmphasized=" + z + ", bodySmallEmphasized=" + A + ", labelLargeEmphasized=" + B
                + ", labelMediumEmphasized=" + C + ", labelSmallEmphasized=" + D + ")";
    }
}
