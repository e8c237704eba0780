/*
 * Holds one shared KeyOptions built once from three short key names.
 */
package unnamed;

public abstract class KeyNames {
    public static final KeyOptions keys = KeyOptions.of("nm", "r", "hd");
}
