/*
 * Models a scheduled live broadcast with an id, a start time in epoch milliseconds, a title and a
 * User. It can be built from a JSON object, from a JSON array through toList, or from a Parcel.
 * The JSON path converts start from seconds to milliseconds. writeToParcel and the Parcel
 * constructor must keep the same field order. equalsDate and equalsTime compare start times in the
 * device's default time zone.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable

import java.util.Calendar

import org.json.JSONArray
import org.json.JSONObject

import tv.quasalia.util.optStringOrDefault

data class LiveSchedule @JvmOverloads constructor(
        var id: Long = DEAULT_ID,
        var start: Long = DEAULT_START,
        var title: String = "",
        var user: User
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them. A null title becomes empty, and a
     * missing user becomes User(-1).
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString() ?: "",
            parcel.readParcelable<User>(User::class.java.classLoader) ?: User(-1)
    )

    /**
     * Arguments are evaluated in order, so id is read before "id" is removed from the caller's own
     * source object, and the rest of that object goes to User. A caller-supplied start other than
     * -1 replaces the JSON value.
     */
    constructor(source: JSONObject, start: Long = DEAULT_START): this(
        id = source.optLong("id", DEAULT_ID),
        start = if (start == -1L) source.optLong("start", DEAULT_START) else start,
        title = source.optStringOrDefault("title"),
        user = User(source.also {
            it.remove("id")
        })
    ) {
        // Any start other than -1 is treated as seconds, even one passed in by the caller, so 1500
        // becomes 1500000. A missing start stays -1.
        if (this.start != DEAULT_START) {
            // seconds to milliseconds
            this.start *= 1000
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveSchedule) return false
        if (id != other.id) return false
        if (start != other.start) return false
        if (title != other.title) return false
        if (user != other.user) return false
        return true
    }

    /**
     * True when both starts fall on the same calendar day in the default time zone, checking year,
     * month and day of month.
     */
    fun equalsDate(target: LiveSchedule): Boolean {
        val calendarA = Calendar.getInstance().apply {
            timeInMillis = start
        }
        val calendarB = Calendar.getInstance().apply {
            timeInMillis = target.start
        }
        return when {
            (calendarA.get(Calendar.YEAR) != calendarB.get(Calendar.YEAR)) -> false
            (calendarA.get(Calendar.MONTH) != calendarB.get(Calendar.MONTH)) -> false
            (calendarA.get(Calendar.DATE) != calendarB.get(Calendar.DATE)) -> false
            else -> true
        }
    }

    /**
     * Matches down to the minute: starts at 10:05:10 and 10:05:50 on the same day are equal,
     * because seconds and milliseconds are ignored.
     */
    fun equalsTime(target: LiveSchedule): Boolean {
        val calendarA = Calendar.getInstance().apply {
            timeInMillis = start
        }
        val calendarB = Calendar.getInstance().apply {
            timeInMillis = target.start
        }
        return when {
            (calendarA.get(Calendar.YEAR) != calendarB.get(Calendar.YEAR)) -> false
            (calendarA.get(Calendar.MONTH) != calendarB.get(Calendar.MONTH)) -> false
            (calendarA.get(Calendar.DATE) != calendarB.get(Calendar.DATE)) -> false
            (calendarA.get(Calendar.HOUR_OF_DAY) != calendarB.get(Calendar.HOUR_OF_DAY)) -> false
            (calendarA.get(Calendar.MINUTE) != calendarB.get(Calendar.MINUTE)) -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + user.hashCode()
        return result
    }

    override fun toString(): String {
        return "LiveSchedule(id=$id, start=$start, title=$title, user=$user)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(start)
        parcel.writeString(title)
        parcel.writeParcelable(user, flags)
    }

    companion object {
        const val DEAULT_ID = -1L
        const val DEAULT_START = -1L

        /**
         * A null array gives an empty list, and entries that are not JSON objects are skipped. The
         * same start is passed to every element's constructor.
         */
        fun toList(jsonArray: JSONArray?, start: Long = -1): List<LiveSchedule> {
            val liveSchedules = ArrayList<LiveSchedule>()
            jsonArray?.let {
                (0 until it.length()).forEach { index ->
                    it.optJSONObject(index)?.also { jsonObject ->
                        liveSchedules.add(LiveSchedule(jsonObject, start))
                    }
                }
            }
            return liveSchedules
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LiveSchedule> = object : Parcelable.Creator<LiveSchedule> {
            override fun createFromParcel(source: Parcel) = LiveSchedule(source)
            override fun newArray(size: Int) = kotlin.arrayOfNulls<LiveSchedule>(size)
        }
    }
}
