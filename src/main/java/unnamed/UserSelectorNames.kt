package unnamed

// The user lists' listener type under the names their Kotlin callers use (R8 kept one interface).

/** LimitedUserListView.userListener. */
typealias UserListener = UserSelectorCallbacks

/** LruBucket kind 9's read of LimitedUserListView.userListener. */
typealias LimitedUserListener = UserSelectorCallbacks
