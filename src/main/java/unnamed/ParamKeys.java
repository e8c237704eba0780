/*
 * Holds one shared, fixed list of five short parameter key strings.
 */
package unnamed;

public abstract class ParamKeys {
    public static final StringList keys;

    static {
        keys = StringList.of("nm", "p", "s", "r", "hd");
    }
}
