/*
 * Holds an item count parsed from an org.json object, and extracts a list of such counts from a
 * response's "item_set_counts" array.
 */
package tv.quasalia.service.data

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class ItemSet(
    @Json(name = "item_id")
    val itemId: Int,

    @Json(name = "resource_id")
    val resourceId: Int,

    @Json(name = "count")
    var count: Int,
) : Parcelable {
    companion object {
        @JvmStatic
        fun getListFromJson(json: JSONObject): List<ItemSet>? {
            // Null when the array is absent; elements that are not objects are skipped.
            return json.optJSONArray("item_set_counts")?.let {
                (0 until it.length()).mapNotNull { index ->
                    it.optJSONObject(index)?.let { itemSet ->
                        ItemSet(itemSet)
                    }
                }
            }
        }
    }

    /**
     * optInt gives 0 for missing or non-numeric keys, so each absent field becomes 0.
     */
    constructor(jsonObject: JSONObject) : this(
        itemId = jsonObject.optInt("item_id"),
        resourceId = jsonObject.optInt("resource_id"),
        count = jsonObject.optInt("count")
    )
}
