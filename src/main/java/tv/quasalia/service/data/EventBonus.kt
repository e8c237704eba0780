/*
 * EventBonus holds a multiplier and an end time in seconds, built either from a JSONObject or from
 * a Parcel, and formats that end time for display.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class EventBonus(
        val multiplierValue: Float,
        val end: Long
) : Parcelable {
    override fun describeContents(): Int = 0

    fun formatEndTime(): String {
        val cal = Calendar.getInstance()
        // end is in seconds and is scaled to milliseconds, so 90 becomes 90000 ms. The kk pattern
        // shows hours 1 to 24, so midnight prints as 24.
        cal.timeInMillis = end * 1000L
        val df = SimpleDateFormat("MM/dd kk:mm", Locale.US)
        return df.format(cal.time)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(multiplierValue)
        dest.writeLong(end)
    }

    /**
     * Missing keys give a multiplier of 0.0 and an end of -1.
     */
    constructor(obj: JSONObject): this(
            obj.optDouble("multiplier_value", 0.0).toFloat(),
            obj.optLong("end", -1L)) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventBonus> = object: Parcelable.Creator<EventBonus> {
            // Reads the fields in the same order writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel): EventBonus = EventBonus(
                    parcel.readFloat(),
                    parcel.readLong()
            )

            override fun newArray(size: Int): Array<EventBonus?> = arrayOfNulls(size)
        }
    }
}
