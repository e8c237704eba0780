/*
 * Describes one purchasable live gift, built from a JSON object or from a Parcel, and offers its
 * price as a purchase SKU price. The kind is parcelled as its numeric id and turned back into a
 * kind through ItemKind.fromId. The full gift definition is looked up lazily from resourceId and
 * cached on the instance.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import tv.quasalia.util.PurchaseUtils
import tv.quasalia.util.optStringOrDefault

class LiveGiftItem(
    @JvmField val id: Int,
    val price: Int,
    val score: Int,
    @JvmField val resourceId: Int,
    val level: Int,
    @JvmField val unlockedLevel: Int,
    @JvmField val kind: BaseGiftProtocol.ItemKind,
    @JvmField val helpUrl: String
) : Parcelable, PurchaseUtils.Sku {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LiveGiftItem> = object : Parcelable.Creator<LiveGiftItem> {
            override fun createFromParcel(source: Parcel): LiveGiftItem = LiveGiftItem(source)
            override fun newArray(size: Int): Array<LiveGiftItem?> = arrayOfNulls(size)
        }
    }

    /**
     * optInt gives 0 for any missing numeric key.
     */
    constructor(obj: JSONObject): this(
        id = obj.optInt("id"),
        price = obj.optInt("price"),
        score = obj.optInt("score"),
        resourceId = obj.optInt("resource_id"),
        level = obj.optInt("level"),
        unlockedLevel = obj.optInt("unlocked_level"),
        kind = BaseGiftProtocol.ItemKind.fromId(obj.optInt("kind")),
        helpUrl = obj.optStringOrDefault("url")
    )

    /**
     * Fields are read in the same order writeToParcel writes them.
     */
    constructor(source: Parcel): this(
        id = source.readInt(),
        price = source.readInt(),
        score = source.readInt(),
        resourceId = source.readInt(),
        level = source.readInt(),
        unlockedLevel = source.readInt(),
        kind = BaseGiftProtocol.ItemKind.fromId(source.readInt()),
        helpUrl = source.readString() ?: ""
    )

    override fun describeContents(): Int = 0

    /**
     * This cache is not parcelled, so a restored item looks its definition up again. A null lookup
     * result is not stored, so an unresolved resourceId is retried on every call.
     */
    private var giftDefinition: BaseGiftProtocol? = null

    fun getGiftDefinition(): BaseGiftProtocol? {
        return giftDefinition ?: BaseGiftProtocol.createFromResourceId(resourceId)?.apply {
            giftDefinition = this
        }
    }

    /**
     * Reads the cached definition first and loads it through getGiftDefinition only if it has not
     * been cached yet.
     */
    fun getResourceType(): BaseGiftProtocol.ResourceType? {
        return giftDefinition?.type ?: getGiftDefinition()?.type
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(price)
        dest.writeInt(score)
        dest.writeInt(resourceId)
        dest.writeInt(level)
        dest.writeInt(unlockedLevel)
        dest.writeInt(kind.id)
        dest.writeString(helpUrl)
    }

    override fun getSkuPrice(): Int
        = price
}
