package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: greenrobot's default EventBus, under the names the callers reach it by.
 * A variable of the bus is typed EventBus.
 */
public final class AppEventBus {
    private AppEventBus() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus instance() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
