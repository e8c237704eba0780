/*
 * A LoginEventBonus whose bonus is read from the JSON key "value". It is parcelled as title then
 * bonus, and CREATOR reads those two values in the same order.
 */
package tv.quasalia.service.data.eventbonus

import android.os.Parcel
import android.os.Parcelable

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class LoginDayEventBonus(
        @Json(name = "title") override val eventTitle: String,
        @Json(name = "value") override val bonus: Float
) : Parcelable, LoginEventBonus {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoginDayEventBonus>{
            override fun createFromParcel(parcel: Parcel): LoginDayEventBonus {
                // readString()!! needs the title that writeToParcel wrote, which the non-null
                // eventTitle provides.
                return LoginDayEventBonus(
                        parcel.readString()!!,
                        parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<LoginDayEventBonus?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run{
        writeString(eventTitle)
        writeFloat(bonus)
    }
}
