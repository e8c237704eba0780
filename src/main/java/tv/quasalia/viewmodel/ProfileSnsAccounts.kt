/*
 * Holds a profile's linked social accounts and lets them cross process boundaries as a Parcelable.
 * The Facebook name and its enable flag together give the shown name and a three-way connection
 * status.
 */
package tv.quasalia.viewmodel

import android.os.Parcel
import android.os.Parcelable
import unnamed.FacebookStatus

/**
 * Profile SNS Accounts
 *
 */
data class ProfileSnsAccounts(
    val twitterName: String,
    val facebookName: String,
    val isEnableFacebook: Boolean,
    val youtubeLink: String,
    val instagramLink: String
) : Parcelable {

    /**
     * Empty whenever Facebook is disabled, even if a name is stored.
     */
    val enabledFacebookName = if (isEnableFacebook) facebookName else ""

    /**
     * An empty name gives NotSet whatever the flag says. For example, ("bob", false) gives
     * Disconnected and ("", true) gives NotSet.
     */
    val facebookStatus = when {
        facebookName.isNotEmpty() && isEnableFacebook -> FacebookStatus.Connected
        facebookName.isNotEmpty() && (isEnableFacebook.not()) -> FacebookStatus.Disconnected
        else -> FacebookStatus.NotSet
    }

    /**
     * The write order must match the read order in createFromParcel. The boolean travels as 1 or
     * 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(twitterName)
        parcel.writeString(facebookName)
        parcel.writeInt(if (isEnableFacebook) 1 else 0)
        parcel.writeString(youtubeLink)
        parcel.writeString(instagramLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR gives the static CREATOR field that Parcelable needs. A null
     * string read back becomes empty.
     */
    companion object CREATOR : Parcelable.Creator<ProfileSnsAccounts> {
        override fun createFromParcel(parcel: Parcel): ProfileSnsAccounts {
            return ProfileSnsAccounts(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readInt() != 0,
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty()
            )
        }

        override fun newArray(size: Int): Array<ProfileSnsAccounts?> {
            return arrayOfNulls(size)
        }
    }
}
