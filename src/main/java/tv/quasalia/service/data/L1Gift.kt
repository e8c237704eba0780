/*
 * Models a purchased gift built from a JSON source. BaseGiftDelegate supplies the base gift
 * members, and a nested Resource parsed from the same JSON supplies the preview paths and log
 * name. After construction, setWebsocketData fills in the sender and purchase fields, and addCount
 * and subCount adjust the running count. copy relies on the shallow Object.clone, so a copy keeps
 * the same references as its original.
 */
package tv.quasalia.service.data

import org.json.JSONObject
import tv.quasalia.service.data.fanrank.SuperfanRank
import tv.quasalia.util.optStringOrDefault

class L1Gift
constructor(resourceId: Int, source: JSONObject) : BaseGiftProtocol by BaseGiftDelegate(source), Cloneable {
    var count: Int = 0
    var created: Long = 0
    var liveSessionId: Long = 0
    var point: Int = 0
    var purchaseId: Long = 0

    val resource: Resource = Resource(resourceId, source)

    override val previewImagePath: String = this.resource.pathPreview

    // Falls back to the preview image when the JSON lacks preview_set_item. It must stay declared
    // after previewImagePath, because property initializers run in declaration order.
    override val previewSetItemPath: String = this.resource.pathPreviewSetItem ?: this.previewImagePath

    override val logName: String = this.resource.logName
    fun addCount(count: Int) {
        this.count += count
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    @Throws(CloneNotSupportedException::class)
    fun copy(): L1Gift {
        // Primitive fields are duplicated, but resource and the delegate object behind the base
        // gift members are shared with the original, so setting user on a copy goes to the same
        // delegate.
        return this.clone() as L1Gift
    }

    override fun getPreviewDetailPath(isPortrait: Boolean): String {
        return this.previewImagePath
    }

    fun setWebsocketData(json: JSONObject) {
        val jsonObject = json.optJSONObject("vip_rank")
        // Missing or unparsable VIP rank falls back to the default rank
        val rank: VipRank = jsonObject?.let { VipRank.fromJson(it) } ?: VipRank.DEFAULT
        // The whole user is replaced each time, and keys missing from the payload give a zero id
        // and a superfan rank looked up from 0.
        this.user = User(
            id = json.optLong("user_id"),
            name = json.optStringOrDefault("name"),
            profileImagePath = json.optStringOrDefault("profile_image_url"),
            superfanRank = SuperfanRank.getRank(json.optInt("superfan_rank", 0)),
            vipRank = rank
        )
        this.purchaseId = json.optLong("item_purchase_id")
        this.created = json.optLong("created")
        this.liveSessionId = json.optLong("live_session_id")
        // Overwrites the count rather than adding to it, so any earlier addCount or subCount
        // changes are lost.
        this.count = json.optInt("count")
    }

    fun subCount(count: Int) {
        this.count -= count
    }

    class Resource(
        val id: Int,
        val pathSprites: Array<String>?,
        val pathPreview: String,
        val pathIcon: String,
        val logName: String,
        val pathPreviewSetItem: String?
    ) {
        constructor(id: Int, source: JSONObject) : this(
            id,
            source.optJSONArray("sprites")?.let {
                val list = ArrayList<String>()
                val length = it.length()
                for (i in 0 until length) {
                    list.add(it.optString(i) ?: "")
                }
                list.toTypedArray()
            },
            source.optString("preview"),
            source.optString("icon"),
            source.optString("log_name", ""),
            source.optString("preview_set_item", null)
        )
    }
}
