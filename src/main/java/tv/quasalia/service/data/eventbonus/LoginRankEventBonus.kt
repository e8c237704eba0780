/*
 * Same as LoginDayEventBonus, except that bonus comes from the JSON key "rank_bonus_value". It is
 * parcelled as title then bonus and read back in that order.
 */
package tv.quasalia.service.data.eventbonus

import android.os.Parcel
import android.os.Parcelable

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRankEventBonus(
        @Json(name = "title") override val eventTitle: String,
        @Json(name = "rank_bonus_value") override val bonus: Float
) : Parcelable, LoginEventBonus {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoginRankEventBonus>{
            override fun createFromParcel(parcel: Parcel): LoginRankEventBonus {
                return LoginRankEventBonus(
                        parcel.readString()!!,
                        parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<LoginRankEventBonus?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Both login classes share this parcel layout, but each CREATOR builds only its own type, so
     * the reader must know which class was written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run{
        writeString(eventTitle)
        writeFloat(bonus)
    }
}
