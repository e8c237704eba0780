package unnamed;

/** Supertype of the navigation events (NavigateToFollowUserSelect, ShowWebViewAction, ShowUserProfile); the shrinker left no members in it, and its subtypes call none. */
public interface NavigationEvent {
}
