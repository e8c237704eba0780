package unnamed

/** The order of the user's following list (MyFollowingUsersUiState.sortBy; ApiClient.fetchFollows). */
enum class FollowingSortOrder {
    TIME,
    NOTIFICATION_STATUS,
}
