/*
 * Reads the shared gift fields from a JSON object at construction: the type, the minimum app
 * version from android_version, and the tag image path. Kind starts as Undefined and user as null.
 * The order of construction sets order, since each instance draws from a counter held by
 * BaseGiftProtocol.
 */
package tv.quasalia.service.data

import org.json.JSONObject

import tv.quasalia.util.optStringOrDefault
import tv.quasalia.service.data.BaseGiftProtocol.ResourceType
import tv.quasalia.service.data.BaseGiftProtocol.ItemKind

class BaseGiftDelegate(source: JSONObject) : BaseGiftProtocol {
    override var type: ResourceType
    override val logName: String
        get() = TODO("not implemented")
    override var minAppVersion: Int
    override var user: User? = null
    override var tagImagePath: String
    override var order: Long
    override var kind: ItemKind

    init {
        // optInt gives 0 for a missing key, and a null from fromId becomes Undefined.
        type = ResourceType.fromId(source.optInt("type")) ?: ResourceType.Undefined
        minAppVersion = source.optInt("android_version")
        tagImagePath = source.optStringOrDefault("tag_image_path")
        // Each delegate takes the next value of the shared creation counter
        order = BaseGiftProtocol.counter++
        kind = ItemKind.Undefined
    }

    /**
     * Defers to the interface's default check.
     */
    override val isValid: Boolean get() {
        return super.isValid
    }

    override val previewImagePath: String
        get() = TODO("not implemented")
    override val previewSetItemPath: String
        get() = TODO("not implemented")

    override fun getPreviewDetailPath(isPortrait: Boolean): String {
        TODO("not implemented")
    }
}
