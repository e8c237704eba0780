/*
 * Pairs a day number with a bonus multiplier and converts it to and from JSON and Parcel.
 * BonusCalendar uses fromJsonArray and CREATOR to fill its day list.
 */
package tv.quasalia.service.data.eventbonus

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONArray
import org.json.JSONObject

import unnamed.Json

// 날짜별 보너스 액수
data class BonusDay(
        val day: Int = 0,
        @Json(name = "value") val multiplier: Float = 0F
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BonusDay>{
            override fun createFromParcel(parcel: Parcel): BonusDay {
                return BonusDay(
                        parcel.readInt(),
                        parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<BonusDay?> {
                return arrayOfNulls(size)
            }
        }

        fun fromJsonArray(jsonArray: JSONArray): List<BonusDay> {
            val list = ArrayList<BonusDay>()

            for(i in 0 until jsonArray.length()){
                // Elements that are not JSON objects make optJSONObject return null and are
                // skipped, so an array like [{...}, 5] yields one entry.
                jsonArray.optJSONObject(i)?.let { list.add(BonusDay(it)) }
            }

            return list
        }
    }

    /**
     * An absent "value" falls back to 1.0 and an absent "day" to 0. The double is narrowed to
     * Float.
     */
    constructor(jsonObject: JSONObject) : this(
        jsonObject.optInt("day"),
        jsonObject.optDouble("value", 1.0).toFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(day)
        writeFloat(multiplier)
    }

    override fun describeContents() = 0
}
