package tv.quasalia.widget

import tv.quasalia.service.data.GiftCommentProtocol
import unnamed.SuperCommentSource

/*
 * The accessor calls SuperCommentContainerView makes on the gift comment (a Kotlin interface, whose
 * properties Kotlin reads by name) and on its comment queue.
 */

internal fun GiftCommentProtocol.isActive(): Boolean = isActive

internal fun GiftCommentProtocol.setActive(active: Boolean) {
    isActive = active
}

internal fun GiftCommentProtocol.getActivatedTime(): Long = activatedTime

internal fun GiftCommentProtocol.setActivatedTime(time: Long) {
    activatedTime = time
}

internal fun GiftCommentProtocol.getVisibleDurationMs(): Int = visibleDurationMs

internal fun GiftCommentProtocol.getPriority(): Int = priority

/** The lowest priority the container shows: a new comment at or above it goes to the shown queue. */
internal fun SuperCommentSource.setMinimumLevel(level: Int) {
    threshold = level
}

/** Whether the queue holds a comment to show. */
internal fun SuperCommentSource.hasPending(): Boolean = hasReady()
