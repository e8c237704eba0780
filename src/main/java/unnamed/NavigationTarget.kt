package unnamed

/**
 * A place the bottom navigation leads to: the four tabs and the create menu's entries. The
 * ordinals are what MainNavigator switches on and what AppNavigationFragment saves as "selectTab".
 */
enum class NavigationTarget {
    HOME,
    MOVIE_LIST,
    AVATAR_CREATE,
    LIVE_CREATE,
    RADIO_CREATE,
    MOVIE_CREATE,
    MIRRORING_CREATE,
    NOTICE,
    MYPAGE,
    FOLLOW
}
