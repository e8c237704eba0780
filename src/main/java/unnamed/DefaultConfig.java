package unnamed;

public final class DefaultConfig extends zw6 {
    /**
     * Only sets b to wn3.a; everything else keeps what zw6 sets.
     */
    public DefaultConfig() {
        b = wn3.a;
    }
}
