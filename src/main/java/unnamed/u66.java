/*
 * Keeps b66 elements under string keys in the pv6 a, which alone defines equality and hash code. l
 * stores an element, while m and o first wrap a non-null number or string in b76; in all three, a
 * null becomes q66.a. b() returns a deep copy by rebuilding each child through its own b().
 */
package unnamed;

import java.util.Map;

public final class u66 extends b66 {

    public final pv6 a = new pv6();

    @Override
    public final boolean equals(Object o) {
        return o == this || (o instanceof u66
                && ((u66) o).a.equals(this.a));
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }

    public final void l(String str, b66 element) {
        if (element == null) {
            element = q66.a;
        }
        this.a.put(str, element);
    }

    public final void m(Number number, String str) {
        b66 element;
        if (number == null) {
            element = q66.a;
        } else {
            element = new b76(number);
        }
        l(str, element);
    }

    public final void o(String str, String str2) {
        b66 element;
        if (str2 == null) {
            element = q66.a;
        } else {
            element = new b76(str2);
        }
        l(str, element);
    }

    @Override
    public final u66 b() {
        u66 copy = new u66();
        for (Map.Entry entry : (Iterable<Map.Entry>) this.a.entrySet()) {
            copy.l((String) entry.getKey(), ((b66) entry.getValue()).b());
        }
        return copy;
    }

    public final b66 q(String str) {
        return (b66) this.a.get(str);
    }

    public final u66 r(String str) {
        // Casts the stored element to u66, so a different element type under str throws
        // ClassCastException.
        return (u66) this.a.get(str);
    }
}
