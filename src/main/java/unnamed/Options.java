package unnamed;

/** Options of a LazyHolder; DEFAULT is the one TypedHolder2 builds with. */
public final class Options {
    public static final Options DEFAULT = new Options();
}
