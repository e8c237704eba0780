package unnamed;

/** A default marker value (Defaults3.DEFAULT_INSTANCE, DefaultValue.INSTANCE). */
public final class DefaultValue {
    public static final DefaultValue INSTANCE = new DefaultValue();
}
