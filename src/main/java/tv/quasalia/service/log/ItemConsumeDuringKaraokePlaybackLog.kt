/*
 * Logs an item consumed while a karaoke song plays, with purchase and song ids.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class ItemConsumeDuringKaraokePlaybackLog(
    @SerializedName("item_purchase_id") val itemPurchaseId: Long,
    @SerializedName("song_id") val songId: Int,
) : BaseLog("item_consume_during_karaoke_playback")
