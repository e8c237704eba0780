/*
 * Represents one subscribed fan club, decoded by Moshi's generated adapter. Every constructor
 * field has a default, so missing JSON keys yield "" or 0. The Parcelable Creator rebuilds the
 * object positionally, in the order writeToParcel writes the fields. memberNumberText is derived
 * from memberNumber when the object is constructed.
 */
package tv.quasalia.service.data.fanclub

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Locale

@JsonClass(generateAdapter = true)
data class SubscribedFanclub(
        val name: String = "",
        @Json(name = "member_number") val memberNumber: Int = 0,
        @Json(name = "fanclub_icon_url") val fanclubIconUrl: String = "",
        @Json(name = "security_token") val securityToken: String = "",
        @Json(name = "purchased") val purchased: Long = 0,
        @Json(name = "months_subscribed") val monthsSubscribed: Int = 0
) : Parcelable {
    class Creator : Parcelable.Creator<SubscribedFanclub> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Values are read positionally in writeToParcel's order. The !! calls hold because
            // every string field is non-null.
            SubscribedFanclub(
                    readString()!!,
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readLong(),
                    readInt()
            )
        }

        override fun newArray(size: Int): Array<SubscribedFanclub?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero-pads to at least three digits, so 7 gives "No.007" and 1234 gives "No.1234". Locale.US
     * keeps the digits ASCII whatever the device locale is.
     */
    val memberNumberText = "No.${String.format(Locale.US, "%03d", memberNumber)}"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscribedFanclub> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeInt(memberNumber)
            writeString(fanclubIconUrl)
            writeString(securityToken)
            writeLong(purchased)
            writeInt(monthsSubscribed)
        }
    }
}
