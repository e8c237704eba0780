package unnamed

import android.content.Context
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import tv.quasalia.R
import tv.quasalia.service.data.GiftCommentProtocol
import tv.quasalia.service.data.LiveComment
import tv.quasalia.widget.LiveCommentListView

// Names the live comment list (tv.quasalia.widget.LiveCommentListView) uses. The R8-merged holders
// it constructs (PaintController/TargetCallbackDispatcher, DispatchRunnable8 kind 24, TaskRunnable2
// kind 17, GameRoomSuspendLambda kind 3, ValueSupplier kind 2) are its import aliases for the classes
// here, which hold those kinds' bodies against the list's own fields (the holders' own bodies read
// another version's list: LOCK, commentAdapter, commentListener).

/** The dispatcher the list's comment loads run on (limited to one at a time by the list). GUESS: IO. */
object AppConfig2 {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}

/** What the list's loads run in: a lifecycle owner (the activity the list sits in). */
typealias ScopeOwner = LifecycleOwner

/** The list's comment job slot (kotlinx Job). */
typealias CommentJob = Job

object ContextOwnerUtils {
    /** The lifecycle owner a view's context is, or wraps; null when none is. */
    @JvmStatic
    fun findOwner(context: Context): ScopeOwner? = context.findLifecycleOwner()
}

/** What the screen holding the list hears from it. */
interface LiveCommentListener {
    /** How many comments lie below the last one seen (0 when the list shows the newest). */
    fun onScrollPositionChanged(count: Int)

    fun onTap()

    /** A mostly horizontal swipe over the list: from [startX] to [endX] at [velocity] px/s. */
    fun onDrag(startX: Float, endX: Float, velocity: Float)

    /** A tap on the comment bar (ClickDispatcher kind 10): a screen with a comment editor opens it; the broadcast screens have none. */
    fun onCommentRequested() = Unit
}

/**
 * Gift comments waiting to be shown in the list: one is shown alone ([poll]), the rest after the comments
 * ([drainAll]); the viewer's GiftCommentQueue is one (its view queue and list queue), emptied on each entry ([reset]).
 */
open class RankStore {
    @JvmField
    val queue = ConcurrentLinkedQueue<GiftCommentProtocol>()

    open fun poll(): GiftCommentProtocol? = queue.poll()

    open fun drainAll(): List<GiftCommentProtocol> {
        val drained = ArrayList<GiftCommentProtocol>()
        while (true) {
            drained.add(queue.poll() ?: return drained)
        }
    }

    open fun reset() = queue.clear()
}

/** The live comment rows: the sender's name (when it has one) over the text. */
class CommentAdapter : RecyclerView.Adapter<CommentAdapter.Holder>() {
    @JvmField
    val items = ArrayList<LiveComment>()

    /** The comments shown (the items), as the broadcast overlay's binding counts them. */
    @JvmField
    val comments: ArrayList<LiveComment> = items

    @JvmField
    var commentPerPage = 8

    @JvmField
    var listener: LiveCommentListener? = null

    @JvmField
    var myName: String? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.live_comment_name)!!
        val body: TextView = view.findViewById<TextView>(R.id.live_comment_body)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.row_live_comment, parent, false))

    override fun getItemCount(): Int = items.size

    // Each comment object is one row for as long as it is listed.
    override fun getItemId(position: Int): Long = System.identityHashCode(items[position]).toLong()

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val comment = items[position]
        holder.name.text = comment.userName
        holder.name.visibility = if (comment.userName.isEmpty()) View.GONE else View.VISIBLE
        holder.body.text = comment.body.ifEmpty { comment.stringSource.getString(holder.itemView.context) }
    }
}

/** PaintController's touch kind: a short, small movement is a tap, a mostly horizontal one a swipe. */
class CommentTouchHelper(private val callbacks: CommentTouchCallbacks) {
    private var start: PointF? = null
    private var moves = 0
    private var tracker: VelocityTracker? = null

    fun onTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                tracker?.clear()
                val velocityTracker = tracker ?: VelocityTracker.obtain()
                tracker = velocityTracker
                velocityTracker.addMovement(event)
                callbacks.onTouchStarted()
                start = PointF(event.x, event.y)
                moves = 0
            }
            MotionEvent.ACTION_UP -> {
                callbacks.onTouchEnded()
                val from = start
                if (from != null && moves < 10 && Math.abs(event.x - from.x) < 20f && Math.abs(event.y - from.y) < 20f) {
                    callbacks.onTap()
                } else if (from != null && Math.abs(event.x - from.x) > Math.abs(event.y - from.y)) {
                    val velocity = tracker?.getXVelocity(event.getPointerId(event.actionIndex))
                    if (velocity != null) {
                        callbacks.onDrag(from.x, event.x, velocity)
                    }
                }
                start = null
                moves = 0
                tracker?.recycle()
                tracker = null
            }
            MotionEvent.ACTION_CANCEL -> callbacks.onTouchEnded()
            MotionEvent.ACTION_MOVE -> {
                moves++
                tracker?.addMovement(event)
                tracker?.computeCurrentVelocity(1000)
            }
        }
    }
}

/** TargetCallbackDispatcher's comment list kinds: touches hold off loads; taps and swipes go to the listener. */
class CommentTouchCallbacks(private val view: LiveCommentListView) {
    fun onTouchStarted() {
        view.pendingRefresh = true
    }

    fun onTouchEnded() {
        view.pendingRefresh = false
        view.lastRequestTime = System.currentTimeMillis()
    }

