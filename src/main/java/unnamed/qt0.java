package unnamed;

import android.os.Build;

public final class qt0 {
    public static final qt0 a = new qt0();
    public static final String b = rt0.class.getSimpleName();

    /**
     * Picks by SDK level: 30 and up gives st0.a, 29 gives dma.d, and anything older gives zla.b_3.
     */
    public static rt0 a() {
        int i = Build.VERSION.SDK_INT;
        if (i >= 30) {
            return st0.a;
        }
        if (i >= 29) {
            return dma.d;
        }
        return zla.b_3;
    }
}
