package channelitem

import tv.quasalia.service.data.Channel

/** Written from its callers (in no file of the tree): a channel's coming-soon row's callback (its channel and log). */
interface ChannelItemCallback {
    var channel: Channel

    fun onBind() {}

    fun trackClick()
}
