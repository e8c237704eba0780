/*
 * Contract for a gift comment that extends BaseGiftProtocol with timestamps, ids and state flags.
 * It can be filled from user and purchase data or from a websocket JSONObject, and exposes a
 * read-only priority and display duration.
 */
package tv.quasalia.service.data

import org.json.JSONObject

interface GiftCommentProtocol : BaseGiftProtocol {
    var viewStat: Int
    var created: Long
    var activatedTime: Long
    var expire: Long

    var purchaseId: Long
    var liveSessionId: Long
    var messageId: String
    var isManager: Boolean
    var isActive: Boolean
    fun setUserData(user: User, purchase: SentPurchase)
    fun setWebsocketData(jsonObject: JSONObject)

    val priority: Int
    val visibleDurationMs: Int
}
