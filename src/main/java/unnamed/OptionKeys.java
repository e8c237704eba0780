/*
 * Shares one StringList of the keys "nm", "mm" and "hd".
 */
package unnamed;

public abstract class OptionKeys {
    public static final StringList keys = StringList.P0("nm", "mm", "hd");
}
