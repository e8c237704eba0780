/*
 * Carries a live broadcast's id, title and start and end times, decoded from JSON by Moshi and
 * passed between Android components as a Parcelable.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Liveview(
    val id: Long,
    val title: String,
    @param:Json(name = "live_start") val liveStart: Long,
    @param:Json(name = "live_end"  ) val liveEnd  : Long
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with (dest) {
            // The this@Liveview labels make clear the values come from the Liveview, not from the
            // Parcel receiver of with.
            writeLong(this@Liveview.id)
            writeString(this@Liveview.title)
            writeLong(this@Liveview.liveStart)
            writeLong(this@Liveview.liveEnd)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Liveview> = Creator()
    }

    class Creator : Parcelable.Creator<Liveview> {
        override fun createFromParcel(parcel: Parcel): Liveview {
            // Reads in the order writeToParcel writes: id, title, start, end; changing one side
            // without the other shifts every later field.
            return Liveview(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Liveview?> {
            return arrayOfNulls(size)
        }
    }
}
