/*
 * Holds the constant DEFAULT_VALUE of 0; loading the class also builds a DefaultsCompanion.
 */
package unnamed;

public abstract class LiveEventDefaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new DefaultsCompanion(0);
    }
}