    fun onTap() {
        view.listener?.onTap()
    }

    fun onDrag(startX: Float, endX: Float, velocity: Float) {
        view.listener?.onDrag(startX, endX, velocity)
    }
}

/** The list's smooth scroller (kind 0, the only one in the tree). */
class CommentSmoothScroller(kind: Int, context: Context, view: LiveCommentListView) : LinearSmoothScroller(context)

/** Keeps the list's bottom flag and seen position as the user scrolls (kind 1, the only one). */
class CommentScrollListener(
    private val view: LiveCommentListView,
    private val manager: LinearLayoutManager,
    kind: Int
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val last = manager.findLastVisibleItemPosition()
        view.atBottom = last >= view.adapter.items.size - 1
        view.updatePositionState(last)
    }
}

/** GameRoomSuspendLambda kind 3 (delayThenRefresh): waits [delayMs], then runs the list's refresh. */
class CommentLoadBlock(
    private val delayMs: Int,
    private val view: LiveCommentListView,
    private val unused: Any?,
    private val kind: Int
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = {
            delayThenRefresh(view, delayMs)
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/**
 * DispatchRunnable8 kind 24, the list's refresh: while nobody touches the list and no earlier load
 * is still being shown, takes the waiting gift comments (alone), or else the rank store's and the
 * buffer's comments, and adds them to the rows on the main thread. Otherwise it tries again in 100 ms.
 */
class CommentRefreshTask(private val view: LiveCommentListView, kind: Int) : Runnable {
    override fun run() {
        if (view.isAttachedToWindow && !view.pendingRefresh && !view.followingBottom) {
            val now = System.currentTimeMillis()
            if (now - view.lastRequestTime >= 1000L && now - view.lastLoadedTime >= 1000L) {
                synchronized(LiveCommentListView.LOCK1) {
                    val giftComments = view.giftComments
                    if (giftComments != null) {
                        view.giftComments = null
                        view.mainHandler.post { addSorted(giftComments) }
                        view.isLoadScheduled = false
                        return
                    }
                }
                val rankStore = view.rankStore
                val gift = rankStore?.let { synchronized(it) { it.poll() } }
                val drained = if (rankStore != null && gift == null) rankStore.drainAll() else emptyList()
                val buffered = if (gift == null) view.commentBuffer.drain() else ArrayList()
                if (gift != null || drained.isNotEmpty() || buffered.isNotEmpty()) {
                    view.followingBottom = true
                    view.mainHandler.post { add(gift, buffered, drained) }
                }
                synchronized(LiveCommentListView.LOCK1) {
                    view.isLoadScheduled = false
                }
                return
            }
        }
        view.loadComments(100)
    }

    // TaskRunnable2 kind 18: gift comments merge into the rows in creation order.
    private fun addSorted(comments: List<LiveComment>) {
        val adapter = view.adapter
        adapter.items.addAll(comments)
        LiveComment.sortByCreated(adapter.items)
        adapter.notifyDataSetChanged()
        if (view.atBottom) {
            view.scrollToPosition(adapter.items.size - 1)
        }
        view.requestUpdate(0)
    }

    // TaskRunner2 kind 2: the single gift comment first, then the comments, then the store's gifts;
    // a list at the bottom follows them.
    private fun add(gift: GiftCommentProtocol?, comments: List<LiveComment>, gifts: List<GiftCommentProtocol>) {
        val adapter = view.adapter
        val start = adapter.items.size
        if (gift != null) {
            adapter.items.add(LiveComment.fromGiftComment(gift))
        }
        adapter.items.addAll(comments)
        for (protocol in gifts) {
            adapter.items.add(LiveComment.fromGiftComment(protocol))
        }
        adapter.notifyItemRangeInserted(start, adapter.items.size - start)
        view.followingBottom = false
        if (view.atBottom) {
            val last = adapter.items.size - 1
            view.smoothScrollToPosition(last)
            view.updatePositionState(last)
        } else {
            view.updatePositionState(view.positionState.value)
        }
    }
}

/** TaskRunnable2 kind 17: removes the row of the comment with [messageId]. */
class RemoveCommentTask(private val view: LiveCommentListView, private val messageId: String, kind: Int) : Runnable {
    override fun run() {
        val items = view.adapter.items
        val index = items.indexOfFirst { it.messageId == messageId }
        if (index > -1) {
            items.removeAt(index)
            view.adapter.notifyItemRemoved(index)
        }
        view.syncScrollPosition(listOf(index))
    }
}

/** A user's (super) comments: what removeCommentsByUser takes out (ValueSupplier kind 2). */
class UserCommentFilter(private val userId: Long, kind: Int) : (LiveComment) -> Boolean {
    override fun invoke(comment: LiveComment): Boolean =
        comment.userId == userId &&
            (comment.type == LiveComment.Type.SUPER_COMMENT || comment.type == LiveComment.Type.USER_COMMENT)
}

/** Removes the rows of a user's (super) comments (kind 2, the only one in the tree). */
class RemoveUserCommentsTask(private val view: LiveCommentListView, private val userId: Long, kind: Int) : Runnable {
    override fun run() {
        val filter = UserCommentFilter(userId, 2)
        val items = view.adapter.items
        val positions = items.indices.filter { filter(items[it]) }
        for (position in positions.asReversed()) {
            items.removeAt(position)
            view.adapter.notifyItemRemoved(position)
        }
        view.syncScrollPosition(positions)
    }
}
