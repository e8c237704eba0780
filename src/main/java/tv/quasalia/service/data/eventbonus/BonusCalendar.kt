/*
 * Holds a bonus calendar with a day count, a first-entry flag and per-day BonusDay entries, built
 * either from a JSONObject or from a Parcel. writeToParcel and CREATOR must keep the same field
 * order. The day list is written as its size followed by each BonusDay's own parcel data.
 */
package tv.quasalia.service.data.eventbonus

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

import unnamed.Json

data class BonusCalendar(
        @Json(name = "days_count") val daysCount: Int = 0, // 일수 카운트
        @Json(name = "first_time") val isFirstTime: Boolean = false, // 처음 진입자 여부
        @Json(name = "list") val dayList: List<BonusDay> = emptyList() // 각 날짜별 보너스 상세
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BonusCalendar> {
            // Reads fields back in write order. A stored size of 0 gives the empty range 1..0, so
            // no BonusDay is read; a size of 3 reads three int/float pairs.
            override fun createFromParcel(parcel: Parcel) = BonusCalendar(
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    (1..parcel.readInt()).map { BonusDay.CREATOR.createFromParcel(parcel) }
            )

            override fun newArray(size: Int): Array<BonusCalendar?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(daysCount)
        writeInt(if(isFirstTime) 1 else 0)
        writeInt(dayList.size)
        dayList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    /**
     * A missing days_count becomes 1 here, while the primary constructor defaults it to 0.
     */
    constructor(jsonObject: JSONObject) : this(
            jsonObject.optInt("days_count", 1),
            jsonObject.optBoolean("first_time", false),
            jsonObject.optJSONArray("list")?.let { ArrayList(BonusDay.Companion.fromJsonArray(it)) } ?: ArrayList()
    )
}
