/*
 * Holds a followed user and a streaming flag, decoded by Moshi from snake_case keys and parcelled
 * field by field; writeToParcel and createFromParcel must use the same field order.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowUser(
    val id: Long,
    val name: String,
    @Json(name = "profile_image_url")
    val profileImageUrl: String,
    @Json(name = "is_streaming")
    val isStreaming: Boolean
) : Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			writeLong(id)
			writeString(name)
			writeString(profileImageUrl)
			// The flag travels as 1 or 0, and createFromParcel reads any nonzero int back as true.
			writeInt(if (isStreaming) 1 else 0)
		}
	}

	companion object {
		@JvmField val CREATOR = object : Parcelable.Creator<FollowUser> {
			override fun createFromParcel(source: Parcel): FollowUser =
					FollowUser(source.readLong(), source.readString()!!, source.readString()!!, source.readInt() != 0)
			override fun newArray(size: Int): Array<FollowUser?> = arrayOfNulls(size)
		}
	}
}
