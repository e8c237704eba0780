/*
 * Pairs a channel with its ranked users, parcels both, and builds such pairs from a JSON array
 * whose elements hold the channel fields plus a "users" array. Each user's rank comes from its
 * position in that array, and the parcel holds the channel first, then the typed user list.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONArray

import tv.quasalia.util.forEachObjectIndexed

data class ChannelUser(
    var channel: Channel,
    var users: ArrayList<RankingUser> = arrayListOf()
): Parcelable {

    /**
     * Reads in the order writeToParcel writes; either !! throws if the parcel yields null.
     */
    constructor(parcel: Parcel): this(
        parcel.readParcelable(Channel::class.java.classLoader)!!,
        parcel.createTypedArrayList(RankingUser.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(channel, flags)
        parcel.writeTypedList(users)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChannelUser> {

        override fun createFromParcel(parcel: Parcel): ChannelUser {
            return ChannelUser(parcel)
        }

        override fun newArray(size: Int): Array<ChannelUser?> {
            return arrayOfNulls(size)
        }

        fun toChannelUsers(array: JSONArray?): ArrayList<ChannelUser> {
            val channelUsers: ArrayList<ChannelUser> = arrayListOf()
            array?.let { jChannels ->
                for (i in 0 until jChannels.length()) {
                    // Non-object entries are skipped. The channel is built from the element
                    // itself, not from a nested object.
                    val json = jChannels.optJSONObject(i) ?: continue
                    val channel = Channel(json)
                    val users: ArrayList<RankingUser> = arrayListOf()
                    json.optJSONArray("users")?.forEachObjectIndexed { index, user ->
                        user?.let {
                            // Rank is the callback's index plus one, so index 0 becomes rank 1. A
                            // skipped null user leaves a gap rather than renumbering the rest.
                            users.add(RankingUser(it, index + 1))
                        }
                    }
                    // Added even when no users were parsed.
                    channelUsers.add(ChannelUser(channel, users))
                }
            }
            return channelUsers
        }

    }

}
