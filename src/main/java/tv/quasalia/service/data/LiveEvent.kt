/*
 * Holds the settings of one live event, built either from a server JSON object or from a Parcel,
 * and hands its banner image and link to the Banner interface. The Parcel constructor reads the
 * fields in the same order that writeToParcel writes them. isEmpty and isShowCategories are
 * computed once, when the object is built, from title, kind, rankDisplay and eventTarget.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import tv.quasalia.util.JsonUtils

data class LiveEvent(val id: Long = -1,
                     val categoryId: Int = -1,
                     val kind: Int = KIND_NONE,
                     val eventTarget: Int = TARGET_LIVE_EVENT,
                     val rankDisplay: Boolean = false,
                     val title: String = "",
                     val banner: String = "",
                     val link: String = "",
                     val multiplierValue: Float = 1f,
                     val multiplierExpire: Long = Long.MAX_VALUE,
                     val resultLink: String = "",
                     val end: Long = 0L,
                     val thumbnail: String = "",
                     val rankBonusValue: Float = 0.0f
) : Parcelable, Banner {

    /**
     * With the default title of "", an event built with no arguments counts as empty.
     */
    val isEmpty = title.isEmpty()

    val isShowCategories: Boolean = when (kind) {
        // Because && binds tighter than ||, this is true whenever rankDisplay is true, or when the
        // target is TARGET_BOTH_EVENT. For example, rankDisplay false with target 1 gives false,
        // and rankDisplay true with target 1 gives true.
        KIND_LIVE_DEFAULT_EVENT -> !rankDisplay && eventTarget == TARGET_BOTH_EVENT || rankDisplay
        // A team event shows categories only when it targets both live and movie.
        KIND_LIVE_TEAM_EVENT -> eventTarget == TARGET_BOTH_EVENT
        else -> false
    }

    companion object {

        const val KIND_NONE = -1
        const val KIND_LIVE_DEFAULT_EVENT = 0
        const val KIND_LIVE_TEAM_EVENT = 1
        /** KIND_LIVE_TEAM_EVENT under the name the live screens read. */
        val KIND_TEAM_EVENT: Int get() = KIND_LIVE_TEAM_EVENT
        const val TARGET_LIVE_EVENT = 1
        const val TARGET_MOVIE_EVENT = 2
        const val TARGET_BOTH_EVENT = 3

        @JvmField
        var CREATOR: Parcelable.Creator<LiveEvent> = object : Parcelable.Creator<LiveEvent> {
            override fun createFromParcel(parcel: Parcel): LiveEvent {
                return LiveEvent(parcel)
            }

            override fun newArray(size: Int): Array<LiveEvent?> {
                return Array(size) { null }
            }
        }
    }

    /**
     * Reads must follow writeToParcel's order exactly. rankDisplay arrives as the int 1 or 0, and
     * null strings become "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() == 1,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readFloat(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readFloat()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the parcel format that the Parcel constructor reads back, so any change
     * must be made in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(categoryId)
        parcel.writeInt(kind)
        parcel.writeInt(eventTarget)
        parcel.writeInt(if (rankDisplay) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(banner)
        parcel.writeString(link)
        parcel.writeFloat(multiplierValue)
        parcel.writeLong(multiplierExpire)
        parcel.writeString(resultLink)
        parcel.writeLong(end)
        parcel.writeString(thumbnail)
        parcel.writeFloat(rankBonusValue)
    }

    override val bannerImageUrl: String
        get() = banner

    override val bannerLinkUrl: String
        get() = link

    /**
     * Missing keys fall back to -1 for id, category and kind. event_target also falls back to -1,
     * not to the primary default TARGET_LIVE_EVENT. The multiplier falls back to 1.0 and is
     * narrowed from double to float, and the expiry falls back to Long.MAX_VALUE.
     */
    constructor(obj: JSONObject) : this(
        obj.optLong("id", -1L),
        obj.optInt("category_id", -1),
        obj.optInt("kind", -1),
        obj.optInt("event_target", -1),
        obj.optBoolean("rank_display", false),
        JsonUtils.optString(obj, "title"),
        JsonUtils.optString(obj, "banner"),
        JsonUtils.optString(obj, "link"),
        obj.optDouble("multiplier_value", 1.0).toFloat(),
        obj.optLong("multiplier_expire", Long.MAX_VALUE),
        JsonUtils.optString(obj, "result_link"),
        obj.optLong("end", 0L),
        JsonUtils.optString(obj, "thumbnail"),
        obj.optDouble("rank_bonus_value", 0.0).toFloat()
    )
}
