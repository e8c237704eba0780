/*
 * Holds the user ids from the sent_user_ids JSON list and passes them between Android components
 * in a hand-written Parcel format.
 */
package tv.quasalia.service.data.directmessage

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThanksMessageSentUsers(@Json(name = "sent_user_ids") val ids: List<Long>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a count and then that many longs, so ids [5, 9] become 2, 5, 9; createFromParcel must
     * read them in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(ids.size)
            ids.forEach { writeLong(it) }
        }
    }

    companion object CREATOR : Parcelable.Creator<ThanksMessageSentUsers> {

        /**
         * Reads the count first, presizes the list with it, then reads that many longs; a count of
         * zero gives an empty list.
         */
        override fun createFromParcel(parcel: Parcel): ThanksMessageSentUsers {
            val idCount = parcel.readInt()
            val ids = ArrayList<Long>(idCount)
            repeat(idCount) {
                ids.add(parcel.readLong())
            }

            return ThanksMessageSentUsers(ids)
        }

        override fun newArray(size: Int): Array<ThanksMessageSentUsers?> {
            return arrayOfNulls(size)
        }

    }
}
