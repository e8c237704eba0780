package unnamed;

/**
 * Pass the same listener instance to removeListener that was given to addListener.
 */
public interface ListenerHost {
    void addListener(ChangeListener listener);

    void removeListener(ChangeListener listener);
}
