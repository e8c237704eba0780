/*
 * Indexes lifecycle observer methods by event and calls them reflectively. The constructor inverts
 * a method-to-event map into one list of methods per event. invokeCallbacks then runs one such
 * list against a target object.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.lifecycle.LifecycleOwner;

public final class ObserverRegistry2 {

    public final HashMap handlerToEvent;

    public final HashMap eventToHandlers;

    public ObserverRegistry2(HashMap handlerToEvent) {
        super();
        this.handlerToEvent = handlerToEvent;
        this.eventToHandlers = new HashMap();

        // Group the observer methods by the lifecycle event they react to
        for (Map.Entry entry : (Set<Map.Entry>) handlerToEvent.entrySet()) {
            LifecycleEvent event = (LifecycleEvent) entry.getValue();
            List handlers = (List) this.eventToHandlers.get(event);
            if(handlers == null) {
                handlers = new ArrayList();
                this.eventToHandlers.put(event, handlers);
            }

            // Several methods may share one event. Each is appended to that event's list in map
            // iteration order.
            handlers.add((ObserverMethod) entry.getKey());
        }

    }

    public static void invokeCallbacks(List handlers, LifecycleOwner owner, LifecycleEvent event, Object target) {
        // A null list, such as for an event with no observers, does nothing.
        if(handlers != null) {
            // Handlers run from the end of the list back to the start.
            for(int i = handlers.size() - 1; i >= 0; --i) {
                ObserverMethod handler = (ObserverMethod) handlers.get(i);
                Method method = handler.method;

                try {
                    int callType = handler.callType;
                    // callType picks the arguments. 0 passes none, 1 passes the owner, and 2
                    // passes the owner and the event. Any other value skips the method silently.
                    if(callType != 0) {
                        if(callType != 1) {
                            if(callType == 2) {
                                method.invoke(target, owner, event);
                            }
                        } else {
                            method.invoke(target, owner);
                        }
                    } else {
                        method.invoke(target, (Object[]) null);
                    }
                } catch (InvocationTargetException e) {
                    // A failure inside an observer goes to throwWrapped with its cause, and an
                    // access failure is reported. In either case the method returns, so the
                    // remaining handlers are not called.
                    ThrowHelper.throwWrapped("Failed to call observer method", e.getCause());
                    return;
                } catch (IllegalAccessException e) {
                    ErrorReporter.reportError(e);
                    return;
                }
            }

        }
    }
}
