package tv.quasalia.service

import tv.quasalia.service.data.User

/** Written from its caller (in no file of the tree): a screen told of an action on a user (RecordPlayerActivity). */
interface UserActionListener {
    fun onUserAction(user: User)
}
