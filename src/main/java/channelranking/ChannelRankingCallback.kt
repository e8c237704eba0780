package channelranking

import tv.quasalia.service.data.Channel
import tv.quasalia.service.data.User

/** Written from its callers (in no file of the tree): a channel's users ranking row's callback (its row, channel, tap and log). */
interface ChannelRankingCallback {
    var row: Int
    var channel: Channel

    fun onBind() {}

    fun onUserClicked(data: User)

    fun trackClick()
}
