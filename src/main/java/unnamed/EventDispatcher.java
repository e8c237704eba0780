package unnamed;

/**
 * Base type for anything that accepts a DispatchedEvent. Subclasses decide what dispatching means.
 */
public abstract class EventDispatcher {
    public abstract void dispatch(DispatchedEvent event);
}
