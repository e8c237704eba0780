package unnamed;

public interface StateHolder {

    /**
     * Reports disabled unless an implementation overrides this method.
     */
    default boolean isEnabled() {
        return false;
    }

    HolderState getState();

    void setState(HolderState state);

    long getTimestamp();
}
