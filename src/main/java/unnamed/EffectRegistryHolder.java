package unnamed;

/**
 * The one beauty-effect registry the record screens share (each empties it when destroyed).
 */
public final class EffectRegistryHolder {
    public static final PropertyRegistry instance = new PropertyRegistry();

    private EffectRegistryHolder() {
    }
}
