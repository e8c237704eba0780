package unnamed;

/**
 * Single accessor that returns the settings as an xe4.
 */
public interface ResourceProvider {
    xe4 getSettings();
}
