package unnamed

/**
 * A movie comment's operator menu entry, one cell of MovieCommentOperatorController: the id handed
 * to the listener and the label shown (the tree's other MovieEvent is kotlin.Pair's shrunk name).
 */
class MovieCommentMenuItem(val id: Long, val label: String)

/** Who acts on a picked operator menu entry (MovieCommentOperatorController's listener). */
interface MovieCommentListener {
    fun onMenuItemSelected(id: Int)
}
