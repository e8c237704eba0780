package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function3;

public abstract class qt {
    public static final gm9 a;

    static {
        wn3 a1;
        a = new gm9(a1 = wn3.a, a1);
    }

    /**
     * Bits in i carry the known change state of mt1 (mask 6) and of list (mask 0x30). Where they
     * are clear, that state is worked out here.
     */
    public static final void a(mt mt1, List list, p02 p, int i) {
        w02 w = (w02) p;
        w.Z(-1794596951);
        int i1;
        // mt1 is marked with 4 when w.f reports it, otherwise with 2.
        if ((i & 6) == 0) {
            i1 = (w.f(mt1) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        // list is marked with 32 when w.h reports it, otherwise with 16.
        if ((i & 0x30) == 0) {
            i1 |= w.h(list) ? 32 : 16;
        }
        // 0x13 keeps bits 0, 1 and 4. The result is 18 only when bit 0 is clear and both arguments
        // carry the 2 and 16 marks. In that case w.O gets false, and w.R() runs in place of the
        // loop.
        if (w.O(i1 & 1, (i1 & 0x13) != 18)) {
            // The size is read once, so the list must not shrink while the loop runs.
            int size = list.size();
            for (int i2 = 0; i2 < size; i2++) {
                lt lt1 = (lt) list.get(i2);
                Function3 a = (Function3) lt1.a;
                int b = lt1.b;
                int c = lt1.c;
                // When w.L() returns the o02.a marker, ym.d is stored with h0, and later passes
                // get it back from L().
                Object o = w.L();
                if (o == o02.a) {
                    o = ym.d;
                    w.h0(o);
                }
                dx7 dx = (dx7) o;
                int hashCode = Long.hashCode(w.T);
                up9 up = w.l();
                aj8 aj = kw7.z0(w, xi8.a);
                i02.U7.getClass();
                x12 b1 = h02.b;
                w.b0();
                if (w.S) {
                    w.k(b1);
                } else {
                    w.k0();
                }
                grc.U(w, h02.g, dx);
                grc.U(w, h02.f, up);
                grc.D(w, hashCode, h02.j);
                grc.R(w, h02.k);
                grc.U(w, h02.d, aj);
                a.invoke(mt1.subSequence(b, c).b, w, 0);
                w.p(true);
            }
        } else {
            w.R();
        }
        // When w.r() returns a holder, it keeps an ot built from the same mt1, list and i.
        vfa vfa1 = w.r();
        if (vfa1 != null) {
            vfa1.d = new ot(mt1, list, i, 0);
        }
    }
}
