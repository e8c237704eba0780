/*
 * A direct-message participant that can be passed between components as a Parcelable. Its superfan
 * rank travels as the enum constant's name.
 */
package tv.quasalia.viewmodel.directmessage

import android.os.Parcel
import android.os.Parcelable
import tv.quasalia.service.data.fanrank.SuperfanRank

/**
 * DMのユーザー
 */
data class DirectMessageUser(
    val id: Long,
    val name: String,
    val profileImageUrl: String,
    val superfanRank: SuperfanRank
) : Parcelable {

    /**
     * Lets callers that have no rank build a user, who then gets SuperfanRank.NONE.
     */
    constructor(id: Long, name: String, profileImageUrl: String) : this(id, name, profileImageUrl, SuperfanRank.NONE)

    override fun writeToParcel(parcel: Parcel, parcelableWriteFlags: Int) {
        parcel.apply {
            writeLong(id)
            writeString(name)
            writeString(profileImageUrl)
            // The rank is written by name, so renaming a SuperfanRank constant breaks reading
            // parcels written before the rename.
            writeString(superfanRank.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DirectMessageUser> {
            override fun createFromParcel(parcel: Parcel): DirectMessageUser? {
                // SuperfanRank.valueOf throws IllegalArgumentException when the read name is empty
                // or matches no constant.
                return DirectMessageUser(
                    id = parcel.readLong(),
                    name = parcel.readString().orEmpty(),
                    profileImageUrl = parcel.readString().orEmpty(),
                    superfanRank = SuperfanRank.valueOf(parcel.readString().orEmpty())
                )
            }

            override fun newArray(size: Int): Array<DirectMessageUser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
