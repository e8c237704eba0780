package unnamed;

/**
 * Holds one NodeCache that is created with the holder and never replaced.
 */
public final class TrackerHolder {
    public final NodeCache registry = new NodeCache();
}
