package unnamed

/*
 * The names ScreenEventCollector's followers case (kind 0, MyFollowersActivity) reads the screen's
 * load under: the load states of FollowersViewModel, and the tabs the screen builds once loaded.
 */

typealias FollowersLoading = FollowersState.Loading
typealias FollowersLoaded = FollowersState.Loaded
typealias FollowersLoadFailed = FollowersState.LoadFailed

/** The followers screen's tab sets. */
object FollowTab {
    /** The signed-in user's followers screen: its superfan ranking and its followers list, in that order. */
    @JvmField
    val Followers: List<FollowersTab> = FollowersTab.entries
}
