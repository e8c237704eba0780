/*
 * Functions that append Compose layout elements to a Modifier through modifier.j: fill fractions
 * as BorderElement, size values as qhb, and content alignment as KeyedNodeElement. Full fills and
 * the common alignments reuse static instances instead of allocating a new element. Overloads that
 * take an int mask replace each parameter whose bit is set with Float.NaN, or with a default
 * alignment, before delegating.
 */
package unnamed;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Intrinsics;

public abstract class SizeModifiers {
    /**
     * Shared fraction-1 elements that c, d and e return when asked for a full fill, so repeated
     * calls reuse one element.
     */
    public static final BorderElement fillWidthFraction = new BorderElement(sb3.Horizontal, 1.0f);
    public static final BorderElement fillHeightFraction = new BorderElement(sb3.Vertical, 1.0f);
    public static final BorderElement fillSizeFraction = new BorderElement(sb3.Both, 1.0f);
    public static final KeyedNodeElement startAlignedHorizontal;
    public static final KeyedNodeElement endAlignedHorizontal;
    public static final KeyedNodeElement topAlignedVertical;
    public static final KeyedNodeElement bottomAlignedVertical;
    public static final KeyedNodeElement centeredHorizontal;
    public static final KeyedNodeElement centeredVertical;

    static {
        // Each shared alignment element is built once with its boolean argument false. s and t
        // return one of these only when the alignment matches and their own flag is false.
        Alignment.Horizontal start = ObjectPool.p;
        startAlignedHorizontal = new KeyedNodeElement(sb3.Horizontal, false, new HorizontalBiasCalculator(start, 1), start);
        Alignment.Horizontal end = ObjectPool.o;
        endAlignedHorizontal = new KeyedNodeElement(sb3.Horizontal, false, new HorizontalBiasCalculator(end, 1), end);
        Alignment.Vertical top = ObjectPool.m;
        topAlignedVertical = new KeyedNodeElement(sb3.Vertical, false, new IndexedOperationLambda(top, 1), top);
        Alignment.Vertical verticalAlignment = ObjectPool.l;
        bottomAlignedVertical = new KeyedNodeElement(sb3.Vertical, false, new IndexedOperationLambda(verticalAlignment, 1), verticalAlignment);
        BiasVerticalAlignment center = ObjectPool.g;
        centeredHorizontal = new KeyedNodeElement(sb3.Both, false, new ComposeSwitchLambda(center, 10), center);
        BiasVerticalAlignment topStart = ObjectPool.c;
        centeredVertical = new KeyedNodeElement(sb3.Both, false, new ComposeSwitchLambda(topStart, 10), topStart);
    }

    public static final Modifier a(Modifier modifier, float minWidth, float minHeight) {
        return modifier.j(new FloatPairData(minWidth, minHeight));
    }

    /**
     * Bit 1 replaces the first value and bit 2 the second with NaN: b(m, 10f, 5f, 2) passes 10f
     * and NaN to a.
     */
    public static Modifier b(Modifier modifier, float f, float f2, int i) {
        if ((i & 1) != 0) {
            f = Float.NaN;
        }
        if ((i & 2) != 0) {
            f2 = Float.NaN;
        }
        return a(modifier, f, f2);
    }

    public static final Modifier c(Modifier modifier, float f) {
        return modifier.j(f == 1.0f ? fillHeightFraction : new BorderElement(sb3.Vertical, f));
    }

    public static final Modifier d(Modifier modifier, float f) {
        return modifier.j(f == 1.0f ? fillSizeFraction : new BorderElement(sb3.Both, f));
    }

    public static final Modifier e(Modifier modifier, float f) {
        return modifier.j(f == 1.0f ? fillWidthFraction : new BorderElement(sb3.Horizontal, f));
    }

    /**
     * f passes one value into both the second and fourth qhb slots; g lets the two differ.
     */
    public static final Modifier f(Modifier modifier, float f) {
        return modifier.j(new qhb(0.0f, f, 0.0f, f, true, 5));
    }

    public static final Modifier g(Modifier modifier, float f, float f2) {
        return modifier.j(new qhb(0.0f, f, 0.0f, f2, true, 5));
    }

    public static Modifier h(float f, int i, Modifier modifier) {
        if ((i & 1) != 0) {
            f = Float.NaN;
        }
        // When bit 2 is clear the second value is 270f, and when it is set the value is NaN;
        // callers cannot supply it. For example, h(48f, 0, m) calls g(m, 48f, 270f).
        float max = (i & 2) == 0 ? 270.0f : Float.NaN;
        return g(modifier, f, max);
    }

