/*
 * Holds the given array of event handlers and exposes it as a HandlerProvider.
 */
package unnamed;

public final class HandlerArray implements HandlerProvider {
    public final EventHandler[] handlers;

    public HandlerArray(EventHandler[] handlerArray) {
        this.handlers = handlerArray;
    }
}
