/*
 * Pairs a newly sent DirectMessage with the remaining free-message count from JSON. It becomes
 * Parcelable by writing the message through DirectMessage's own Parcel format, then the count.
 */
package tv.quasalia.service.data.directmessage

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class NewDirectMessageInfo(
    @Json(name = "message")
    val directMessage: DirectMessage,
    @Json(name = "remaining_free_messages")
    val freeSendableCount: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The message goes first and the count after it, the order createFromParcel reads them in;
     * swapping either side misaligns the Parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            directMessage.writeToParcel(dest, flags)
            writeInt(freeSendableCount)
        }
    }

    companion object CREATOR : Parcelable.Creator<NewDirectMessageInfo> {
        /**
         * DirectMessage's creator reads the message's fields before readInt takes the trailing
         * count.
         */
        override fun createFromParcel(parcel: Parcel): NewDirectMessageInfo {
            return NewDirectMessageInfo(
                directMessage = parcelableCreator<DirectMessage>().createFromParcel(parcel),
                freeSendableCount = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<NewDirectMessageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
