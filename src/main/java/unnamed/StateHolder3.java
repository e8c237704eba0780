/*
 * Contract for objects that expose a mutable HolderState and a timestamp; isEnabled returns false
 * unless overridden.
 */
package unnamed;

public interface StateHolder3 {

    default boolean isEnabled() {
        return false;
    }

    HolderState getState();

    void setState(HolderState state);

    long getTimestamp();
}
