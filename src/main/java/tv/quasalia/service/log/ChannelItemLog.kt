package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


/** Written from its callers (in no file of the tree): a tap in a channel's ranking, by the channel's id. */
class ChannelItemLog(
        @SerializedName("channel_id")
        val channelId: Int) : BaseLog("click_channel_item")
