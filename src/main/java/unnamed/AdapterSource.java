package unnamed;

/** The adapter that a WrapperAdapterBase wraps; the shrinker left no members in it, and nothing calls any. */
public interface AdapterSource {
}
