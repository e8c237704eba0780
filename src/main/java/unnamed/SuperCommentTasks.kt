package unnamed

import androidx.transition.Transition
import tv.quasalia.widget.SuperCommentContainerView

/**
 * The super comment container's executor tasks. Kinds 1 (scheduleAdvance) and 2 (postAdvance) advance
 * the cycle; kind 0 is the retry resume() queues when a transition ended while paused: the cycle goes
 * back to idle and advances; kind 3 ends a release once its removal animation is over: with a comment
 * waiting the next advance inserts it in place of the released one, else the released one is
 * dismissed on the main thread. A transition or release that ends while paused leaves a retry for
 * resume().
 */
internal class ContainerTask(private val container: SuperCommentContainerView, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                synchronized(container) { container.state = TransitionState.IDLE }
                SuperCommentContainerView.advance(container)
            }
            3 -> {
                synchronized(container) {
                    if (container.paused) {
                        container.scheduled = true
                        return
                    }
                    container.state = TransitionState.IDLE
                }
                if (container.pendingComment != null) {
                    SuperCommentContainerView.advance(container)
                } else {
                    container.post { container.dismissCurrent() }
                }
            }
            else -> SuperCommentContainerView.advance(container)
        }
    }
}

/**
 * Kind 1: the listener of the container's insert transition (SwitchRunnable2 kind 6). When it ends the
 * inserted comment is shown: it is no longer pending, the cycle goes back to idle, the next advance
 * runs at once and another one when the comment's visible time is over, to release it.
 */
internal class UpdateTask(private val container: SuperCommentContainerView, private val kind: Int) : Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition) {
        val shown = synchronized(container) {
            val comment = container.pendingComment
            container.pendingComment = null
            if (container.paused) {
                container.scheduled = true
                return
            }
            container.state = TransitionState.IDLE
            comment
        }
        container.scheduleAdvance(0)
        if (shown != null) container.scheduleAdvance(shown.visibleDurationMs + 1)
    }

    override fun onTransitionCancel(transition: Transition) = onTransitionEnd(transition)

    override fun onTransitionStart(transition: Transition) {}

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}
}
