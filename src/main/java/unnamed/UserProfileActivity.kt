package unnamed

/** A user's page as another version's code names it (UserListFragment3): UserActivity. */
typealias UserProfileActivity = tv.quasalia.android.UserActivity
