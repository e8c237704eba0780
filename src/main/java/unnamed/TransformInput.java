package unnamed;

/** What a Transformer maps; the shrinker left no members in it, and nothing calls any. */
public interface TransformInput {
}
