package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class Game(
        val copyright: String
) : Parcelable {
	/**
	 * A null response gives an empty string, and optString also returns an empty string when the
	 * key is absent.
	 */
	constructor(response: JSONObject?) : this(response?.optString( "copyright") ?: "")

	override fun describeContents() = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(copyright)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Game> {
			override fun createFromParcel(source: Parcel): Game =
					Game(source.readString()!!)

			override fun newArray(size: Int): Array<Game?> = arrayOfNulls(size)
		}
	}
}
