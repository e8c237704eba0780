/*
 * Opens the level status dialog from the comment editor fragment when a level status is clicked.
 */
package tv.quasalia.widget

import tv.quasalia.model.CommentInputHandler.UserActionHandler
import tv.quasalia.service.data.User
import tv.quasalia.dialog.LevelStatusDialog as DialogFactories
import tv.quasalia.util.DialogUtils

class LevelStatusListener(
    private val levelUser: User,
    private val fragment: LiveCommentEditorFragment,
    private val guestUser: User
) : UserActionHandler {
    override fun onLevelStatusClicked(user: User) {
        // The dialog is built for the user passed at construction, not for the user argument of
        // the click.
        DialogUtils.show(fragment, DialogFactories.newInstance(levelUser), "LevelStatusDialog")
    }
}
