package tv.quasalia.widget

import tv.quasalia.service.data.GiftCommentProtocol
import unnamed.SuperCommentSource

/*
 * The accessor calls SuperCommentContainerView makes on the gift comment (a Kotlin interface, whose
 * properties Kotlin reads by name) and on its comment queue.
 */

fun GiftCommentProtocol.isActive(): Boolean = isActive

fun GiftCommentProtocol.setActive(active: Boolean) {
    isActive = active
}

fun GiftCommentProtocol.getActivatedTime(): Long = activatedTime

fun GiftCommentProtocol.setActivatedTime(time: Long) {
    activatedTime = time
}

fun GiftCommentProtocol.getVisibleDurationMs(): Int = visibleDurationMs

fun GiftCommentProtocol.getPriority(): Int = priority

/** The lowest priority the container shows: a new comment at or above it goes to the shown queue. */
fun SuperCommentSource.setMinimumLevel(level: Int) {
    threshold = level
}

/** Whether the queue holds a comment to show. */
fun SuperCommentSource.hasPending(): Boolean = hasReady()
