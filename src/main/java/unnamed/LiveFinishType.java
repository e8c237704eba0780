package unnamed;

/**
 * Has a single constant, FinishLive, with ordinal 0.
 */
public enum LiveFinishType {
    FinishLive;

    private LiveFinishType() {
    }
}
