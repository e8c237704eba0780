/*
 * Describes a purchased fan club subscription: the fan club, member number, product id, order id
 * and a price. It is built from a JSON object plus a separately supplied order id, and price
 * starts empty. Parceling writes the Fanclub inline through its own writeToParcel and reads it
 * back through Fanclub.CREATOR, followed by the remaining fields in the same order.
 */
package tv.quasalia.service.data.fanclub

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

import tv.quasalia.util.optStringOrDefault

data class FanclubSubscribed(
        val fanclub: Fanclub,
        val memberNumber: Int,
        val productId: String,
        val orderId: String,
        var price: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * member_number becomes -1 when the key is missing. The order id is passed in separately
     * rather than read from the JSON.
     */
    constructor(jsonObject: JSONObject, orderId: String) :
            this(
                    createDefaultFanclub(jsonObject),
                    jsonObject.optInt("member_number", -1),
                    jsonObject.optStringOrDefault("product_id"),
                    orderId,
                    ""
            )

    class Creator : Parcelable.Creator<FanclubSubscribed> {
        override fun createFromParcel(parcel: Parcel): FanclubSubscribed {
            // Reads the Fanclub first because writeToParcel writes it first with no wrapper. The
            // !! on each string relies on those fields being non-null when written.
            return FanclubSubscribed(
                    Fanclub.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(i: Int): Array<FanclubSubscribed?> {
            return arrayOfNulls(i)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        fanclub.writeToParcel(dest, flags)
        dest.writeInt(memberNumber)
        dest.writeString(productId)
        dest.writeString(orderId)
        dest.writeString(price)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FanclubSubscribed> = Creator()
    }
}
