/*
 * Queues mission comments on the broadcast view model. If the broadcaster has comment text, a
 * simple message is queued after one second. A progress comment follows one further second later
 * in every case.
 */
package unnamed

import kotlinx.coroutines.delay
import tv.quasalia.service.data.LiveComment
import tv.quasalia.service.data.mission.UserCurrentMissionBroadcaster

suspend fun processMissionBroadcaster(
    activity: LiveBroadcastActivity2,
    broadcaster: UserCurrentMissionBroadcaster,
) {
    broadcaster.comment?.let { text ->
        delay(1000)
        activity.broadcastViewModel.commentQueue.add(LiveComment.fromMissionSimpleMessage(text))
    }
    delay(1000)
    activity.broadcastViewModel.commentQueue.add(LiveComment.fromMissionProgress(broadcaster))
}
