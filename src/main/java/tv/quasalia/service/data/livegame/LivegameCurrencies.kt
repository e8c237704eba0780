/*
 * Holds free coin, billed coin and medal balances. They can be filled from a JSON object or
 * carried between Android components as a Parcelable.
 */
package tv.quasalia.service.data.livegame

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

internal data class LivegameCurrencies(val coinsFree: Int, val coinsBilled: Int, val medals: Long) :
    Parcelable {
    /**
     * Missing or unparsable keys become 0 through the opt getters.
     */
    constructor(obj: JSONObject) : this(
        obj.optInt("free_coin"),
        obj.optInt("coin"),
        obj.optLong("medal")
    )

    /**
     * Reads in the same order writeToParcel writes: two ints, then a long.
     */
    constructor(source: Parcel) : this(source.readInt(), source.readInt(), source.readLong())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(coinsFree)
        dest.writeInt(coinsBilled)
        dest.writeLong(medals)
    }

    companion object {
        /**
         * Exposed as a static field, where Android's Parcelable machinery looks for the creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<LivegameCurrencies> {
            override fun createFromParcel(source: Parcel): LivegameCurrencies {
                return LivegameCurrencies(source)
            }

            override fun newArray(size: Int): Array<LivegameCurrencies?> {
                return arrayOfNulls(size)
            }
        }
    }
}
