/*
 * Holds ad-bonus details parsed from JSON or a Parcel. It tells whether the bonus is set and still
 * running by comparing end with the current epoch time in seconds.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import tv.quasalia.util.optStringOrDefault

data class LiveAdInfo(
    val end : Long,
    val iconUrl : String,
    val iconId : Int
) : Parcelable {
    /**
     * A missing bonus_end leaves end at -1, which isValid treats as unset; a missing bonus_icon_id
     * gives iconId -1.
     */
    constructor(source: JSONObject) : this(
        end = source.optLong("bonus_end", -1),
        iconUrl = source.optStringOrDefault("bonus_icon_url"),
        iconId = source.optInt(
            "bonus_icon_id",
            -1
        )
    )
    /**
     * Reads in the order writeToParcel writes: long, string, int. A null string becomes empty.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString() ?: "",
        source.readInt()
    )

    val isValid: Boolean
        get() = end != INVALID_END

    /**
     * With end 5000, a current time of 4999 seconds gives true and 5000 gives false.
     */
    val advertising : Boolean
        get() = isValid && System.currentTimeMillis() / 1000 < end

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(end)
        dest.writeString(iconUrl)
        dest.writeInt(iconId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveAdInfo> = object :
            Parcelable.Creator<LiveAdInfo> {
            override fun createFromParcel(source: Parcel): LiveAdInfo? {
                return LiveAdInfo(source)
            }

            override fun newArray(size: Int): Array<LiveAdInfo?> {
                return arrayOfNulls(size)
            }
        }
        private const val INVALID_END = -1L
    }
}
