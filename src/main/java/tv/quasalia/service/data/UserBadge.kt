/*
 * Holds a badge's title, image link and optional title color, read from JSON and passed between
 * Android components as a Parcelable. fromJson serializes the JSONObject to text and parses it
 * with one shared adapter, returning null on failure. Creator reads the three strings in the order
 * writeToParcel writes them.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import unnamed.AppUtils
import com.squareup.moshi.Moshi
import unnamed.Json
import unnamed.JsonAdapter
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class UserBadge(
    val title: String,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "title_color") val titleColor: String? = null,
) : Parcelable {
    companion object {
        /**
         * Created on first use and reused for every later fromJson call.
         */
        private val adapter: JsonAdapter<UserBadge> by lazy {
            val factory = Moshi.Builder()
            AppUtils.buildRequest(factory, factory, UserBadge::class.java)
        }

        @JvmStatic
        fun fromJson(json: JSONObject): UserBadge? = runCatching {
            adapter.fromJson(json.toString())
        }.getOrNull()

        @JvmField
        val CREATOR: Parcelable.Creator<UserBadge> = Creator()
    }

    class Creator : Parcelable.Creator<UserBadge> {
        /**
         * Reads the fields in the order writeToParcel wrote them; title and imageUrl throw if they
         * were written as null.
         */
        override fun createFromParcel(parcel: Parcel): UserBadge {
            return UserBadge(
                title = parcel.readString()!!,
                imageUrl = parcel.readString()!!,
                titleColor = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserBadge?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing this order breaks Creator.createFromParcel, which reads the fields back in
     * sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(titleColor)
    }
}
