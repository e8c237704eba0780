/*
 * Models a user profile that is built from JSON responses, passed between Android components as a
 * Parcelable, and copied with clone. The JSON constructor reads each field from one or more
 * alternative keys through the optStrings and optString helpers at the end of the file. It then
 * lets a nested superfan status override the top-level rank fields. writeToParcel and the nested
 * Creator must write and read the same fields in the same order, with a 0/1 flag before each
 * nullable object. Equality is decided by the id alone, and the companion turns JSON arrays into
 * either a list or a jq7 filled with put under each user's id.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import org.json.JSONArray
import org.json.JSONObject
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.service.data.fanclub.createFanclubs
import tv.quasalia.service.data.fanrank.SuperfanRank
import tv.quasalia.service.data.fanrank.SuperfanStatus
import tv.quasalia.service.data.optString as optStringOrNull
import unnamed.AppLogger
import unnamed.jq7

/**
 * Moshi generates a JSON adapter from this primary constructor, separately from the hand-written
 * JSONObject constructor below. Defaults such as -1 coins, -1 gender and -1 year, and a level goal
 * of 1, apply wherever an argument is left out.
 */
@JsonClass(generateAdapter = true)
open class User @JvmOverloads constructor(
        @JvmField val id: Long,
        @JvmField var name: String = "",
        @JvmField var bio: String? = null,
        @JvmField var profileImagePath: String = "",
        var profileImageNormalPath: String = "",
        var wallpaperImagePath: String = "",
        var pinnedMovie: Movie? = null,
        var liveThumbnailImagePath: String = "",
        @JvmField var countFan: Int = 0,
        val certStatus: Int = 0,
        var isBlocking: Boolean = false,
        @JvmField var isFollow: Boolean = false,
        var isFan: Boolean = false,
        @JvmField var isFanclub: Boolean = false,
        var linkHomepage: String? = null,
        val userFanId: Long = 0,
        @JvmField var coinsFree: Int = -1,
        @JvmField var coinsBilled: Int = -1,
        @JvmField var level: Int = 0,
        var levelGoal: Long = 1,
        var levelExp: Long = 0,
        var gender: Int = -1,
        var year: Int = -1,
        var disableBoard: Boolean = false,
        @JvmField var isManager: Boolean = false, // 運営権限あり
        @JvmField val fanclubs: ArrayList<Fanclub> = ArrayList(),
        @JvmField var superfanRank: SuperfanRank = SuperfanRank.NONE, // 現在のランク
        var nextSuperfanRank: SuperfanRank = SuperfanRank.NONE, // 次のスーパーファンランク
        val superfanStatus: SuperfanStatus? = null, // 現在のスーパーファンの状態
        @JvmField var medals: Long = 0, // メダル数
        val isSmsVerified: Boolean = false,
        @JvmField var vipRank: VipRank = VipRank.DEFAULT,
        val badge: UserBadge? = null
) : Parcelable, Cloneable {

    // super.clone() makes a field-by-field copy, so the fanclubs list and nested objects such as
    // pinnedMovie are shared with the original. If the copy fails or is not a User, the message is
    // logged and a fresh User with id 0 and all defaults is returned instead of throwing.
    public override fun clone(): User {
        return runCatching { super.clone() as? User }
                .onFailure { AppLogger.log(it.message) }
                .getOrNull() ?: User(0)
    }

    // Every field falls back to a default when its keys are missing; for example, a body holding
    // only "id": 7 gives id 7 because "user_id" is absent. Flags accept either 1 or a boolean, so
    // "is_follow": 1 and "is_follow": true both set isFollow. Coins read as 0, not -1, when
    // absent. "level" may be an object holding level, level_goal and level_exp, or a plain number,
    // in which case the goal stays 1 and exp stays 0. Rank numbers index SuperfanRank.entries, so
    // an out-of-range value such as 99 or -1 becomes NONE.
    constructor(obj: JSONObject): this (
            id = obj.optLong("user_id", obj.optLong("id")),
            name = obj.optStrings("user_name", "name", "nickname") ?: "",
            bio = obj.optStrings("user_bio", "bio"),
            profileImagePath = obj.optStrings("user_profile_image_url", "profile_image_url") ?: "",
            profileImageNormalPath = obj.optStrings("profile_image_normal_url") ?: "",
            wallpaperImagePath = obj.optStrings("user_wallpaper_image_url", "wallpaper_image_url") ?: "",
            pinnedMovie = obj.optJSONObject("picked_movie")?.let { Movie.fromJson(it) },
            liveThumbnailImagePath = obj.optStrings("live_thumbnail_image_url") ?: "",
            countFan = obj.optInt("fan", obj.optInt("fan_count")),
            certStatus = obj.optInt("cert_status"),
            isBlocking = obj.optInt("is_blocking") == 1 || obj.optBoolean("is_blocking"),
            isFollow = obj.optInt("is_follow") == 1 || obj.optBoolean("is_follow"),
            isFan = obj.optInt("is_fan") == 1 || obj.optBoolean("is_fan"),
            isFanclub = obj.optInt("is_fanclub") == 1 || obj.optBoolean("is_fanclub"),
            linkHomepage = obj.optStringOrNull("link"),
            userFanId = obj.optLong("user_fan_id"),
            coinsFree = obj.optInt("free_coin"),
            coinsBilled = obj.optInt("coin"),
            level = obj.optJSONObject("level")?.optInt("level") ?: obj.optInt("level"),
            levelGoal = obj.optJSONObject("level")?.optLong("level_goal", 1) ?: 1,
            levelExp = obj.optJSONObject("level")?.optLong("level_exp") ?: 0,
            gender = obj.optInt("gender", -1),
            year = obj.optInt("year", -1),
            disableBoard = obj.optInt("disable_board") == 1,
            isManager = obj.optInt("is_manager") == 1 || obj.optBoolean("is_manager"),
            fanclubs = obj.optJSONArray("fanclubs")?.let { it.createFanclubs() } ?: ArrayList(),
            superfanRank = SuperfanRank.entries.getOrElse(obj.optInt("superfan_rank")) { SuperfanRank.NONE },
            nextSuperfanRank = SuperfanRank.entries.getOrElse(obj.optInt("next_superfan_rank")) { SuperfanRank.NONE },
            superfanStatus = obj.optJSONObject("superfan_status")?.let { SuperfanStatus(it) },
            medals = obj.optLong("total_medal"),
            isSmsVerified = obj.optBoolean("sms_verified"),
            vipRank = obj.optJSONObject("vip_rank")?.let { VipRank.fromJson(it) } ?: VipRank.DEFAULT,
            badge = obj.optJSONObject("badge")?.let { UserBadge.fromJson(it) }
    ) {
        // Runs after the constructor arguments are assigned, so a present superfan_status replaces
        // the top-level superfan_rank and next_superfan_rank values, and a missing next rank
        // inside it becomes NONE.
        superfanStatus?.let {
            superfanRank = it.superfanRank
            nextSuperfanRank = it.nextSuperfanRank ?: SuperfanRank.NONE
        }
    }

    override fun describeContents(): Int = 0

    // Two users with the same id are equal even when every other field differs, so an updated
    // instance still matches an older one in contains, indexOf or hash-based lookups. hashCode
    // below hashes the same id to stay consistent with this.
    override fun equals(other: Any?): Boolean =
            other is User && id == other.id

    // Prefers the normal-size image, falls back to the profile image, and returns null only when
    // both paths are empty.
    fun getNoEmptyProfileImageNormalPath(): String? =
            profileImageNormalPath.takeIf { it.isNotEmpty() }
                    ?: profileImagePath.takeIf { it.isNotEmpty() }

    override fun hashCode(): Int = id.hashCode()

    fun setLevelData(level: Int, exp: Long, goal: Long) {
        // Applies the new values only when the level does not go down. With level 5 stored, a call
        // with 4 changes nothing, while 5 or 6 replaces level, exp and goal together.
        if (this.level <= level) {
            this.level = level
            levelExp = exp
            levelGoal = goal
        }
    }

    // The order of writes here is the wire format. The Creator reads the exact same sequence, so
    // adding, removing or moving a write needs the matching change there, or every later field is
    // read misaligned.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with (dest) {
            with (this@User) {
                writeLong(id)
                writeString(name)
                writeString(bio)
                writeString(profileImagePath)
                writeString(profileImageNormalPath)
                writeString(wallpaperImagePath)
                // Nullable objects are written as a 0 or 1 presence flag, followed by the object
                // only when it is present, matching the readInt() == 0 checks in the Creator.
                pinnedMovie.let {
                    if (it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        it.writeToParcel(dest, flags)
                    }
                }
                writeString(liveThumbnailImagePath)
                writeInt(countFan)
                writeInt(certStatus)
                writeInt(if (isBlocking) 1 else 0)
                writeInt(if (isFollow) 1 else 0)
                writeInt(if (isFan) 1 else 0)
                writeInt(if (isFanclub) 1 else 0)
                writeString(linkHomepage)
                writeLong(userFanId)
                writeInt(coinsFree)
                writeInt(coinsBilled)
                writeInt(level)
                writeLong(levelGoal)
                writeLong(levelExp)
                writeInt(gender)
                writeInt(year)
                writeInt(if (disableBoard) 1 else 0)
                writeInt(if (isManager) 1 else 0)
                // The count is written first so the reader knows how many Fanclub entries to read
                // back.
                writeInt(fanclubs.size)
                fanclubs.forEach { it.writeToParcel(dest, flags) }
                // Ranks travel as enum names and are restored with valueOf, which throws for a
                // name that no longer exists in SuperfanRank.
                writeString(superfanRank.name)
                writeString(nextSuperfanRank.name)
                superfanStatus.let {
                    if (it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        it.writeToParcel(dest, flags)
                    }
                }
                writeLong(medals)
                writeInt(if (isSmsVerified) 1 else 0)
                // vipRank is non-null, so it is written with no presence flag and read back
                // unconditionally.
                vipRank.writeToParcel(dest, flags)
                badge.let {
                    if (it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        it.writeToParcel(dest, flags)
                    }
                }
            }
        }
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            with (parcel) {
                // Kotlin evaluates named arguments in the order they are written, so this argument
                // list is also the read order and must stay aligned with writeToParcel. name and
                // the image paths are non-null properties, so writeString never receives null for
                // them and the !! reads hold.
                return User(id = readLong(),
                        name = readString()!!,
                        bio = readString(),
                        profileImagePath = readString()!!,
                        profileImageNormalPath = readString()!!,
                        wallpaperImagePath = readString()!!,
                        pinnedMovie = if (readInt() == 0) null else Movie.CREATOR.createFromParcel(parcel),
                        liveThumbnailImagePath = readString()!!,
                        countFan = readInt(),
                        certStatus = readInt(),
                        isBlocking = readInt() != 0,
                        isFollow = readInt() != 0,
                        isFan = readInt() != 0,
                        isFanclub = readInt() != 0,
                        linkHomepage = readString(),
                        userFanId = readLong(),
                        coinsFree = readInt(),
                        coinsBilled = readInt(),
                        level = readInt(),
                        levelGoal = readLong(),
                        levelExp = readLong(),
                        gender = readInt(),
                        year = readInt(),
                        disableBoard = readInt() != 0,
                        isManager = readInt() != 0,
                        fanclubs = ArrayList<Fanclub>().let { list ->
                            repeat (readInt()) { list.add(Fanclub.CREATOR.createFromParcel(parcel)) }
                            list
                        },
                        superfanRank = SuperfanRank.valueOf(readString()!!),
                        nextSuperfanRank = SuperfanRank.valueOf(readString()!!),
                        superfanStatus = if (readInt() == 0) null else SuperfanStatus.CREATOR.createFromParcel(parcel),
                        medals = readLong(),
                        isSmsVerified = readInt() != 0,
                        vipRank = VipRank.CREATOR.createFromParcel(parcel),
                        badge = if (readInt() == 0) null else UserBadge.CREATOR.createFromParcel(parcel)
                )
            }
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<User> = Creator()

        /**
         * A null array yields an empty list, and entries that are not JSON objects are skipped
         * rather than failing the whole parse.
         */
        @JvmStatic
        fun toUsers(array: JSONArray?): ArrayList<User> {
            val users = ArrayList<User>()
            array?.let { arrayJSON ->
                val max = arrayJSON.length()
                for (i in 0 until max) {
                    val objJSON: JSONObject? = arrayJSON.optJSONObject(i)
                    objJSON?.let { users.add(User(objJSON)) }
                }
            }
            return ArrayList(users)
        }

        @JvmStatic
        fun toUsersMap(array: JSONArray): jq7<User?> {
            val max = array.length()
            val users = jq7<User?>(max)
            for (i in 0 until max) {
                val objJSON: JSONObject? = array.optJSONObject(i)
                // Entries that are not JSON objects are skipped; each parsed user is put under its
                // own id.
                if (objJSON != null) {
                    User(objJSON).let { user ->
                        users.put(user.id, user)
                    }
                }
            }
            return users
        }
    }
}

/**
 * Wraps org.json's optString, which returns an empty string for a missing key, so that an empty or
 * missing value comes back as null. Inside the body the member optString takes precedence over
 * this extension, so there is no recursion. It is imported above as optStringOrNull to keep that
 * name apart from the member call.
 */
internal fun JSONObject.optString(key: String): String? {
    return optString(key).run { if (isNotEmpty()) this else null }
}

/**
 * Returns the first non-empty value among the keys, in the order given, or null when none has one
 * or no keys are passed. For example, with "user_name" empty and "name": "abc", the result is
 * "abc".
 */
internal fun JSONObject.optStrings(vararg keys: String): String? {
    for (key in keys) {
        val result = optString(key)

        if (result.isNullOrEmpty()) {
            continue
        } else {
            return result
        }
    }

    return null
}
