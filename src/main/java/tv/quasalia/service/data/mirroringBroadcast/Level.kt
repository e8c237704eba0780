/*
 * Holds a level with its current and goal experience, read from JSON with defaults and parcelled
 * as one int and two longs in a fixed order.
 */
package tv.quasalia.service.data.mirroringBroadcast

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

data class Level(
    val level: Int,
    val levelExp: Long,
    val levelGoal: Long
) : Parcelable {

    /**
     * A null object or a missing key gives level -1, exp 0 and goal 1. A null response therefore
     * yields Level(-1, 0, 1).
     */
    constructor(response: JSONObject?) : this(
        level = response?.optInt("level", LEVEL_INVALID) ?: LEVEL_INVALID,
        levelExp = response?.optLong("level_exp", 0L) ?: 0L,
        levelGoal = response?.optLong("level_goal", 1L) ?: 1L
    )

    companion object {
        private const val LEVEL_INVALID = -1

        @JvmField
        val CREATOR = object : Parcelable.Creator<Level> {
            // The values are read in writeToParcel's order: level, then levelExp, then levelGoal.
            override fun createFromParcel(parcel: Parcel): Level = Level(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong()
            )

            override fun newArray(size: Int): Array<Level?> = arrayOfNulls(size)

        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(level)
        parcel.writeLong(levelExp)
        parcel.writeLong(levelGoal)
    }
}
