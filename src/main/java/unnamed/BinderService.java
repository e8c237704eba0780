package unnamed;

/** The binder interface that BinderStub implements; the shrinker left no members in it, and nothing calls any. */
public interface BinderService {
}
