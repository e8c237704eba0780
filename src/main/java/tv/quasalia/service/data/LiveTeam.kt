/*
 * Holds one team's entry in a live ranking, built either from a JSON object or read back from a
 * Parcel. The secondary constructor fills each field from JSON with a default for missing keys,
 * and toTeam turns an array into teams ranked by position. writeToParcel and Creator must keep the
 * same field order: rank, id, name, color, score, member count, then each member.
 */
package tv.quasalia.service.data

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONObject
import tv.quasalia.util.JsonUtils
import tv.quasalia.util.mapEachObjectIndexed
import unnamed.ErrorLogger

data class LiveTeam(
    val rank: Int = UNRANKED,
    val id: Long = -1L,
    val name: String = "",
    val color: Int = 0,
    val score: Long = 0L,
    val members: ArrayList<User> = arrayListOf()
) : Parcelable {

    @JvmOverloads
    constructor(rank: Int = UNRANKED, jsonObject: JSONObject) : this(
        rank = rank,
        id = JsonUtils.optLongs(jsonObject, -1L, "id"),
        name = JsonUtils.optString(jsonObject, "name"),
        color = parseColor(jsonObject, "color"),
        score = JsonUtils.optLongs(jsonObject, 0L, "score"),
        members = User.toUsers(jsonObject.optJSONArray("members"))
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(rank)
            writeLong(id)
            writeString(name)
            writeInt(color)
            writeLong(score)
            writeInt(members.size)
            for (m in members) writeParcelable(m, flags)
        }
    }

    companion object {
        private const val UNRANKED = -1

        @JvmField
        val CREATOR: Parcelable.Creator<LiveTeam> = Creator()

        // A missing key gives green, an empty value red
        fun parseColor(source: JSONObject, key: String): Int {
            // A malformed value makes Color.parseColor throw IllegalArgumentException, a
            // RuntimeException, so its message is logged and 0 is returned instead of green or
            // red.
            try {
                val id = JsonUtils.optString(source, key, null)?.let {
                    if (it.isEmpty()) Color.RED else Color.parseColor(it)
                } ?: Color.GREEN
                return id
            } catch (re: RuntimeException) {
                ErrorLogger.log(re.message)
            }
            return 0
        }

        /**
         * Index 0 becomes rank 1, index 1 rank 2, and so on; a null result from the mapping
         * becomes an empty list.
         */
        fun toTeam(jsonArray: JSONArray?): List<LiveTeam> {
            // Ranks start at 1
            return jsonArray.mapEachObjectIndexed { i, jsonObject -> LiveTeam(i + 1, jsonObject) }.orEmpty()
        }
    }

    class Creator : Parcelable.Creator<LiveTeam> {
        override fun createFromParcel(parcel: Parcel): LiveTeam {
            val rank = parcel.readInt()
            val id = parcel.readLong()
            // The non-null assertion holds because writeToParcel writes name, which is a non-null
            // String.
            val name = parcel.readString()!!
            val color = parcel.readInt()
            val score = parcel.readLong()
            // The member count is read before the members so the list can be presized and the loop
            // knows how many parcelables follow.
            val size = parcel.readInt()
            val members = ArrayList<User>(size)
            repeat(size) {
                // The class's own loader is passed so the User parcelables can be instantiated.
                members.add(parcel.readParcelable<User>(LiveTeam::class.java.classLoader)!!)
            }
            return LiveTeam(rank, id, name, color, score, members)
        }

        override fun newArray(size: Int): Array<LiveTeam?> {
            return arrayOfNulls(size)
        }
    }
}
