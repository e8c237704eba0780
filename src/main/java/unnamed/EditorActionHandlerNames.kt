package unnamed

import android.os.Bundle
import tv.quasalia.android.LiveActivitySub
import tv.quasalia.service.data.LiveGiftItem
import tv.quasalia.widget.LiveCommentEditorFragment

/**
 * The live viewer's listener of the newer comment editor (EditorActionHandler kind 1 reads its [activity]; in no
 * file of the tree): the editor's requests go to the viewer, which is itself the built editor's listener.
 */
class ActivityCommentListener(@JvmField val activity: LiveActivitySub) : LiveCommentEditorFragment.Listener {
    override fun onEditorClosed() = activity.onEditorClosed()

    override fun postComment(text: String, callback: LiveCommentEditorFragment.GiftActionCallback) = activity.postComment(text, callback)

    override fun postL1Gift(item: LiveGiftItem) = activity.postL1Gift(item)

    override fun postGift(item: LiveGiftItem, extras: Bundle?, callback: LiveCommentEditorFragment.GiftActionCallback) =
        activity.postGift(item, extras, callback)

    override fun onEditorOpened(mode: LiveCommentEditorFragment.Mode) = activity.onEditorOpened(mode)

    override fun onSuperCommentOpened() = activity.onSuperCommentOpened()

    override fun onChargeRequested() = activity.onChargeRequested()
}
