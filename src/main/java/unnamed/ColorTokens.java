/*
 * Flat table of long constants named colorN, each copied once at class initialization from a km9
 * field or from an earlier constant in this table. The class is abstract, so it only serves these
 * static fields.
 */
package unnamed;

public abstract class ColorTokens {
    public static final long color1 = km9.o;
    public static final long color2 = km9.c;
    public static final long color3 = km9.d;
    public static final long color4 = km9.m;
    public static final long color5 = km9.x;
    public static final long color6 = km9.h;
    public static final long color7 = km9.f;
    public static final long color8 = km9.b;
    public static final long color9 = km9.a;
    public static final long color10 = km9.u;
    public static final long color11 = km9.t;
    /**
     * color12 repeats color11 instead of reading km9 again, so the two always hold the same value;
     * color16, color18, color22, color28, color29, color33, color35, color36 and color46 alias
     * earlier entries the same way.
     */
    public static final long color12 = color11;
    public static final long color13 = km9.v;
    public static final long color14 = km9.A;
    public static final long color15 = km9.z;
    public static final long color16 = color15;
    public static final long color17 = km9.B;
    public static final long color18 = color7;
    public static final long color19 = km9.p;
    public static final long color20 = km9.G;
    public static final long color21 = km9.F;
    public static final long color22 = color21;
    public static final long color23 = km9.H;
    public static final long color24 = km9.q;
    public static final long color25 = km9.r;
    public static final long color26 = km9.w;
    public static final long color27 = km9.y;
    public static final long color28 = color27;
    /**
     * An alias must stay below the constant it copies, since Java rejects a simple-name forward
     * reference inside a static field initializer.
     */
    public static final long color29 = color5;
    public static final long color30 = km9.e;
    public static final long color31 = km9.C;
    public static final long color32 = km9.E;
    public static final long color33 = color32;
    public static final long color34 = km9.D;
    public static final long color35 = color1;
    /**
     * color36 copies color35, which itself copies color1, so all three share km9.o.
     */
    public static final long color36 = color35;
    public static final long color37 = km9.l;
    public static final long color38 = km9.k;
    public static final long color39 = km9.j;
    public static final long color40 = km9.n;
    public static final long color41 = km9.g;
    public static final long color42 = km9.i;
    public static final long color43 = km9.s;
    public static final long color44 = km9.I;
    public static final long color45 = km9.K;
    public static final long color46 = color45;
    public static final long color47 = km9.J;
}
