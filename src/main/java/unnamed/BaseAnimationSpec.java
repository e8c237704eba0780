package unnamed;

/** Supertype of NoopAnimationSpec; the shrinker left no members in it, and its subtypes call none. */
public abstract class BaseAnimationSpec {
}
