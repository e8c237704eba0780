/*
 * Ties a User to a fanclub member id and member number, built from a JSON object or a Parcel. The
 * JSON path builds the User from the same object, then replaces its level with the level key while
 * keeping its existing exp and goal. The Parcel constructor and writeToParcel share the order
 * user, memberId, memberNumber.
 */
package tv.quasalia.service.data.fanclub

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

import tv.quasalia.service.data.User

data class FanclubMember(
    var user: User,
    val memberId: Long = -1,
    val memberNumber:Long = -1
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readParcelable<User>(User::class.java.classLoader) ?: User(-1),
        source.readLong(),
        source.readLong()
    )

    constructor(source: JSONObject) : this(
        User(source).apply {
            // level falls back to 0 when the key is missing.
            val level = source.optInt("level", 0)
            this.setLevelData(level, this.levelExp, this.levelGoal)
        },
        source.optLong("member_id"),
        source.optLong("member_number")
    )

    override fun describeContents()= 0
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FanclubMember> = object : Parcelable.Creator<FanclubMember> {
            override fun createFromParcel(source: Parcel): FanclubMember {
                return FanclubMember(source)
            }

            override fun newArray(size: Int): Array<FanclubMember?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest:Parcel, flags:Int) = with(dest){
        writeParcelable(user, 0)
        writeLong(memberId)
        writeLong(memberNumber)
    }
}
