package unnamed;

public final class DefaultsHolder {

    /**
     * Shared instance; loading this class also initialises DialogShape through the static block.
     */
    public static final DefaultsHolder INSTANCE = new DefaultsHolder();

    static {
        // Reading the field forces DialogShape to be initialised.
        Object unused = DialogShape.DEFAULT;
    }

    public DefaultsHolder() {
    }
}
