/*
 * Builds, once at class load, a lookup from single-bit ids 1 through 128 to edge values and an
 * array of those values. It also decodes a packed 64-bit value into four 16-bit paddings written
 * through an mq7.
 */
package unnamed;

public abstract class BorderTable {
    public static final fr8 lookup;
    public static final wnd[] entries;

    static {
        // The keys added below are eight distinct single bits, 1 through 128.
        fr8 cache = new fr8(8);
        wnd.a.getClass();

        xnd edge1 = vnd.g;
        cache.i(1, edge1);

        xnd edge2 = vnd.f;
        cache.i(2, edge2);

        xnd edge4 = vnd.b;
        cache.i(4, edge4);

        xnd edge8 = vnd.d;
        cache.i(8, edge8);

        xnd edge16 = vnd.h;
        cache.i(16, edge16);

        xnd edge32 = vnd.e;
        cache.i(32, edge32);

        xnd edge64 = vnd.i;
        cache.i(64, edge64);

        xnd edge128 = vnd.c;
        cache.i(128, edge128);

        lookup = cache;

        // The array order differs from id order: 64 comes fourth and 8 comes seventh. vnd.j has no
        // id in lookup and sits before the 128 entry, so array positions do not follow the bit
        // values.
        entries = new wnd[]{
                edge1,       // ID 1 (0x01)
                edge2,       // ID 2 (0x02)
                edge4,       // ID 4 (0x04)
                edge64,      // ID 64 (0x40)
                edge16,      // ID 16 (0x10)
                edge32,      // ID 32 (0x20)
                edge8,       // ID 8 (0x08)
                vnd.j,
                edge128      // ID 128 (0x80)
        };
    }

    public static final void applyPadding(mq7 p, gw5 i, long encodedValue, int screenWidth, int screenHeight) {
        int lowerBits = (int) (encodedValue & 0xFFFF);
        if (c55.o(encodedValue, -1L)) {
            return;
        }
        // Fields are split from high to low: bits 48-63 go to firstWord, 32-47 to thirdWord, 16-31
        // to secondWord and 0-15 to lowerBits. For example, 0x0001000200030004 gives 1, 2, 3 and
        // 4.
        int secondWord = (int) ((encodedValue >>> 16) & 0xFFFF);
        int thirdWord = (int) ((encodedValue >>> 32) & 0xFFFF);
        int firstWord = (int) ((encodedValue >>> 48) & 0xFFFF);

        p.a(i.b(), firstWord);
        p.a(i.d(), thirdWord);
        // The last two values are taken from the screen size. With width 100 and secondWord 3 the
        // value passed is 97, and height 200 minus lowerBits 4 gives 196.
        p.a(i.c(), screenWidth - secondWord);
        p.a(i.a(), screenHeight - lowerBits);
    }
}
