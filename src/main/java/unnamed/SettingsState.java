package unnamed;

/**
 * Mutable holder with public fields; they start as false and zero.
 */
public final class SettingsState {
    public boolean changed;
    public int count;
}
