package unnamed;

/** The file store over a ConfigStore (TypedHolder2 kind 22's secondary). */
public final class AdFileStore {
    public final ConfigStore config;

    public AdFileStore(ConfigStore config) {
        this.config = config;
    }
}
