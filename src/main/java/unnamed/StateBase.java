package unnamed;

/** Supertype of RecruitBaseState; the shrinker left no members in it, and its subtypes call none. */
public abstract class StateBase {
}
