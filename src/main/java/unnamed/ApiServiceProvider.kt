package unnamed

/**
 * An API service provider (R8-merged, by kind; only AccountActivity's kind 3 is named in the
 * tree): kind 3 hands the account screen's session repository (ApiServiceHolder) its client.
 */
class ApiServiceProvider(@JvmField val client: ApiClient2, @JvmField val kind: Int)
