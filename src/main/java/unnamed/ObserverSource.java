package unnamed;

/** The source whose observers an ObserverRegistry keeps; the shrinker left no members in it. */
public interface ObserverSource {
}
