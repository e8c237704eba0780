package unnamed

/**
 * The viewer's fan relation to a user, as the follow buttons show it (BindingAdaptersKt
 * setFanStatus): not a fan yet, a fan, a fanclub fan, ALL_STATUS (the "All fans" label).
 */
enum class FanStatus {
    NOTFAN,
    FAN,
    FANCLUBFAN,
    ALL_STATUS
}
