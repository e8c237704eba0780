package unnamed;

public abstract class ScreenSizeKt {

    public static final c22 LocalScreenSize;

    /**
     * Returns null and opens no cached value when no hn is provided; X and p(false) stay paired on
     * both return paths.
     */
    public static final gn getScreenSize(p02 composer) {
        w02 impl = (w02) composer;
        impl.X(282942128);
        final hn current = (hn) impl.j(LocalScreenSize);
        if (current == null) {
            impl.p(false);
            return null;
        }
        boolean changed = impl.f(current);
        Object cachedObj = impl.L();
        // A new gn is copied from current only when current changed or nothing is stored yet.
        if (changed || cachedObj == o02.a) {
            gn size = new gn(current.a, current.b, current.c, current.d);
            impl.h0(size);
            cachedObj = size;
        }
        gn result = (gn) cachedObj;
        impl.p(false);
        return result;
    }

    static {
        lg8 factory = new lg8(17);
        LocalScreenSize = new c22(factory);
    }
}
