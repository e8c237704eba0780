/*
 * Represents a stamp gift comment whose shared comment state is handled by GiftCommentDelegate,
 * while the priority and image paths come from a nested Resource parsed from the same gift JSON.
 * User and purchase details are filled in afterwards, either from a purchase record or from a
 * websocket message.
 */
package tv.quasalia.service.data

import org.json.JSONObject

import tv.quasalia.util.optStringOrDefault

class CommunicationStamp(jsonObject: JSONObject) : GiftCommentProtocol by GiftCommentDelegate(jsonObject) {

    /**
     * The setter is private and nothing here assigns the property, so it stays 0.
     */
    override var visibleDurationMs: Int = 0
        private set

    /**
     * Must stay declared before priority and the path properties, because their initializers read
     * it in declaration order.
     */
    val resource = Resource(jsonObject)

    override val priority: Int = resource.level

    override val previewImagePath: String? = resource.pathPreview

    /**
     * Falls back to the preview image when preview_set_item is absent.
     */
    override val previewSetItemPath: String? = resource.pathPreviewSetItem ?: previewImagePath

    /**
     * Unlike setWebsocketData, this leaves viewStat untouched.
     */
    override fun setUserData(user: User, itemPurchase: SentPurchase) {
        this.user = user
        this.purchaseId = itemPurchase.id
        this.created = itemPurchase.created
        this.expire = itemPurchase.expire
        this.liveSessionId = itemPurchase.liveSessionId
    }

    override fun setWebsocketData(jsonObject: JSONObject) {
        this.user = User(jsonObject.optLong("user_id"), name = jsonObject.optStringOrDefault("name"), profileImagePath = jsonObject.optStringOrDefault("profile_image_url"))
        this.purchaseId = jsonObject.optLong("item_purchase_id")
        this.viewStat = jsonObject.optInt("display")
        this.created = jsonObject.optLong("created")
        this.expire = jsonObject.optLong("expire")
        this.liveSessionId = jsonObject.optLong("live_session_id")
    }

    /**
     * Orientation is ignored, so portrait and landscape both return the single image path.
     */
    override fun getPreviewDetailPath(isPortrait: Boolean): String? {
        return resource.pathImage
    }

    class Resource(val level: Int, val pathImage: String, val pathPreview: String, val pathPreviewSetItem: String?) {
        /**
         * Missing fields become level 0 and empty strings, except preview_set_item, which becomes
         * null.
         */
        constructor(jsonObject: JSONObject) : this(
            jsonObject.optInt("level"),
            jsonObject.optString("image"),
            jsonObject.optString("preview"),
            jsonObject.optString("preview_set_item", null)
        )
    }
}
