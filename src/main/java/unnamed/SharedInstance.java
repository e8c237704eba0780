package unnamed;

/** The shared instance that SharedInstanceHolder keeps; the shrinker left no members in it. */
public final class SharedInstance {
}
