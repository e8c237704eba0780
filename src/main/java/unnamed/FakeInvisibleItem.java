/*
 * Holds one shared MenuItemType named "invisible_fake" with its flag set to false, built once at
 * class load.
 */
package unnamed;

public final class FakeInvisibleItem extends MenuItemType {

    public static final FakeInvisibleItem INVISIBLE_FAKE;

    public FakeInvisibleItem(String name, boolean someFlag) {
        super(name, someFlag);
    }

    static {
        INVISIBLE_FAKE = new FakeInvisibleItem("invisible_fake", false);
    }
}
