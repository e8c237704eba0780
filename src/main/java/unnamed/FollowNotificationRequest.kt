package unnamed

/**
 * An API repository as the app's view model factories build it, from the app's client and a kind
 * (the group chat's ranking loader is given kind 4, the follow screen's repository kind 1, and the
 * collab screen's view model holds one as its room repository). The calls each screen makes
 * through it are written with that screen.
 */
class FollowNotificationRequest(@JvmField val api: ApiClient2, @JvmField val kind: Int)
