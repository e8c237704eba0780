/*
 * Exposes the implementer's current state as a ReleaseGuard.
 */
package unnamed;

public interface StateHolder {
    ReleaseGuard getState();
}
