/*
 * Holds a user's superfan courses, current rank and optional next rank. It is built either from a
 * JSON object through the companion parsers or from a Parcel through Creator. writeToParcel and
 * createFromParcel must keep the same order: course count, each course, rank name, a presence
 * flag, then the next rank name.
 */
package tv.quasalia.service.data.fanrank

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class SuperfanStatus(
    val courses: List<SuperfanCourse>,
    val superfanRank: SuperfanRank,
    val nextSuperfanRank: SuperfanRank?
) : Parcelable {

    constructor(obj: JSONObject) : this(
        parseCourses(obj),
        parseRank(obj),
        parseNextRank(obj)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many courses to read before the rank.
        dest.writeInt(courses.size)
        for (course in courses) {
            course.writeToParcel(dest, flags)
        }
        // Ranks travel by enum name, and valueOf on the reading side throws if the name matches no
        // entry.
        dest.writeString(superfanRank.name)
        // The 0/1 flag tells the reader whether a rank name follows.
        if (nextSuperfanRank == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(nextSuperfanRank.name)
        }
    }

    class Creator : Parcelable.Creator<SuperfanStatus> {
        override fun createFromParcel(parcel: Parcel): SuperfanStatus {
            val courseCount = parcel.readInt()
            val courses = mutableListOf<SuperfanCourse>()
            for (i in 0 until courseCount) {
                courses.add(SuperfanCourse.CREATOR.createFromParcel(parcel))
            }
            // The !! throws if the string read is null.
            val superfanRank = SuperfanRank.valueOf(parcel.readString()!!)
            val nextSuperfanRank = if (parcel.readInt() != 0) {
                SuperfanRank.valueOf(parcel.readString()!!)
            } else null
            return SuperfanStatus(courses, superfanRank, nextSuperfanRank)
        }

        override fun newArray(size: Int): Array<SuperfanStatus?> = arrayOfNulls(size)
    }

    companion object {
        private fun parseCourses(obj: JSONObject): List<SuperfanCourse> {
            // A missing or non-array "courses" key gives an empty list.
            val array = obj.optJSONArray("courses")
            return array?.let {
                val courses = mutableListOf<SuperfanCourse>()
                for (i in 0 until it.length()) {
                    // Items that are not objects are skipped, so [{...}, 5] yields one course.
                    it.optJSONObject(i)?.also { c ->
                        courses.add(SuperfanCourse(c))
                    }
                }
                courses
            } ?: listOf()
        }

        private fun parseRank(obj: JSONObject): SuperfanRank {
            val rankIndex = obj.optInt("superfan_rank", 0)
            // A missing superfan_rank means index 0; an out-of-range index means NONE.
            return SuperfanRank.entries.getOrElse(rankIndex) { SuperfanRank.NONE }
        }

        private fun parseNextRank(obj: JSONObject): SuperfanRank? {
            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // gives no next rank.
            if (obj.isNull("next_superfan_rank")) return null
            val index = obj.optInt("next_superfan_rank", 0)
            // Unlike parseRank, an out-of-range index gives null rather than NONE; for example, 99
            // gives null.
            return SuperfanRank.entries.getOrNull(index)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SuperfanStatus> = Creator()
    }
}
