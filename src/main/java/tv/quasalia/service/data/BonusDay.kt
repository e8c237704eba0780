/*
 * Holds a day number with its multiplier, built from a JSON object or a Parcel; fromJsonArray
 * turns a JSON array into a list of them.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONObject

class BonusDay(val day: Int = 0, val multiplier: Float = 0f) : Parcelable {

    /**
     * A missing day gives 0, but a missing value gives a multiplier of 1.0, not the 0f default of
     * the primary constructor.
     */
    constructor(jsonObject: JSONObject) : this(
            jsonObject.optInt("day"),
            jsonObject.optDouble("value", 1.0).toFloat()
    )

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readFloat()
            )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(day)
        parcel.writeFloat(multiplier)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BonusDay> = object : Parcelable.Creator<BonusDay> {
            override fun createFromParcel(parcel: Parcel): BonusDay = BonusDay(parcel)
            override fun newArray(size: Int): Array<BonusDay?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun fromJsonArray(jsonArray: JSONArray): List<BonusDay> {
            val result = mutableListOf<BonusDay>()
            val len    = jsonArray.length()
            (0 until len).forEach {
                // Entries that are not objects are skipped, so [{"day":1,"value":2}, 5] yields one
                // BonusDay(1, 2.0).
                jsonArray.optJSONObject(it)?.run { result.add(BonusDay(this)) }
            }
            return result
        }
    }
}
