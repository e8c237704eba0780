package unnamed;

/** The event that EventDispatcher dispatches; the shrinker left no members in it, and nothing calls any. */
public interface DispatchedEvent {
}
