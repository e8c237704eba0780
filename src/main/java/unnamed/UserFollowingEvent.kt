package unnamed

/**
 * The outcome of following a broadcaster, as LiveScheduleActivity's subscriber reads it: success, or
 * why it failed (the subscriber tells the first three causes apart by their order). Nothing in the
 * tree posts it yet.
 */
class UserFollowingEvent(val isSuccess: Boolean, val errorCause: Cause) {
    enum class Cause {
        NOT_LOGGED_IN,
        SELF_FOLLOW,
        BLOCKED,
        OTHER,
    }
}
