package unnamed;

/** The AIDL interface that AidlBinderStub implements; the shrinker left no members in it, and nothing calls any. */
public interface AidlService {
}
