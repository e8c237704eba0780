package unnamed;

/** The event that EventListener2 receives; the shrinker left no members in it, and nothing calls any. */
public interface ListenedEvent {
}
