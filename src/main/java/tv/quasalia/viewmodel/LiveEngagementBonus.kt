/*
 * Holds a bonus type's daily counters and amounts, built either from an API JSON object or from a
 * parcel. The parcel constructor and `writeToParcel` must keep the same field order.
 */
package tv.quasalia.viewmodel

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import tv.quasalia.service.bonus.BonusData
import unnamed.BonusType

data class LiveEngagementBonus(
    val type: BonusType,
    val dailyCount: Int,
    val dailyLimit: Int,
    val bonus: Int,
    val coin: Int,
    val freeCoin: Int
) : BonusData {

    /**
     * The type travels as its enum name. `valueOf` throws IllegalArgumentException for a name that
     * is not a constant, and the `!!` throws if the string is null.
     */
    private constructor(parcel: Parcel) : this(
        type = BonusType.valueOf(parcel.readString()!!),
        dailyCount = parcel.readInt(),
        dailyLimit = parcel.readInt(),
        bonus = parcel.readInt(),
        coin = parcel.readInt(),
        freeCoin = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeInt(dailyCount)
        parcel.writeInt(dailyLimit)
        parcel.writeInt(bonus)
        parcel.writeInt(coin)
        parcel.writeInt(freeCoin)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveEngagementBonus> = object : Parcelable.Creator<LiveEngagementBonus> {
            override fun createFromParcel(parcel: Parcel): LiveEngagementBonus = LiveEngagementBonus(parcel)

            override fun newArray(size: Int): Array<LiveEngagementBonus?> = arrayOfNulls(size)
        }
    }

    /**
     * `optInt` returns 0 for a key that is missing or not numeric, so {"daily_count":3} gives
     * dailyCount 3 and 0 for every other count.
     */
    constructor(type: BonusType, obj: JSONObject) : this(type,
        dailyCount =  obj.optInt("daily_count"),
        dailyLimit = obj.optInt("daily_limit"),
        bonus = obj.optInt("bonus"),
        coin = obj.optInt("coin"),
        freeCoin = obj.optInt("free_coin"),
    )
}
