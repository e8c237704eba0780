/*
 * PathSegment subclass that only forwards its int, plus one shared instance built with 3.
 */
package unnamed;

public final class IntSpanDefault extends PathSegment {

    public static final IntSpanDefault DEFAULT_INSTANCE = new IntSpanDefault(3);

    public IntSpanDefault(int value) {
        super(value);
    }
}
