/*
 * Represents a ranked user that Android can pass between components as a Parcelable, and builds it
 * from a JSON object, from a User, or in bulk from a JSON array. writeToParcel and
 * createFromParcel must use the same fields in the same order and with the same types, since a
 * Parcel stores no field names.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONArray
import org.json.JSONObject

import tv.quasalia.service.data.fanrank.SuperfanRank
import tv.quasalia.util.JsonUtils

data class RankingUser(
    val id: Long,
    var name: String,
    val rank: Int = -1,
    val moviePostsCount: Long = -1,
    val score: Long = 0,
    val movieScore: Long = 0,
    val outOfRank: Boolean = false,
    val streamerRank: Int = -1,
    val positionInAll: Int = -1,
    val positionInRank: Int = -1,
    val superfanRank: SuperfanRank,
    var profileImagePath: String = "",
    var isManager: Boolean = false,
    val certStatus: Int = 0,
    val level: Int = 0,
    val countFan: Int = 0
) : Parcelable {

    /**
     * Booleans are written as 1 or 0 ints and the enum as its name, so a new field must take the
     * same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(rank)
        parcel.writeLong(moviePostsCount)
        parcel.writeLong(score)
        parcel.writeLong(movieScore)
        parcel.writeInt(if (outOfRank) 1 else 0)
        parcel.writeInt(streamerRank)
        parcel.writeInt(positionInAll)
        parcel.writeInt(positionInRank)
        parcel.writeString(superfanRank.name)
        parcel.writeString(profileImagePath)
        parcel.writeInt(if (isManager) 1 else 0)
        parcel.writeInt(certStatus)
        parcel.writeInt(level)
        parcel.writeInt(countFan)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RankingUser> {
        /**
         * Reads follow constructor order, which matches the writes; a name with no matching
         * SuperfanRank constant makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): RankingUser = RankingUser(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            SuperfanRank.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<RankingUser?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RankingUser> = Creator()

        /**
         * rankOverride becomes rank, while the JSON rank key fills streamerRank. superfan_rank is
         * an index into SuperfanRank.entries, so an out-of-range value such as 99 or -1 falls back
         * to the first entry. is_manager counts as true for either 1 or true. fan is preferred
         * over fan_count, then 0.
         */
        fun fromJson(
            obj: JSONObject,
            rankOverride: Int,
            outOfRank: Boolean = false
        ): RankingUser = RankingUser(
            obj.optLong("id"),
            JsonUtils.optStrings(obj,"user_name", "name", "nickname") ?: "",
            rankOverride,
            obj.optLong("movie_count", -1),
            obj.optLong("score"),
            obj.optLong("movie_score"),
            outOfRank,
            obj.optInt("rank", -1),
            obj.optInt("position_in_all", -1),
            obj.optInt("position_in_rank", -1),
            SuperfanRank.entries.getOrElse(obj.optInt("superfan_rank", 0)) { SuperfanRank.entries[0] },
            JsonUtils.optStrings(obj, "user_profile_image_url", "profile_image_url") ?: "",
            (obj.optInt("is_manager", 0) == 1 || obj.optBoolean("is_manager")),
            obj.optInt("cert_status", 0),
            if (obj.has("level") && obj.opt("level") is Number) {
                // level may be a plain number, so "level": 7 gives 7.
                obj.opt("level").let { (it as Number).toInt() }
            } else {
                // Otherwise level is read from a nested object, so {"level": {"level": 5}} gives
                // 5, and a missing or string value gives 0.
                obj.optJSONObject("level")?.optInt("level", 0) ?: 0
            },
            obj.optInt("fan", obj.optInt("fan_count", 0))
        )

        /**
         * Fields not taken from the User keep their defaults: moviePostsCount, streamerRank and
         * both positions are -1, the scores are 0, and outOfRank is false.
         */
        fun fromUser(user: User, rank: Int): RankingUser = RankingUser(
            user.id,
            user.name,
            rank,
            profileImagePath = user.profileImagePath,
            superfanRank = user.superfanRank,
            isManager = user.isManager,
            certStatus = user.certStatus,
            level = user.level,
            countFan = user.countFan
        )

        /**
         * Rank is the index plus one, and non-object entries are skipped without renumbering, so
         * [obj, null, obj] gives ranks 1 and 3; a null array gives an empty list.
         */
        fun toRankingUsers(array: JSONArray?): ArrayList<RankingUser> {
            return if (array != null) {
                val users = ArrayList<RankingUser>(array.length())
                for (i in 0 until array.length()) {
                    array.optJSONObject(i)?.let {
                        val user = fromJson(it, i + 1)
                        users.add(user)
                    }
                }
                users
            } else {
                ArrayList()
            }
        }
    }
}

/** RankingUser.fromJson under the constructor form its Kotlin callers use: the JSON user at [rank]. */
fun RankingUser(obj: JSONObject, rank: Int): RankingUser = RankingUser.fromJson(obj, rank)
