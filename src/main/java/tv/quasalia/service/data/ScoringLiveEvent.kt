/*
 * Describes a live scoring event that Moshi reads from JSON and that Android passes between
 * components as a Parcelable. Parcel reads are positional, so writeToParcel and
 * Creator.createFromParcel must keep the same field order and types.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class ScoringLiveEvent (
    val id: Long,
    val banner: String,
    val link: String?,
    val title: String,
    val kind: Int,
    @Json(name = "genre_id") val genreId: Int?,
    val value: Int?,
    val thumbnail: String?,
    val end: Long,
    @Json(name = "result_link") val resultLink: String?,
    val cashback: Int = 0,
) : Parcelable {
    class Creator : Parcelable.Creator<ScoringLiveEvent> {
        /**
         * Reads fields in writeToParcel's order. Each nullable Int comes after a flag int where 0
         * means null, so a stored genreId of 0 still round-trips as flag 1 followed by 0.
         */
        override fun createFromParcel(
            parcel: Parcel
        ) = ScoringLiveEvent(
            id = parcel.readLong(),
            banner = parcel.readString()!!,
            link = parcel.readString(),
            title = parcel.readString()!!,
            kind = parcel.readInt(),
            genreId = with(parcel.readInt()) { if (this == 0) null else parcel.readInt() },
            value = with(parcel.readInt()) { if (this != 0) parcel.readInt() else null },
            thumbnail = parcel.readString(),
            end = parcel.readLong(),
            resultLink = parcel.readString(),
            cashback = parcel.readInt(),
        )
        override fun newArray(size: Int): Array<ScoringLiveEvent?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ScoringLiveEvent> = Creator()
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(banner)
        dest.writeString(link)
        dest.writeString(title)
        dest.writeInt(kind)
        // Flag 0 marks null, and flag 1 comes before the value, so the reader knows whether to
        // read another int.
        if (genreId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(genreId)
        }
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value)
        }
        dest.writeString(thumbnail)
        dest.writeLong(end)
        dest.writeString(resultLink)
        dest.writeInt(cashback)
    }
    /**
     * Only longs, ints and strings are written, so there are no special contents to report.
     */
    override fun describeContents(): Int = 0
}
