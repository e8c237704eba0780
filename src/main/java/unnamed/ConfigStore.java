package unnamed;

/** A configuration store (TypedHolder2 kind 22's primary; ConnectionCallback's ConfigStoreProvider hands one out). */
public final class ConfigStore {
}
