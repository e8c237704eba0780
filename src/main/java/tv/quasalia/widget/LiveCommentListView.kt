/*
 * Shows live comments in a vertical RecyclerView whose items stack from the bottom. Comments
 * arrive through addComment, addComments and setGiftComments, and go into a shared buffer or the
 * giftComments list under a lock. Each of those calls then calls requestUpdate, which starts the
 * loading coroutine only when no load is already marked as scheduled. Removal methods edit the
 * same buffer under LiveCommentBuffer.LOCK, keep writeIndex in step, and then post a follow-up
 * task to mainHandler. The scroll position is kept in positionState through compare-and-set loops,
 * and the listener is told how many items lie below that position.
 */
package tv.quasalia.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min
import tv.quasalia.service.data.GiftCommentProtocol
import tv.quasalia.service.data.LiveComment
import unnamed.AppConfig2
import unnamed.CollectionUtils
import unnamed.CommentAdapter
import unnamed.CommentJob
import unnamed.CommentScrollListener
import unnamed.CommentSmoothScroller
import unnamed.ComposeHelpers
import unnamed.ContextOwnerUtils
import unnamed.DecorationItemDecoration
import unnamed.CommentRefreshTask as DispatchRunnable8
import unnamed.CommentLoadBlock as GameRoomSuspendLambda
import unnamed.LiveCommentBuffer
import unnamed.LiveCommentListener
import unnamed.LiveTimeInfo
import unnamed.CommentTouchHelper as PaintController
import unnamed.RankStore
import unnamed.RecyclerState
import unnamed.RemoveUserCommentsTask
import unnamed.ScopeOwner
import unnamed.StateFlowFactory
import unnamed.CommentTouchCallbacks as TargetCallbackDispatcher
import unnamed.RemoveCommentTask as TaskRunnable2
import unnamed.UserCommentFilter as ValueSupplier
import unnamed.ViewUtils2

