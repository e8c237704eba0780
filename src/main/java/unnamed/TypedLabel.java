/*
 * MenuItemType subtype with a shared UNKNOWN instance labelled unknown, with its flag false.
 */
package unnamed;

public final class TypedLabel extends MenuItemType {
    public static final TypedLabel UNKNOWN = new TypedLabel("unknown", false);

    public TypedLabel(String str, boolean flag) {
        super(str, flag);
    }
}
