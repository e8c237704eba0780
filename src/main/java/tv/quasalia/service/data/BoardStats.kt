/*
 * A Parcelable pair of board counts, total and new, carried between Android components.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable

class BoardStats(val countTotal: Int, val countNew: Int) : Parcelable {

    /**
     * Reads the two ints in the order writeToParcel writes them, total then new; changing one side
     * alone swaps the values.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt()
            )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(countTotal)
        writeInt(countNew)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoardStats> = object : Parcelable.Creator<BoardStats> {
            override fun createFromParcel(source: Parcel): BoardStats = BoardStats(source)
            override fun newArray(size: Int): Array<BoardStats?> = arrayOfNulls(size)
        }
    }
}
