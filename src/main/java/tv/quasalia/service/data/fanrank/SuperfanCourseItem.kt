/*
 * Describes one goal within a superfan course: a kind, its labels, and current and target values,
 * all parceled in a fixed order. requiredValue is target minus current, and isAchieved checks
 * current against target. With current 3 and target 5 it needs 2 more and is not achieved. With
 * current 6 the required value becomes -1 while isAchieved is true.
 */
package tv.quasalia.service.data.fanrank

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

data class SuperfanCourseItem(
    val kind: Int, // 종류
    val kindLabel: String, // 종류 문구
    val unitLabel: String, // 단위 문구
    val currentValue: Int, // 현재 값
    val targetValue: Int, // 목표 달성 값
) : Parcelable {
    constructor(obj: JSONObject) : this(
        kind = obj.optInt("kind", 0),
        kindLabel = obj.optString("kind_label"),
        unitLabel = obj.optString("unit_label"),
        currentValue = obj.optInt("current_value", 0),
        targetValue = obj.optInt("target_value", 0),
    )

    // 해당 목표 달성하기 위한 점수(뱃지, 팬지수 등)
    val requiredValue: Int
        get() = targetValue - currentValue

    // 목표를 달성했는지 검사
    val isAchieved: Boolean
        get() = currentValue >= targetValue

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SuperfanCourseItem> {
            override fun createFromParcel(parcel: Parcel): SuperfanCourseItem {
                // Reads the fields in the exact order writeToParcel writes them: kind, both
                // labels, current, then target.
                return SuperfanCourseItem(
                    kind = parcel.readInt(),
                    kindLabel = parcel.readString()!!,
                    unitLabel = parcel.readString()!!,
                    currentValue = parcel.readInt(),
                    targetValue = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SuperfanCourseItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(kind)
            writeString(kindLabel)
            writeString(unitLabel)
            writeInt(currentValue)
            writeInt(targetValue)
        }
    }
}
