package tv.quasalia.widget

import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import tv.quasalia.service.data.GiftCommentProtocol
import tv.quasalia.service.data.SuperComment
import tv.quasalia.util.getDp
import unnamed.CommentItemView
import unnamed.ContainerTask
import unnamed.GiftCommentView
import androidx.lifecycle.DefaultLifecycleObserver as LifecycleObserver
import unnamed.LifecycleOwner
import unnamed.Logger
import unnamed.SuperCommentSource
import unnamed.SuperCommentView
import unnamed.SuperCommentInsertTask as SwitchRunnable2
import unnamed.TransitionState
import unnamed.UpdateTask

/**
 * A LinearLayout that displays SuperComment and GiftCommentProtocol views.
 * @param context Context
 */
internal class SuperCommentContainerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, DEFAULT_VALUE), LifecycleObserver {
    companion object {
        /** Delay in ms before a pending advance is retried on resume. */
        private const val UPDATE_DURATION_MINIMUM = 2000
        /** Removing Animation Duration in ms. */
        private const val REMOVE_ANIMATION_DURATION = 1000
        /** DEFAULT value. */
        const val DEFAULT_VALUE = 0
        /**
         * Advances the view cycle.
         */
        @JvmStatic
        fun advance(containerView: SuperCommentContainerView) {
            // Nothing advances while paused; resume() clears the flag and reschedules.
            if(containerView.paused) return
            // The level is pushed both before and after poll() so the source also sees the
            // priority of a comment it has just handed out.
            containerView.source?.setMinimumLevel(containerView.getMinimumLevel())
            // A comment still waiting for a slot is kept, not replaced by a newly polled one.
            if(containerView.pendingComment == null) {
                containerView.pendingComment = containerView.source?.poll()
            }
            containerView.source?.setMinimumLevel(containerView.getMinimumLevel())
            // Acts only when idle. With no comments and nothing pending, an advance does nothing.
            if(containerView.state == TransitionState.IDLE && (containerView.comments.size != 0 || containerView.pendingComment != null)) {
                // Search for an active comment whose visible duration has passed.
                if(containerView.removeIndex == -1) {
                    // Releases the first active, displayed comment whose visible time has passed
                    // (strictly greater), then stops. For example, activated at 10000 with 5000 ms
                    // visible, it is released from 15001 on.
                    for ((index, comment) in containerView.comments.withIndex()) {
                        if(containerView.viewMap.containsKey(comment) && comment.isActive() && System.currentTimeMillis() - comment.getActivatedTime() > comment.getVisibleDurationMs()) {
                            containerView.startRelease(index)
                            return
                        }
                    }
                }
                // A pending comment makes room by releasing the lowest-priority comment, the last
                // one on ties. The list is non-empty here, so the index is valid.
                if(containerView.comments.size >= 1 && containerView.pendingComment != null && containerView.removeIndex == -1) {
                    // Release Transition.
                    synchronized(containerView) {
                        containerView.startRelease(containerView.getRemoveGiftIndex())
                        containerView.state = TransitionState.RELEASE_TRANSITION
                    }
                    return
                } else if(containerView.pendingComment != null) {
                    synchronized(containerView) {
                        // Insert Transition.
                        containerView.state = TransitionState.INSERT_TRANSITION
                        val pendingComment = containerView.pendingComment
                        // Only SuperComment gets a SuperCommentView; every other protocol type is
                        // shown as a GiftCommentView.
                        val commentView = when (pendingComment) {
                            is SuperComment -> SuperCommentView(containerView.context)
                            else -> {
                                val giftCommentView = GiftCommentView(containerView.context)
                                giftCommentView.setGiftCommentViewHandler(containerView.handler)
                                giftCommentView
                            }
                        }
                        // 5dp bottom padding separates stacked items.
                        commentView.setPadding(0, 0, 0, 5.getDp())
                        commentView.setVisibility(View.VISIBLE)

                        when (commentView) {
                            is SuperCommentView -> {
                                commentView.myName = containerView.myName
                                commentView.setContent(pendingComment)
                            }
                            is GiftCommentView -> {
                                commentView.setContent(pendingComment)
                            }
                        }

                        // Setting the activation time starts the visible-duration clock that the
                        // release scan above compares against.
                        if (pendingComment != null) {
                            containerView.viewMap.put(pendingComment, commentView)
                            pendingComment.setActivatedTime(System.currentTimeMillis())
                            pendingComment.setActive(true)
                        }
                        // Remove the comment that was being released.
                        if (containerView.removeIndex != -1) {
                            // The released comment leaves the list only here, when its replacement
                            // is inserted.
                            val removedComment = containerView.comments.removeAt(containerView.removeIndex)
                            if (containerView.viewMap.containsKey(removedComment)) {
                                containerView.viewMap.remove(removedComment)
                            }
                        }
                        // Cleared so the next advance can pick a new comment to release.
                        containerView.removeIndex = -1
                        // The advance runs on the executor thread, so the view switch is posted to
                        // the main looper.
                        containerView.handler.post(SwitchRunnable2(containerView, commentView, 6))
                    }
                }
            }
        }
    }

