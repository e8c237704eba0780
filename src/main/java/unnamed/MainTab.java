package unnamed;

/** The hub's main tabs that a navigation destination selects (MainNavigator). */
public enum MainTab {
    HOME,
    MOVIE,
    NOTICE,
    MY_PAGE
}
