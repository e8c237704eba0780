package unnamed;

/**
 * Callback that receives events one at a time.
 */
public interface EventListener2 {
    void onEvent(ListenedEvent event);
}
