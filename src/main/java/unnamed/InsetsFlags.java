package unnamed;

/** Flags of WindowInsetsHelper's inset dispatch; DEFAULT is none. */
public final class InsetsFlags {
    public static final int DEFAULT = 0;

    private InsetsFlags() {
    }
}
