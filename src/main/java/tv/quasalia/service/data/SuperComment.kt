/*
 * Models a paid comment gift that is built from one JSON object: display settings go into
 * Resource, and the rest of the gift state lives in a GiftCommentDelegate built from the same
 * object. After construction, either setUserData or setWebsocketData fills in the sender, message,
 * purchase id, timestamps and session. Priority, duration and preview paths are read from Resource
 * once, at construction. Every other protocol property forwards to the delegate, so reading or
 * writing one here changes the delegate's value.
 */
package tv.quasalia.service.data

import org.json.JSONObject
import tv.quasalia.util.optStringOrDefault

class SuperComment(source: JSONObject) : GiftCommentProtocol {

    /**
     * Built from the same source as resource, and it holds the state of every forwarding property
     * below.
     */
    private val delegate = GiftCommentDelegate(source)

    /**
     * Stays null until one of the two setters runs.
     */
    var message: String? = null
    /**
     * Must stay above the aliases, since property initializers run top to bottom and the aliases
     * read it while the object is built.
     */
    val resource = Resource(source)

    // 以下は resource の内容に対するエイリアス
    override val priority = resource.level
    override val visibleDurationMs = resource.visibleDurationMs
    override val previewImagePath = resource.pathPreview
    /**
     * Uses the main preview when preview_set_item is absent, which Resource stores as null.
     */
    override val previewSetItemPath = resource.pathPreviewSetItem ?: previewImagePath
    /**
     * Ignores orientation and returns the same preview path for portrait and landscape.
     */
    override fun getPreviewDetailPath(isPortrait: Boolean) = previewImagePath


    data class Resource(
        val level: Int,
        val pathBackground: String,
        val pathObjectLeft: String,
        val pathObjectRightTop: String,
        val pathObjectRightBottom: String,
        val pathPreview: String,
        val fontColor: String,
        val overlayColor: String?,
        val visibleDurationMs: Int,
        val pathPreviewSetItem: String?
    ) {
        /**
         * Missing keys give 0 for level and visible_time, empty strings for the image paths, and
         * "#ffffff" for the font color, while overlay_color and preview_set_item become null.
         */
        constructor(source: JSONObject) : this(
            level = source.optInt("level"),
            pathBackground = source.optString("bg"),
            pathObjectLeft = source.optString("object_left"),
            pathObjectRightTop = source.optString("object_right_top"),
            pathObjectRightBottom = source.optString("object_right_bottom"),
            pathPreview = source.optString("preview"),
            pathPreviewSetItem = source.optString("preview_set_item", null),
            fontColor = source.optString("font_color", "#ffffff"),
            overlayColor = source.optString("overlay_color", null),
            visibleDurationMs = source.optInt("visible_time")
        )
    }

    /**
     * Fills the fields from a stored purchase; unlike setWebsocketData, it leaves viewStat
     * unchanged.
     */
    override fun setUserData(user: User, purchase: SentPurchase) {
        this.user = user
        this.message = purchase.sentPurchaseBody
        this.purchaseId = purchase.id
        this.created = purchase.created
        this.expire = purchase.expire
        this.liveSessionId = purchase.liveSessionId
    }

    /**
     * Replaces the user with a new User built from the message's user id, name and profile image,
     * and stores the "display" field as viewStat; missing numeric keys become 0.
     */
    override fun setWebsocketData(jsonObject: JSONObject) {
        user = User(jsonObject.optLong("user_id"),
            name = jsonObject.optStringOrDefault("name"),
            profileImagePath = jsonObject.optStringOrDefault("profile_image_url"))
        purchaseId = jsonObject.optLong("item_purchase_id")
        message = jsonObject.optStringOrDefault("body")
        viewStat = jsonObject.optInt("display")
        created = jsonObject.optLong("created")
        expire = jsonObject.optLong("expire")
        liveSessionId = jsonObject.optLong("live_session_id")
    }

    /**
     * This and each property below only read and write the matching delegate field.
     */
    override var messageId: String
        get() = delegate.messageId
        set(value) { delegate.messageId = value }
    override var order: Long
        get() = delegate.order
        set(value) { delegate.order = value }
    override var activatedTime: Long
        get() = delegate.activatedTime
        set(value) { delegate.activatedTime = value }
    override var isActive: Boolean
        get() = delegate.isActive
        set(value) { delegate.isActive = value }
    override var isManager: Boolean
        get() = delegate.isManager
        set(value) { delegate.isManager = value }
    override var kind: BaseGiftProtocol.ItemKind
        get() = delegate.kind
        set(value) { delegate.kind = value }
    override var type: BaseGiftProtocol.ResourceType
        get() = delegate.type
        set(value) { delegate.type = value }
    override val logName get() = delegate.logName
    override var purchaseId: Long
        get() = delegate.purchaseId
        set(value) { delegate.purchaseId = value }
    override var tagImagePath: String
        get() = delegate.tagImagePath
        set(value) { delegate.tagImagePath = value }
    override var viewStat: Int
        get() = delegate.viewStat
        set(value) { delegate.viewStat = value }
    override var user: User?
        get() = delegate.user
        set(value) { delegate.user = value }
    override var created: Long
        get() = delegate.created
        set(value) { delegate.created = value }
    override var expire: Long
        get() = delegate.expire
        set(value) { delegate.expire = value }
    override var liveSessionId: Long
        get() = delegate.liveSessionId
        set(value) { delegate.liveSessionId = value }
    override var minAppVersion: Int
        get() = delegate.minAppVersion
        set(value) { delegate.minAppVersion = value }
    /**
     * Computed by the delegate from its own fields.
     */
    override val isValid get() = delegate.isValid
}
