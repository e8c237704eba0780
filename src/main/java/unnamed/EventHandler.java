/*
 * Callback contract: an implementation receives each EventPayload through handle.
 */
package unnamed;

public interface EventHandler {
    void handle(EventPayload payload);
}
