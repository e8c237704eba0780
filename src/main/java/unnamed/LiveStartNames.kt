package unnamed

import kotlinx.coroutines.CoroutineScope
import tv.quasalia.service.data.LiveComment
import tv.quasalia.service.data.mission.UserCurrentMissionBroadcaster

/*
 * Written from their caller, LiveStartCallback (the TRTC start's answer); in no file of the tree.
 */

/**
 * The broadcaster's current mission, once the live has started: its progress and, when it has one,
 * its comment go into the live's comments.
 */
class MissionCommentSender(
    private val mission: UserCurrentMissionBroadcaster,
    private val activity: LiveBroadcastActivity2,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = activity.broadcastViewModel.commentChannel
        channel.send(LiveComment.fromMissionProgress(mission))
        val comment = mission.comment
        if (!comment.isNullOrEmpty()) {
            channel.send(LiveComment.fromSystemMessage(comment))
        }
    }
}

/**
 * The start's background step on the IO dispatcher (kind 1 of a merged lambda, its only kind here).
 * INTERIM: what it does is in no file of the tree; it runs and ends.
 */
class LiveStartCallback3(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
