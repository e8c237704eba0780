/*
 * Carries a finished broadcast's summary between Android components as a hand-written Parcelable.
 */
package tv.quasalia.viewmodel

import android.os.Parcel
import android.os.Parcelable

data class BroadcastFinishedRoomInfo(
    val hasLiveArchive: Boolean,
    val hasScheduleIds: Boolean,
    val bonusCoin: Long,
    val elapsedSeconds: Int,
    val displayPoint: Int,
    val commentsCount: Int,
    val hasFanclub: Boolean,
    val liveSessionId: Long,
) : Parcelable {

    /**
     * Must read fields in exactly the order `writeToParcel` writes them. Booleans are read back as
     * true only for 1.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() == 1,
        parcel.readLong(),
    )

    /**
     * Booleans are stored as ints, 1 or 0, because the parcel is written with ints. Changing this
     * order breaks reading in the private constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasLiveArchive) 1 else 0)
        parcel.writeInt(if (hasScheduleIds) 1 else 0)
        parcel.writeLong(bonusCoin)
        parcel.writeInt(elapsedSeconds)
        parcel.writeInt(displayPoint)
        parcel.writeInt(commentsCount)
        parcel.writeInt(if (hasFanclub) 1 else 0)
        parcel.writeLong(liveSessionId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BroadcastFinishedRoomInfo> =
            object : Parcelable.Creator<BroadcastFinishedRoomInfo> {
                override fun createFromParcel(parcel: Parcel): BroadcastFinishedRoomInfo =
                    BroadcastFinishedRoomInfo(parcel)

                override fun newArray(size: Int): Array<BroadcastFinishedRoomInfo?> = arrayOfNulls(size)
            }
    }
}
