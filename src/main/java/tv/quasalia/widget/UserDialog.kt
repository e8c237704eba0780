package tv.quasalia.widget

import tv.quasalia.service.data.User

/** Written from its callers (in no file of the tree): the user dialog's tag (dismissed by RecordPlayerActivity) and what its host does when a profile is asked for. */
class UserDialog {
    interface UserClickListener {
        fun onProfileRequested(user: User)
    }

    companion object {
        const val TAG = "UserDialog"
    }
}
