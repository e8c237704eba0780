package unnamed;

/** The event that EventCallback receives; the shrinker left no members in it, and nothing calls any. */
public interface ChangeEvent {
}
