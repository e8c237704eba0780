package unnamed;

public final class NamedKey {
    public static final String FIELD_NAME;
    public final String name;

    static {
        // Reading the field makes sure SystemInfo is initialized first
        int apiLevel = SystemInfo.apiLevel;
        // Base-36 text of zero, which is "0".
        FIELD_NAME = Integer.toString(0, 36);
    }

    public NamedKey(String str) {
        this.name = str;
    }
}
