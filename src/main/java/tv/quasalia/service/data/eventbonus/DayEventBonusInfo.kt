/*
 * Couples an event multiplier with a BonusCalendar, parsed from JSON through a Moshi adapter and
 * passed as a Parcel. The calendar is flattened into the same parcel right after the float.
 * CREATOR must therefore read the float first and then hand the parcel to BonusCalendar.CREATOR at
 * that position.
 */
package tv.quasalia.service.data.eventbonus

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

import unnamed.AppUtils
import unnamed.Json
import unnamed.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class DayEventBonusInfo(
        @Json(name = "multiplier_value") val multiplierValue: Float = 1.0F, // 이벤트 보너스 배율
        @Json(name = "multiplier") val bonusCalendar: BonusCalendar
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DayEventBonusInfo> {
            override fun createFromParcel(parcel: Parcel): DayEventBonusInfo = DayEventBonusInfo(
                    parcel.readFloat(),
                    BonusCalendar.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<DayEventBonusInfo?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun fromJson(jsonObject: JSONObject): DayEventBonusInfo? {
            val builder = Moshi.Builder()
            val adapter = AppUtils.buildRequest(builder, builder, DayEventBonusInfo::class.java)

            // 파싱 실패 시 null
            return runCatching { adapter.fromJson(jsonObject.toString()) }.getOrNull()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeFloat(multiplierValue)
        // Writes the calendar's fields inline rather than as a nested Parcelable, matching
        // CREATOR's direct call to BonusCalendar.CREATOR.
        bonusCalendar.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0
}
