package tv.quasalia.service.log

import unnamed.l7b

/**
 * Pairs an item purchase id with an Int song id.
 */
class ItemConsumeDuringKaraokePlaybackLog(
    @l7b("item_purchase_id") val itemPurchaseId: Long,
    @l7b("song_id") val songId: Int,
) : BaseLog("item_consume_during_karaoke_playback")
