/*
 * Summarises one fanclub for a list: the fanclub, the latest message's text and thumbnail, unread
 * and display counts, an optional price and a certification flag. The JSON constructor reads
 * counts and flag through JsonUtils; screenPrice is always null there and can only be set
 * afterwards through its var. writeToParcel and CREATOR must keep the same field order.
 */
package tv.quasalia.service.data.fanclub

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

import tv.quasalia.util.JsonUtils
import tv.quasalia.util.optStringOrDefault

data class FanclubListInfo(
    val fanclub: Fanclub,
    val latestMesageBody: String = "",
    val latestMesageImage: String = "",
    val unreadCount: Long = 0L,
    val displayCount: Long = 99L,
    var screenPrice: String? = null,
    val certStatus: Boolean = false,
) : Parcelable {

    constructor(jsonObject: JSONObject) : this(
        createDefaultFanclub(jsonObject),
        jsonObject.optJSONObject("latest_message")?.let {
            it.optStringOrDefault("body")
        } ?: "",
        jsonObject.optJSONObject("latest_message")?.let {
            it.optStringOrDefault("thumbnail_image_url")
        } ?: "",
        JsonUtils.optLongs(jsonObject, 0, "unread_count"),
        JsonUtils.optLongs(jsonObject, 99, "display_count"),
        null,
        JsonUtils.optInts(jsonObject, 0, "cert_status") == 1
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        fanclub.writeToParcel(dest, flags)
        dest.writeString(latestMesageBody)
        dest.writeString(latestMesageImage)
        dest.writeLong(unreadCount)
        dest.writeLong(displayCount)
        // screenPrice may be null; CREATOR reads it without the non-null assertion used for the
        // two message strings.
        dest.writeString(screenPrice)
        dest.writeInt(if (certStatus) 1 else 0) // trueのとき1
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<FanclubListInfo> {
            override fun createFromParcel(source: Parcel): FanclubListInfo {
                return FanclubListInfo(
                    Fanclub.CREATOR.createFromParcel(source),
                    source.readString()!!,
                    source.readString()!!,
                    source.readLong(),
                    source.readLong(),
                    source.readString(),
                    source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FanclubListInfo?> {
                return arrayOfNulls(size)
            }
        }

    }
}
