package unnamed

/**
 * An API repository as the app's view model factories build it, from the app's client and a kind
 * (the group chat's item fetcher is given kind 2; the broadcast screens' factory and the collab
 * screen's view model hold one). The calls each screen makes through it are written with that
 * screen.
 */
class SettingsApiSource(@JvmField val api: ApiClient2, @JvmField val kind: Int)
