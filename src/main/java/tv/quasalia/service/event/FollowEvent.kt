package tv.quasalia.service.event

/** Written from its caller (in no file of the tree): the result of a follow (fan) request posted on the event bus (RecordPlayerActivity.onUserFollow). */
class FollowEvent(val success: Boolean, val reason: FollowError) {
    enum class FollowError { Limited, Blocked, Default }
}
