/*
 * Holds a game maker decoded by Moshi and parcelled in id, name, image URL order. An id equal to
 * NULL_ID marks the placeholder that emptyData builds and isEmpty detects.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameMaker(
    @Json(name = "game_maker_id")
    val gameMakerId: Int,
    val name: String,
    @Json(name = "image_url")
    val imageUrl: String?
) : Parcelable {
	/**
	 * True for any record whose id is -1, not only for the result of emptyData.
	 */
	fun isEmpty(): Boolean = gameMakerId == NULL_ID
	override fun describeContents() = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			writeInt(gameMakerId)
			writeString(name)
			writeString(imageUrl)
		}
	}

	companion object {
		const val NULL_ID = -1
		@JvmField val CREATOR = object : Parcelable.Creator<GameMaker> {
			// imageUrl is nullable, so it is read without !!, unlike name.
			override fun createFromParcel(source: Parcel): GameMaker =
					GameMaker(source.readInt(), source.readString()!!, source.readString())

			override fun newArray(size: Int): Array<GameMaker?> = arrayOfNulls(size)
		}
		fun emptyData(): GameMaker {
			return GameMaker(
					NULL_ID,
					"",
					""
			)
		}
	}
}
