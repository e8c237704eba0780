package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.service.data.BoardComment

/**
 * A board's comment list (in no file of the tree), written from ClickListenerDispatcher kind 1, a comment row's
 * tap: the tapped comment goes to [commentClickListener].
 */
class BoardCommentListView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    var commentClickListener: ((BoardComment) -> Unit)? = null

    companion object {
        @JvmStatic
        fun onCommentClicked(view: BoardCommentListView, comment: BoardComment) {
            view.commentClickListener?.invoke(comment)
        }
    }
}
