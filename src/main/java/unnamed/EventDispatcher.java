package unnamed;

/**
 * Base type for anything that accepts a DispatchedEvent. Subclasses decide what dispatching means.
 */
public abstract class EventDispatcher {
    public abstract void dispatch(DispatchedEvent event);

    /** The app's event bus, as LiveScheduleActivity registers with it: EventBus.getDefault(). */
    public static org.greenrobot.eventbus.EventBus getInstance() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }
}
