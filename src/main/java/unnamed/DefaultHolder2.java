/*
 * Holds one shared SharedCallback, built with 0, as DEFAULT.
 */
package unnamed;

public abstract class DefaultHolder2 {
    public static final SharedCallback DEFAULT = new SharedCallback(0);
}
