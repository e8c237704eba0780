package unnamed;

/** Supertype of BaseContainer; the shrinker left no members in it, and nothing calls any. */
public abstract class ContainerBase {
}
