package unnamed

/**
 * The viewer's fan relation to a user, as the follow buttons show it (BindingAdaptersKt
 * setFanStatus): not a fan yet, a fan, a fanclub fan, ALL_STATUS (the "All fans" label).
 */
enum class FanStatus {
    NOTFAN,
    FAN,
    FANCLUBFAN,
    ALL_STATUS;

    /**
     * The same statuses under the names UserProfileState.getFanStatus gives them (the relation it
     * works out from the follow, fan and block flags), matched by the button each one shows.
     */
    companion object {
        @JvmField val Unfollowing = NOTFAN
        @JvmField val Following = FAN
        @JvmField val MutualFan = FANCLUBFAN
        @JvmField val Blocking = ALL_STATUS
    }
}
