/*
 * Pairs a title text fragment with a tag id and writes them to a Parcel as a string followed by a
 * long.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable

data class StructuredTitleElement(
    val body: String,
    val tagId: Long
) : Parcelable {

    /**
     * Fields must be read in the same order writeToParcel wrote them, and a null string read back
     * becomes an empty body.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readLong()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeLong(tagId)
    }

    companion object {

        @JvmField
        var CREATOR: Parcelable.Creator<StructuredTitleElement> = object : Parcelable.Creator<StructuredTitleElement> {
            override fun createFromParcel(parcel: Parcel) = StructuredTitleElement(parcel)

            override fun newArray(size: Int) = arrayOfNulls<StructuredTitleElement>(size)
        }
    }
}
