/*
 * Shared state with no behaviour: an event queue and a callback queue, each guarded by its own
 * lock object, plus a handler, proxy, listener and a state that starts at 1.
 */
package unnamed;

import java.util.ArrayDeque;

public final class EventQueueHolder {
    public EventDispatcher handler;
    public CallbackProxy callbackProxy;
    public RenderState listener;
    public int state = 1;
    public final Object lock = new Object();
    public final ArrayDeque queue = new ArrayDeque<>();
    public final Object callbackLock = new Object();
    public final ArrayDeque callbacks = new ArrayDeque<>();
}
