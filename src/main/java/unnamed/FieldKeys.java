/*
 * Holds a fixed list of three short field keys in this order.
 */
package unnamed;

public abstract class FieldKeys {
    public static final StringList keys = StringList.of("nm", "hd", "it");
}
