/*
 * Models one superfan course: a type, its label and an optional list of goal items, read from JSON
 * or moved through a Parcel. The JSON path builds each item with SuperfanCourseItem's JSON
 * constructor. The Parcel path writes each item with that item's writeToParcel and reads it back
 * through SuperfanCourseItem.CREATOR, so both classes must keep matching field orders.
 */
package tv.quasalia.service.data.fanrank

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONArray
import org.json.JSONObject

data class SuperfanCourse(
    val type: Int, // 코스 타입
    val typeLabel: String, // 타입 문구
    val details: List<SuperfanCourseItem>? // 세부항목
) : Parcelable {
    constructor(obj: JSONObject) : this(
        type = obj.optInt("type", 0),
        typeLabel = obj.optString("type_label"),
        details = parseDetails(obj.optJSONArray("details"))
    )

    companion object {
        // A missing array yields null rather than an empty list, and entries that are not JSON
        // objects are skipped.
        private fun parseDetails(array: JSONArray?): ArrayList<SuperfanCourseItem>? {
            if (array == null) return null

            val result = arrayListOf<SuperfanCourseItem>()
            (0 until array.length()).forEach { i ->
                val obj = array.optJSONObject(i)
                if (obj != null) {
                    result.add(SuperfanCourseItem(obj))
                }
            }
            return result
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<SuperfanCourse> {
            override fun createFromParcel(parcel: Parcel): SuperfanCourse {
                val type = parcel.readInt()
                // typeLabel is non-null, so the string written for it is never null.
                val typeLabel = parcel.readString()!!
                // A 0 flag marks a null list, which keeps it apart from an empty one; otherwise a
                // size and that many items follow.
                val details = if (parcel.readInt() == 0) {
                    null
                } else {
                    val detailsSize = parcel.readInt()
                    ArrayList<SuperfanCourseItem>(detailsSize).apply {
                        (0 until detailsSize).forEach {
                            add(SuperfanCourseItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                return SuperfanCourse(type, typeLabel, details)
            }

            override fun newArray(size: Int): Array<SuperfanCourse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(typeLabel)
        if (details == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(details.size)
            details.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
}
