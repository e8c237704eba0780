/*
 * Holds a user's id, name and profile image URL, decoded by Moshi from JSON (profile_image_url
 * key) and passed between Android components as a Parcelable.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventUser(
        val id: Long,
        val name: String,
        @Json(name = "profile_image_url")
        val profileImageUrl: String
) : Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			writeLong(id)
			writeString(name)
			writeString(profileImageUrl)
		}
	}

	companion object {
		@JvmField val CREATOR = object : Parcelable.Creator<EventUser> {
			// Reads the fields in the order writeToParcel wrote them; each !! throws if a string
			// comes back null.
			override fun createFromParcel(source: Parcel): EventUser =
					EventUser(source.readLong(), source.readString()!!, source.readString()!!)
			override fun newArray(size: Int): Array<EventUser?> = arrayOfNulls(size)
		}
	}
}
