/*
 * Holds a banner's id, link and image, read from JSON or from a Parcel, and exposes them through
 * the Banner interface.
 */
package tv.quasalia.service.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import tv.quasalia.util.optStringOrDefault

@SuppressLint("ParcelCreator")
data class LifetimeBanner(val id: Long, val link: String, val image: String) : Parcelable, Banner {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LifetimeBanner> = object : Parcelable.Creator<LifetimeBanner> {
            override fun createFromParcel(source: Parcel): LifetimeBanner = LifetimeBanner(source)
            override fun newArray(size: Int): Array<LifetimeBanner?> = arrayOfNulls(size)
        }
    }

    /**
     * A missing id becomes -1, the link comes from the url key, and the image comes from the
     * banner key.
     */
    constructor(source: JSONObject) : this(source.optLong("id", -1), source.optStringOrDefault("url"), source.optStringOrDefault("banner"))

    /**
     * Reads the fields in the same order that writeToParcel writes them. Null strings become
     * empty.
     */
    constructor(source: Parcel) : this(source.readLong(), source.readString() ?: "", source.readString() ?: "")

    override val bannerImageUrl: String
        get() = image

    override val bannerLinkUrl: String
        get() = link

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(link)
        dest.writeString(image)
    }
}
