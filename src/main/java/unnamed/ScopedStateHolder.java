package unnamed;

/**
 * Marker interface that adds nothing to UserRowDelegate.
 */
public interface ScopedStateHolder extends UserRowDelegate {
}
