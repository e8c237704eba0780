package unnamed;

/**
 * Written from its one implementation ServiceHolder (in no file of the tree): the type under which a
 * broadcast activity is handed on; the shrinker left no members in it, and nothing calls any.
 */
public interface ServiceSource {
}
