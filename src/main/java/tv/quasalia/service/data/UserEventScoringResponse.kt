/*
 * Holds one page of scoring events and a flag for whether more follow, decoded from JSON by Moshi
 * and passed between Android components as a Parcelable. The parcel layout is the event count,
 * then each event in list order, then hasNext as an int, and createFromParcel must read in exactly
 * that order.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserEventScoringResponse (
    val events: List<ScoringLiveEvent>,
    @Json(name = "has_next")
    val hasNext: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserEventScoringResponse> {
            override fun createFromParcel(`in`: Parcel): UserEventScoringResponse {
                val size = `in`.readInt()
                val events = ArrayList<ScoringLiveEvent>(size)
                for (i in 0 until size) {
                    events.add(ScoringLiveEvent.CREATOR.createFromParcel(`in`))
                }
                return UserEventScoringResponse(
                    events = events,
                    hasNext = `in`.readInt() != 0
                )
            }
            override fun newArray(size: Int): Array<UserEventScoringResponse?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(events.size)
        for (event in events) {
            event.writeToParcel(out, flags)
        }
        // Written as 1 or 0, because the reader treats any nonzero int as true.
        out.writeInt(if (hasNext) 1 else 0)
    }
}
