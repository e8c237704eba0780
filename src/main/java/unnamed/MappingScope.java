package unnamed;

/** The scope that ResultMapper applies in; the shrinker left no members in it, and nothing calls any. */
public interface MappingScope {
}
