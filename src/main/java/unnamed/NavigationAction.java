package unnamed;

/** A navigation the UI is asked to make (OpenBrowser is one); the shrinker left no members in it, and nothing calls any. */
public interface NavigationAction {
}
