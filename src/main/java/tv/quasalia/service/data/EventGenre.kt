/*
 * EventGenre is a pair of non-null strings, parceled in the order kind, then name.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable

data class EventGenre(
        val kind: String,
        val name: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(kind)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventGenre> = object: Parcelable.Creator<EventGenre> {
            // The !! assertion throws if a null string is read. writeToParcel never writes null
            // here because both fields are non-null.
            override fun createFromParcel(parcel: Parcel): EventGenre = EventGenre(
                    parcel.readString()!!,
                    parcel.readString()!!
            )

            override fun newArray(size: Int): Array<EventGenre?> = arrayOfNulls(size)
        }
    }
}
