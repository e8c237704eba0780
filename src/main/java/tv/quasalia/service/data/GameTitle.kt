/*
 * Holds a game title with an optional nested GameMaker, decoded by Moshi and parcelled field by
 * field. writeToParcel and createFromParcel must keep the same order, including the marker int
 * written before the maker.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameTitle(
    @Json(name = "game_title_id")
    val gameTitleId: Int,
    val name: String,
    val copyright: String,
    @Json(name = "gift_enabled")
    val giftEnabled: Boolean,
    @Json(name = "image_url")
    val imageUrl: String?,
    @Json(name = "game_maker")
    val gameMaker: GameMaker?
) : Parcelable {
	fun isEmpty(): Boolean = gameTitleId == NULL_ID
	override fun describeContents() = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			writeInt(gameTitleId)
			writeString(name)
			writeString(copyright)
			writeInt(if (giftEnabled) 1 else 0)
			writeString(imageUrl)
			// The 0 or 1 marker tells createFromParcel whether maker fields follow; for example, a
			// null maker writes only 0 and reads back as null.
			if (gameMaker == null) {
				writeInt(0)
			} else {
				writeInt(1)
				gameMaker.writeToParcel(this, flags)
			}
		}
	}

	companion object {
		private const val NULL_ID = -1
		@JvmField val CREATOR = object : Parcelable.Creator<GameTitle> {
			override fun createFromParcel(source: Parcel): GameTitle =
					GameTitle(
							source.readInt(),
							source.readString()!!,
							source.readString()!!,
							source.readInt() != 0,
							source.readString(),
							if (source.readInt() == 0) null else GameMaker.CREATOR.createFromParcel(source)
					)
			override fun newArray(size: Int): Array<GameTitle?> = arrayOfNulls(size)
		}
		/**
		 * The placeholder carries an empty GameMaker rather than null, so the maker's isEmpty is
		 * also true.
		 */
		fun emptyData(): GameTitle {
			return GameTitle(
					NULL_ID,
					"",
					"",
					false,
					"",
					GameMaker.emptyData()
			)
		}
	}
}
