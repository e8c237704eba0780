/*
 * Wraps a gift as a no-argument action that, when run, posts it as the selected gift to the
 * editor's dependency.
 */
package tv.quasalia.widget

import android.content.Context
import tv.quasalia.service.data.LiveGiftItem

class GiftPostAction(
    private val item: LiveGiftItem,
    private val context: Context,
    private val slot: Int,
    private val fragment: LiveCommentEditorFragment,
    private val commentItem: CommentItem,
    private val offset: Int,
    private val mode: LiveCommentEditorFragment.Mode
) : () -> Unit {
    override fun invoke() = postGift()

    private fun postGift() {
        // The post goes through the item view's message queue, and nothing is posted when either
        // the view or the dependency is null.
        commentItem.view?.post {
            fragment.dependency?.selectedGift()?.postValue(item)
        }
    }
}
