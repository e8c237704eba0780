/*
 * Holds one ranked viewer's score, user id, name, profile image and two flags, and is Parcelable
 * so it can travel in a Bundle or Intent; writeToParcel sets the field order that CREATOR must
 * read back.
 */
package tv.quasalia.android.broadcastfinishdialog

import android.os.Parcel
import android.os.Parcelable

import unnamed.MultiParcelCreator

data class RankedViewerInfo(
    val score: Int,
    val userId: Long,
    val userName: String,
    val profileImage: String,
    val isNewFollow: Boolean,
    val isThanksSendable: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(score)
        parcel.writeLong(userId)
        parcel.writeString(userName)
        parcel.writeString(profileImage)
        // Booleans go into the parcel as ints, 1 for true and 0 for false.
        parcel.writeInt(if (isNewFollow) 1 else 0)
        parcel.writeInt(if (isThanksSendable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RankedViewerInfo> = MultiParcelCreator(3)
    }
}
