package unnamed

import tv.quasalia.service.data.User

// EventBus events that tell the open screens a user's relation to the signed-in user has changed:
// [user] as the server now has it, [success] whether the request went through. Java readers take
// the same flag under the names enabled and changed.

class UserBlockEvent(@JvmField val user: User, @JvmField val success: Boolean) {
    @JvmField val enabled = success
    @JvmField val changed = success
}

class UserUnblockEvent(@JvmField val user: User, @JvmField val success: Boolean) {
    @JvmField val enabled = success
    @JvmField val changed = success
}

class UserUnfollowEvent(@JvmField val user: User, @JvmField val success: Boolean) {
    @JvmField val enabled = success
    @JvmField val changed = success
}

class UserRemoveFanEvent(@JvmField val user: User, @JvmField val success: Boolean) {
    @JvmField val enabled = success
    @JvmField val changed = success
}

/** The follow event (RoomInfo) under the name Kotlin subscribers give it. */
typealias UserFollowEvent = RoomInfo
