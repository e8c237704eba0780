/*
 * Fixed list of five short string keys, built once when the class loads.
 */
package unnamed;

public abstract class ParamKeys2 {
    public static final StringList KEYS = StringList.of("nm", "c", "o", "tr", "hd");
}