    public static final Modifier i(Modifier modifier, float f) {
        // i and l build the same qhb from one value and differ only in the leading boolean, false
        // here and true in l. j and n are the four-value forms of that same pair.
        return modifier.j(new qhb(false, f, f, f, f));
    }

    /**
     * The mask here starts at bit 2, so the first value is always used as given; bits 2, 4 and 8
     * turn the second, third and fourth into NaN.
     */
    public static Modifier j(Modifier modifier, float f, float f2, float f3, float f4, int i) {
        if ((i & 2) != 0) {
            f2 = Float.NaN;
        }
        if ((i & 4) != 0) {
            f3 = Float.NaN;
        }
        if ((i & 8) != 0) {
            f4 = Float.NaN;
        }
        return modifier.j(new qhb(false, f, f2, f3, f4));
    }

    public static Modifier k(Modifier modifier) {
        // Takes no size arguments and always appends a new qhb with the same fixed values.
        return modifier.j(new qhb(18.0f, 0.0f, Float.NaN, 0.0f, false, 10));
    }

    public static final Modifier l(Modifier modifier, float f) {
        return modifier.j(new qhb(true, f, f, f, f));
    }

    public static final Modifier m(Modifier modifier, float f, float f2) {
        return modifier.j(new qhb(true, f, f2, f, f2));
    }

    public static final Modifier n(Modifier modifier, float f, float f2, float f3, float f4) {
        return modifier.j(new qhb(true, f, f2, f3, f4));
    }

    public static Modifier o(Modifier modifier, float f, float f2, float f3, int i) {
        if ((i & 2) != 0) {
            f2 = Float.NaN;
        }
        if ((i & 4) != 0) {
            f3 = Float.NaN;
        }
        // The fourth value is always NaN; bits 2 and 4 also replace the second and third, while
        // the first is kept.
        return n(modifier, f, f2, f3, Float.NaN);
    }

    public static final Modifier p(Modifier modifier, float f) {
        return modifier.j(new qhb(f, 0.0f, f, 0.0f, true, 10));
    }

    public static final Modifier q(Modifier modifier, float f, float f2) {
        return modifier.j(new qhb(f, 0.0f, f2, 0.0f, true, 10));
    }

    public static Modifier r(Modifier modifier, float f, float f2, int i) {
        if ((i & 1) != 0) {
            f = Float.NaN;
        }
        if ((i & 2) != 0) {
            f2 = Float.NaN;
        }
        return q(modifier, f, f2);
    }

    public static Modifier s(Modifier modifier, VerticalAlignment alignment, int i) {
        Alignment.Vertical defaultAlignment = ObjectPool.m;
        if ((i & 1) != 0) {
            alignment = defaultAlignment;
        }
        boolean z = (i & 2) == 0;
        // z is true when bit 2 is clear. s(m, a, 3) defaults the alignment to ObjectPool.m and,
        // with bit 2 set, returns the shared topAlignedVertical. s(m, a, 1) instead allocates a
        // new element with z true.
        return modifier.j((!alignment.equals(defaultAlignment) || z) ? (!alignment.equals(ObjectPool.l) || z) ? new KeyedNodeElement(sb3.Vertical, z, new IndexedOperationLambda(alignment, 1), alignment) : bottomAlignedVertical : topAlignedVertical);
    }

    public static final Modifier t(Modifier modifier, LongOperation alignment, boolean z) {
        // Returns centeredHorizontal for ObjectPool.g and centeredVertical for ObjectPool.c, but
        // only when z is false; any other alignment, or z true, allocates a new element.
        return modifier.j((!Intrinsics.areEqual(alignment, ObjectPool.g) || z) ? (!Intrinsics.areEqual(alignment, ObjectPool.c) || z) ? new KeyedNodeElement(sb3.Both, z, new ComposeSwitchLambda(alignment, 10), alignment) : centeredVertical : centeredHorizontal);
    }

    public static Modifier u(Modifier modifier, BiasVerticalAlignment alignment, int i) {
        if ((i & 1) != 0) {
            alignment = ObjectPool.g;
        }
        // Bit 1 selects ObjectPool.g, and z stays true unless bit 2 is set, so u(m, a, 0) always
        // allocates a new element.
        return t(modifier, alignment, (i & 2) == 0);
    }

    public static Modifier v(Modifier modifier) {
        Alignment.Horizontal p = ObjectPool.p;
        // Returns the shared startAlignedHorizontal element.
        return modifier.j((Intrinsics.areEqual(p, p) ? startAlignedHorizontal : Intrinsics.areEqual(p, ObjectPool.o) ? endAlignedHorizontal : new KeyedNodeElement(sb3.Horizontal, false, new HorizontalBiasCalculator(p, 1), p)));
    }
}
