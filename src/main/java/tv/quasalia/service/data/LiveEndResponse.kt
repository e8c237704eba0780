/*
 * Holds the server's reply when a live stream ends. It is decoded from JSON by a Moshi adapter and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR must keep the same
 * field order: a presence flag and size for the id list, then the coin count, then two booleans
 * stored as ints.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONObject
import com.squareup.moshi.Moshi
import unnamed.AppUtils

@JsonClass(generateAdapter = true)
data class LiveEndResponse(

    // 予約枠ライブ中枠
    @Json(name = "live_schedule_ids") val liveScheduleIds: List<Long>? = listOf(),

    //付与コイン数
    @Json(name = "bonus_coin") val bonusCoin: Long = 0,

    // 今後も配信に挑戦したい
    @Json(name = "is_recruitable") val isRecruitable: Boolean = false,

    // ライブアーカイブ公開告知対象者
    @Json(name = "is_archive_available") val isArchiveAvailable: Boolean = false

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveEndResponse> = object : Parcelable.Creator<LiveEndResponse> {
            // Fields are read back in the order writeToParcel wrote them. A leading 0 gives a null
            // id list; otherwise the next int is the count, so 1, 2, 5, 9 becomes [5, 9].
            override fun createFromParcel(parcel: Parcel): LiveEndResponse =
                LiveEndResponse(
                    if (parcel.readInt() == 0) null
                    else (0 until (parcel.readInt())).map { parcel.readLong() }.toMutableList(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )

            override fun newArray(size: Int): Array<LiveEndResponse?> = arrayOfNulls(size)
        }

        fun fromJson(jsonObject: JSONObject): LiveEndResponse? {
            val factory = Moshi.Builder()
            val adapter = AppUtils.buildRequest(factory, factory, LiveEndResponse::class.java)
            // Parse failures yield null instead of propagating
            return runCatching { adapter.fromJson(jsonObject.toString()) as LiveEndResponse? }.getOrNull()
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A null list writes only the 0 flag, so the reader never looks for a size.
            liveScheduleIds?.also {
                writeInt(1)
                writeInt(it.size)
                it.forEach { id -> writeLong(id) }
            } ?: run {
                writeInt(0)
            }
            writeLong(bonusCoin)
            // Booleans are written as 1 or 0 and read back by checking for nonzero.
            writeInt(if (isRecruitable) 1 else 0)
            writeInt(if (isArchiveAvailable) 1 else 0)
        }

    }

}
