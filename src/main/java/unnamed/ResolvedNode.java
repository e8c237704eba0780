package unnamed;

/** The node that Resolver2 accepts and answers; the shrinker left no members in it, and nothing calls any. */
public interface ResolvedNode {
}
