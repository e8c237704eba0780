/*
 * Carries a finished live session's summary between Android components as a hand-written
 * Parcelable. Its fields must be written and read back in the same order.
 */
package tv.quasalia.viewmodel

import android.os.Parcel
import android.os.Parcelable

data class LiveFinishedRoomInfo(
    val elapsedSeconds: Int,
    val displayPoint: Int,
    val commentsCount: Int,
    val liveSessionId: Long,
    val type: Int
) : Parcelable {

    /**
     * Reads in exactly the order `writeToParcel` writes; swapping the long with an int would
     * misread every field after it.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(elapsedSeconds)
        parcel.writeInt(displayPoint)
        parcel.writeInt(commentsCount)
        parcel.writeLong(liveSessionId)
        // The type is stored as a raw int and is not checked against any set of values.
        parcel.writeInt(type)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveFinishedRoomInfo> =
            object : Parcelable.Creator<LiveFinishedRoomInfo> {
                override fun createFromParcel(parcel: Parcel): LiveFinishedRoomInfo =
                    LiveFinishedRoomInfo(parcel)

                override fun newArray(size: Int): Array<LiveFinishedRoomInfo?> = arrayOfNulls(size)
            }
    }
}
