package unnamed;

/** Supertype of AbstractPanelBase; the shrinker left no members in it, and its subtypes call none. */
public abstract class BasePanel {
}
