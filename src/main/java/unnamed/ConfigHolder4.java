/*
 * Holds a config and a LiveGameRepository built from the config's value and the given scope; a
 * null config throws.
 */
package unnamed;

public final class ConfigHolder4 {
    public final ConfigSpec config;
    public final LiveGameRepository state;

    public ConfigHolder4(RepositoryScope scope, ConfigSpec configSpec) {
        configSpec.getClass();
        this.config = configSpec;
        this.state = new LiveGameRepository(configSpec.value, scope);
    }
}
