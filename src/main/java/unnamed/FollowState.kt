package unnamed

/** The viewer's relation to a movie's user on the movie page: their own movie, followed or not. */
enum class FollowState {
    SELF,
    FOLLOWING,
    UNFOLLOWING,
}
