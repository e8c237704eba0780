/*
 * Shows a DividerPair of a comment count and a display point in a Compose-backed Android view.
 * Three setters write snapshot state, so each call recomposes what reads it. Callers pass both
 * numbers as Int, and they are widened to Long for the composable.
 */
package tv.quasalia.android.liveviewcomponent

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import unnamed.DividerPair

class CommentCountAndDisplayPointCrossFadeView(
    context: Context,
    attrs: AttributeSet?,
) : AbstractComposeView(context, attrs, 0){

    /**
     * Read only as the key in Content; its value is never passed to DividerPair.
     */
    private val aliveState = mutableStateOf(false)

    /**
     * Both counts start at 0, so the view shows zeros until the first setter call.
     */
    private val commentCountState = mutableStateOf(0L)

    private val displayPointState = mutableStateOf(0L)

    private var alive
        get() = aliveState.value
        set(value) {
            aliveState.value = value
        }

    private var commentCount
        get() = commentCountState.value
        set(value) {
            commentCountState.value = value
        }

    private var displayPoint
        get() = displayPointState.value
        set(value) {
            displayPointState.value = value
        }

    @Composable
    override fun Content() {
        // A change of the live state recreates the content
        key(alive) {
            DividerPair(commentCount, displayPoint)
        }
    }

    fun setLiveAlive(alive: Boolean) {
        this.alive = alive
    }

    fun setCommentCount(commentCount: Int) {
        this.commentCount = commentCount.toLong()
    }

    fun setDisplayPoint(displayPoint: Int) {
        this.displayPoint = displayPoint.toLong()
    }
}