    @JvmField val updateTask = UpdateTask(this, 1)
    /** Handler on the main looper. */
    private val handler = Handler(Looper.getMainLooper())
    /** Comments currently held by the container. */
    @JvmField val comments = arrayListOf<GiftCommentProtocol>()
    /** Next comment to insert on the next advance. */
    @Volatile @JvmField var pendingComment: GiftCommentProtocol? = null
    /** Views shown for each comment. */
    @JvmField val viewMap = mutableMapOf<GiftCommentProtocol, CommentItemView>()
    /** Index in [comments] of the comment being released, or -1. */
    @Volatile private var removeIndex = -1
    /** Current state of the [SuperCommentContainerView]. */
    @Volatile var state: TransitionState = TransitionState.IDLE
    /** Whether a delayed advance may be scheduled on [resume]. */
    @Volatile var scheduled = false
    /** Whether advancing is paused. */
    @Volatile var paused = false
    /** Source of pending comments. */
    var source: SuperCommentSource? = null
    /** Name passed to super comment views. */
    var myName: String? = null

    /** [java.util.concurrent.ScheduledExecutorService] to perform the advance. */
    private val executor = Executors.newSingleThreadScheduledExecutor()

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // After shutdown, postAdvance, scheduleAdvance and resume skip scheduling.
        if(!executor.isShutdown) executor.shutdownNow()
    }

    /**
     * Init.
     */
    init {
        findLifecycleOwner(context)?.lifecycle?.addObserver(this)

        // Bottom gravity makes the stacked items grow upward from the bottom edge.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        gravity = Gravity.BOTTOM
    }

    /**
     * Finds the lifecycle owner in the context or the contexts it wraps.
     */
    private fun findLifecycleOwner(context: Context): LifecycleOwner? {
        var current: Context? = context
        while (current != null) {
            if (current is LifecycleOwner) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    /**
     * Get the lowest priority among the pending comment and the active comments.
     * @return `priority`, or [Int.MIN_VALUE] if there is none.
     */
    @Synchronized private fun getMinimumLevel(): Int {
        // A pending comment counts even though it is not yet active; released (inactive) comments
        // are ignored.
        var count = if(pendingComment == null) 0 else 1
        var lowestPriority: Int = pendingComment?.getPriority() ?: Int.MAX_VALUE
        for(comment in comments) {
            if(comment.isActive()) {
                count++
                if(comment.getPriority() < lowestPriority) {
                    lowestPriority = comment.getPriority()
                }
            }
        }
        // Int.MAX_VALUE is never returned. With a pending priority of 3 and active ones of 5 and 2
        // the result is 2; with nothing counted it is Int.MIN_VALUE.
        if(count < 1) {
            return Int.MIN_VALUE
        } else {
            return lowestPriority
        }
    }

    /**
     * Removes the comment being released if nothing is pending, then posts an advance.
     * @return whether a comment was removed.
     */
    fun dismissCurrent(): Boolean {
        // When a comment is pending, the insert in advance removes the released one instead.
        if (removeIndex != -1 && pendingComment == null) {
            val removed = comments.removeAt(removeIndex)
            viewMap.remove(removed)
            removeIndex = -1
            source?.let {
                // Views are cleared only when the source reports nothing further pending.
                if (!it.hasPending()) {
                    removeAllViews()
                }
            }
            // An advance is posted whether or not anything was removed.
            postAdvance()
            return true
        } else {
            postAdvance()
            return false
        }
    }

    /**
     * Get index in [comments] list of the last comment with the lowest priority.
     * @return index, or -1 if empty.
     */
    @Synchronized private fun getRemoveGiftIndex(): Int {
        var removeIndex: Int = DEFAULT_VALUE - 1
        var removeComment: GiftCommentProtocol? = null
        for(index in 0 until comments.size) {
            val comment = comments[index]
            // Using <= picks the last of equal priorities: [2, 1, 1] gives index 2.
            if(removeComment == null || comment.getPriority() <= removeComment.getPriority()) {
                removeIndex = index
                removeComment = comment
            }
        }
        return removeIndex
    }

    /**
     * Submits an advance to the executor.
     */
    fun postAdvance() {
        if (!executor.isShutdown) {
            executor.submit(ContainerTask(this, 2))
        }
    }

    /**
     * Start release transition.
     */
    @Synchronized fun startRelease(d: Int) {
        // While not IDLE, advance does nothing until the transition ends.
        this.state = TransitionState.RELEASE_TRANSITION
        removeIndex = d
        // d must be a valid index into comments, or this throws.
        val comment = comments[removeIndex]
        // An inactive comment drops out of getMinimumLevel and the timeout scan.
        comment.setActive(false)
        // A visible duration of zero or less runs the task at once; otherwise it waits 1000 ms for
        // the removal animation.
        val delay = if(comment.getVisibleDurationMs() > DEFAULT_VALUE) REMOVE_ANIMATION_DURATION.toLong() else DEFAULT_VALUE.toLong()

        executor.schedule(ContainerTask(this, 3), delay, TimeUnit.MILLISECONDS)
    }

    /**
     * Resumes the advance.
     */
    @Synchronized fun resume() {
        this.paused = false
        if (this.state != TransitionState.IDLE) {
            // In a transition without a scheduled retry, this returns before scheduleAdvance(0).
            if(!scheduled) return
            // Cleared so that only one delayed retry (2000 ms) is queued per resume.
            scheduled = false
            if (!executor.isShutdown)
                executor.schedule(ContainerTask(this, 0),
                        UPDATE_DURATION_MINIMUM.toLong(), TimeUnit.MILLISECONDS)
        }
        scheduleAdvance(0)
    }

    /**
     * Schedules an advance on the executor.
     * @param i delay in ms.
     */
    fun scheduleAdvance(i: Int) {
        if(executor.isShutdown) return
        executor.schedule(ContainerTask(this, 1), i.toLong(), TimeUnit.MILLISECONDS)
    }

    /**
     * Removes the comment with the lowest priority and clears the views.
     */
    @Synchronized fun removeLowestGift() {
        try {
            val originSize = comments.size
            val removeIndex = getRemoveGiftIndex()
            // Guards the empty list, where the index is -1.
            if (removeIndex < 0 || removeIndex >= originSize) return
            // The index is recomputed, which yields the same value because the method holds the
            // lock.
            viewMap.remove(comments.removeAt(getRemoveGiftIndex()))
            removeAllViews()
        } catch(e: Exception) {
            // Failures are logged, not rethrown.
            Logger.error(e.toString())
        }
    }
}
