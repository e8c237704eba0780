/*
 * Implements GiftCommentProtocol over a JSONObject. It uses Kotlin class delegation so every
 * BaseGiftProtocol member not overridden here is forwarded to a BaseGiftDelegate built from the
 * same source.
 */
package tv.quasalia.service.data

import org.json.JSONObject

class GiftCommentDelegate(source: JSONObject) : BaseGiftProtocol by BaseGiftDelegate(source), GiftCommentProtocol {
    /**
     * Ids, created, expire and viewStat start at -1, and activatedTime starts at 0, until a caller
     * assigns them.
     */
    override var purchaseId: Long = -1
    override var liveSessionId: Long = -1
    override var messageId: String = ""
    override var activatedTime = 0L
    override var isActive: Boolean = false
    override var isManager: Boolean = false
    override var created: Long = -1
    override var expire: Long = -1
    override var viewStat: Int = -1

    override fun setUserData(user: User, purchase: SentPurchase) {
        TODO("not implemented")
    }

    override fun setWebsocketData(jsonObject: JSONObject) {
        TODO("not implemented")
    }

    override val priority: Int
        get() = TODO("not implemented")
    override val visibleDurationMs: Int
        get() = TODO("not implemented")
}
