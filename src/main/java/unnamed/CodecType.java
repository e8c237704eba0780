package unnamed;

/** Supertype of TeamEventContract; the shrinker left no members in it, and nothing calls any. */
public interface CodecType {
}