class LiveCommentListView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    companion object {
        /**
         * Guards the check-and-set of isLoadScheduled in requestUpdate and the replacement of
         * giftComments in setGiftComments.
         */
        val LOCK1 = Any()
    }

    @JvmField
    val adapter = CommentAdapter()
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so the
     * removal tasks posted to it run on that thread.
     */
    val mainHandler = Handler()
    @JvmField
    var listener: LiveCommentListener? = null
    @JvmField
    var commentPerPage = 8

    /**
     * Receives every touch event from dispatchTouchEvent before normal dispatch.
     */
    val touchHelper = PaintController(TargetCallbackDispatcher(this))
    val commentBuffer = LiveCommentBuffer()

    @Volatile
    var isLoadScheduled = false
    /**
     * True when the last visible index reached the last adapter index at the most recent
     * syncScrollPosition. onSizeChanged restores the scroll position only when this is false.
     */
    var atBottom = true

    @Volatile
    var pendingRefresh = false
    val refreshRunnable = DispatchRunnable8(this, 24)

    @Volatile
    var followingBottom = false

    /**
     * A dispatcher limited to one task at a time, so the loading coroutines started by
     * loadComments never run in parallel with each other.
     */
    val coroutineScope = AppConfig2.dispatcher.limitedParallelism(1)
    var rankStore: RankStore? = null

    /** The entered live's gift sender (the live entry sets it; its queue is emptied on a new entry). */
    @JvmField
    var giftSender: unnamed.GiftSender? = null
    var commentJob: CommentJob? = null

    @Volatile
    var skipOwnComments = false
    @JvmField
    var giftComments: ArrayList<LiveComment>? = null

    /**
     * 自分のユーザーID
     */
    val myUserId = LiveTimeInfo.loader.load(context)?.userId ?: 0L

    init {
        initialize(attrs)
    }

    private fun initialize(attrs: AttributeSet?) {
        setupLayoutManager(context)
        adapter.setHasStableIds(true)
        setAdapter(adapter)
        // A fixed size and no item animator let inserts and removals show without layout passes
        // for size changes or animations.
        this.setHasFixedSize(true)
        this.itemAnimator = null
        val decoration = DecorationItemDecoration(context, attrs)
        addItemDecoration(decoration)
    }

    private fun setupLayoutManager(
        context: Context
    ) {
        val layoutManager = object : LinearLayoutManager(context) {
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView,
                state: RecyclerState,
                position: Int
            ) {
                // Example: with commentPerPage 8, last visible index 10 and target 40, the
                // distance is 30, which is more than 16. The list first jumps to 32 and then
                // smooth-scrolls the remaining 8 items.
                val linearSmoothScroller = CommentSmoothScroller(0, recyclerView.context, this@LiveCommentListView)
                val distance = position - findLastVisibleItemPosition()
                if (distance > commentPerPage*2) {
                    recyclerView.scrollToPosition(position - commentPerPage)
                }
                linearSmoothScroller.targetPosition = position
                startSmoothScroll(linearSmoothScroller)
            }
        }
        // Orientation 1 is LinearLayoutManager.VERTICAL. With stackFromEnd, a short list fills
        // from the bottom, as a chat does.
        layoutManager.stackFromEnd = true
        layoutManager.orientation = 1
        this.layoutManager = layoutManager
        addOnScrollListener(CommentScrollListener(this, layoutManager, 1))
    }

    @Volatile
    var lastUserCommentTime = 0L

    @Volatile
    var lastLoadedTime = 0L

    @Volatile
    var lastRequestTime = 0L

    /**
     * サイズが変更されたときの処理
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Acts only when the view first gets a real height (old height zero or less) while the
        // user is away from the bottom, so the saved scrollTargetPosition comes back after layout.
        if (oldh <= 0 && h > oldh && !atBottom) {
            scrollToPosition(scrollTargetPosition)
        }
    }

    /**
     * スクロール位置を同期する
     * @param positions 位置のリスト
     */
    fun syncScrollPosition(positions: List<Int>) {
        // Shifts the position down by the number of given indices at or before it. Example:
        // current 10 and positions [3, 10, 12] give a count of 2 and a new position of 8. If the
        // compare-and-set fails, the loop retries, so the listener may be called more than once.
        do {
            val current = positionState.value

            val count = positions.count { current >= it }
            val newPosition = current - count

            val listener = listener
            if (listener != null) {
                val adapter = adapter
                listener.onScrollPositionChanged(adapter.items.size - 1 - newPosition)
            }
        } while (!positionState.compareAndSet(current, newPosition))

        val layoutManager = layoutManager
        if (layoutManager is LinearLayoutManager) {
            // Then the position is raised to the last visible item, if that is further, through
            // updatePositionState.
            val index = layoutManager.findLastVisibleItemPosition()
            updatePositionState(index)

            val itemCount = adapter.items.size - 1
            atBottom = index >= itemCount
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        touchHelper.onTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * [LiveComment]を追加
     * @param comment 追加する[LiveComment]
     */
    fun addComment(comment: LiveComment) {
        // Only user comments are filtered. System messages and other types always reach the
        // buffer.
        if (comment.type == LiveComment.Type.USER_COMMENT) {
            if (skipOwnComments && comment.userId == myUserId ||
                comment.created < lastUserCommentTime
            ) {
                return
            }

            lastUserCommentTime = comment.created
        }

        commentBuffer.add(comment)
        requestUpdate(0)
    }

    /**
     * 複数の[LiveComment]を追加
     * @param comments コメントリスト
     */
    fun addComments(comments: ArrayList<LiveComment>) {
        // Sorting by creation time first means the batch fills the buffer slots in time order.
        LiveComment.sortByCreated(comments)

        val buffer = commentBuffer
        synchronized(LiveCommentBuffer.LOCK) {
            for (comment in comments) {
                // The buffer is a ring of 2000 slots. Example: with writeIndex 1999, a full list
                // and three comments, slot 1999 is overwritten, the index wraps, slots 0 and 1 are
                // overwritten and writeIndex ends at 2. pendingCount grows by one per comment.
                if (buffer.writeIndex >= 2000) {
                    buffer.writeIndex = 0
                }
                if (buffer.writeIndex < buffer.comments.size) {
                    buffer.comments[buffer.writeIndex] = comment
                } else {
                    buffer.comments.add(comment)
                }
                buffer.writeIndex++
                buffer.pendingCount++
            }
        }

        requestUpdate(0)
    }

    fun setCommentPerPage(i: Int) {
        this.commentPerPage = i
        adapter.commentPerPage = (i)
    }

    fun setListener(listener: LiveCommentListener) {
        this.listener = listener
        adapter.listener = (listener)
    }

    fun setMyName(name: String?) {
        adapter.myName = (name)
    }

    fun setGiftComments(giftComments: java.util.ArrayList<GiftCommentProtocol>) {
        val result = ArrayList<LiveComment>()
        for (comment in giftComments) {
            // Marks each incoming protocol object with -1 before conversion. This changes the
            // caller's objects.
            comment.activatedTime = -1L
            result.add(LiveComment.fromGiftComment(comment))
        }

        synchronized(LOCK1) {
            this.giftComments = result
        }
        requestUpdate(0)
    }

    fun addSystemMessage(message: String) {
        val comment = LiveComment.fromSystemMessage(message)
        addComment(comment)
    }

    fun removeComment(created: Long, messageId: String) {
        val buffer = commentBuffer
        synchronized(LiveCommentBuffer.LOCK) {
            // A comment matches only if both messageId and created match. The loop stops right
            // after the first removal, because iterating a list after removing from it throws
            // ConcurrentModificationException.
            for (comment in buffer.comments) {
                if (comment.messageId == messageId && comment.created == created) {
                    val mutableComments = buffer.comments
                    val index = mutableComments.indexOf(comment)
                    if (mutableComments.remove(comment)) {
                        // writeIndex moves back only when a slot before it was actually removed.
                        if (index < buffer.writeIndex) {
                            buffer.writeIndex--
                        }
                    }
                    break
                }
            }
        }

        // Posted whether or not a buffered comment matched.
        mainHandler.post(TaskRunnable2(this, messageId, 17))
    }

    fun removeCommentsByUser(userId: Long) {
        val buffer = commentBuffer
        synchronized(LiveCommentBuffer.LOCK) {
            var count = 0
            // This counts matching user and super comments before writeIndex, ahead of removeAll.
            // writeIndex drops by that count only if removeAll reports a change.
            for ((i, comment) in buffer.comments.withIndex()) {
                if (i < buffer.writeIndex && comment.userId == userId && (comment.type == LiveComment.Type.SUPER_COMMENT || comment.type == LiveComment.Type.USER_COMMENT)) {
                    count++
                }
            }

            if (CollectionUtils.removeAll(buffer.comments, ValueSupplier(userId, 2))) {
                buffer.writeIndex -= count
            }
        }

        // Posted whether or not removeAll changed the buffer.
        mainHandler.post(RemoveUserCommentsTask(this, userId, 2))
    }

    /**
     * The index onSizeChanged scrolls back to.
     */
    public var scrollTargetPosition: Int = 0
    /**
     * Index of the furthest item reached, counted from the top. The listener receives size - 1 -
     * position, for example 4 when the list has 50 items and the position is 45.
     */
    val positionState = StateFlowFactory.create(0)


    /**
     * Only the first call that finds isLoadScheduled false starts a load, so a burst of additions
     * shares one load. Later calls do nothing until the flag is cleared.
     */
    fun requestUpdate(delay: Int) {
        var scheduled = false
        synchronized(LOCK1) {
            if (!isLoadScheduled) {
                isLoadScheduled = true
                scheduled = true
            }
        }
        if (scheduled) {
            loadComments(delay)
        }
    }


    fun loadComments(delay: Int){
        // Without a scope owner found from the context, no load starts.
        val owner: ScopeOwner? = ContextOwnerUtils.findOwner(context)
        if (owner != null) {
            val scope = ComposeHelpers.scopeOf(owner)
            val block = GameRoomSuspendLambda(delay,this,null,3)
            ViewUtils2.startCoroutineWithDefaults(scope, coroutineScope, null, block, 2)
        }
    }

    /**
     * Moves the position only forward and clamps it to the last index. Example: current 5, i 12
     * and 10 items give min(12, 9) = 9. With an empty adapter the result is -1, and the listener
     * gets 0.
     */
    fun updatePositionState(i: Int) {
        do {
            val current = positionState.value
            val newPosition = min(
                max(current, i),
                adapter.items.size - 1
            )

            listener?.onScrollPositionChanged(adapter.items.size - 1 - newPosition)
        } while (!positionState.compareAndSet(current, newPosition))
    }
}
