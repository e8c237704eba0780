/*
 * Carries engagement or bonus counters and coin amounts. An instance is built from a JSON object
 * or a Parcel and written back to a Parcel so it can pass between Android components. The type
 * given at construction is private and used only when writing the parcel.
 */
package tv.quasalia.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import tv.quasalia.service.bonus.BonusData

class LiveEngagementBonus : BonusData {
    private val type: Int
    val dailyCount: Int
    val dailyLimit: Int
    val bonus: Int
    val coin: Int
    val freeCoin: Int

    /**
     * Keys missing from the JSON read as 0 through optInt, unlike the -1 defaults for coin and
     * freeCoin in the next constructor.
     */
    constructor(type: Int, json: JSONObject) {
        this.type = type
        dailyCount = json.optInt("daily_count")
        dailyLimit = json.optInt("daily_limit")
        bonus = json.optInt("bonus")
        coin = json.optInt("coin")
        freeCoin = json.optInt("free_coin")
    }

    constructor(type: Int = 0, dailyCount: Int = 0, dailyLimit: Int = 0, bonus: Int = 0, coin: Int = -1, freeCoin: Int = -1) {
        this.type = type
        this.dailyCount = dailyCount
        this.dailyLimit = dailyLimit
        this.bonus = bonus
        this.coin = coin
        this.freeCoin = freeCoin
    }

    constructor() : this(0, 0, 0, 0, -1, -1)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the Parcel constructor, because the ints are written without
     * names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeInt(dailyCount)
        dest.writeInt(dailyLimit)
        dest.writeInt(bonus)
        dest.writeInt(coin)
        dest.writeInt(freeCoin)
    }

    constructor(input: Parcel) {
        type = input.readInt()
        dailyCount = input.readInt()
        dailyLimit = input.readInt()
        bonus = input.readInt()
        coin = input.readInt()
        freeCoin = input.readInt()
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable handling
         * looks for it.
         */
        @JvmField
        var TYPE_ENGAGEMENT = 1
        @JvmField
        var TYPE_BONUS = 2
        @JvmField
        val CREATOR: Parcelable.Creator<LiveEngagementBonus?> = object : Parcelable.Creator<LiveEngagementBonus?> {
            override fun createFromParcel(source: Parcel): LiveEngagementBonus? {
                return LiveEngagementBonus(source)
            }

            override fun newArray(size: Int): Array<LiveEngagementBonus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
