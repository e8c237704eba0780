package unnamed;

/** Supertype of BaseDecoder; the shrinker left no members in it, and its subtypes call none. */
public abstract class AbstractDecoder {
}
