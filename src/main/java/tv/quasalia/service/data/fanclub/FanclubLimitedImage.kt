/*
 * Pairs a full image URL with its thumbnail URL, built from a JSON object or a Parcel.
 */
package tv.quasalia.service.data.fanclub

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

data class FanclubLimitedImage(

    val imageUrl: String,
    val thumbnailUrl: String,
) : Parcelable {

    /**
     * optString returns an empty string for missing keys, so both URLs are non-null.
     */
    constructor(obj: JSONObject) : this(
        obj.optString("image_url"),
        obj.optString("thumbnail_url")
    )

    /**
     * CREATOR reads the two strings back in this same order and asserts them non-null, which holds
     * because none are written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(thumbnailUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<FanclubLimitedImage> {
            override fun createFromParcel(source: Parcel): FanclubLimitedImage {
                return FanclubLimitedImage(
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<FanclubLimitedImage?> {
                return arrayOfNulls(size)
            }

        }

    }
}
