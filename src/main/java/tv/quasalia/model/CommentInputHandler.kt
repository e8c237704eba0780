package tv.quasalia.model

/** Written from its callers (in no file of the tree): a comment input's handler; [UserActionHandler] is what a screen does when a user in it is tapped. */
class CommentInputHandler {
    interface UserActionHandler {
        /** A tap on the level status of [user] (the live comment editor's LevelStatusListener shows its dialog); other screens show none. */
        fun onLevelStatusClicked(user: tv.quasalia.service.data.User) {}
    }
}
