/*
 * Holds one shared size constant, 200, set once when the class loads.
 */
package unnamed;

public abstract class DefaultSizeConstants {

    public static final float DEFAULT_SIZE;

    static {
        SizeUtils.create(16.0F, 8.0F);
        DEFAULT_SIZE = 200.0F;
    }
}
