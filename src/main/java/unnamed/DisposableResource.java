package unnamed;

/** Supertype of ObservableDisposable; the shrinker left no members in it, and nothing calls any. */
public interface DisposableResource {
}
