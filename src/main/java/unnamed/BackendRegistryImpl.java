package unnamed;

/** The registry of backends a LazyHolder is built with. */
public final class BackendRegistryImpl {
}
