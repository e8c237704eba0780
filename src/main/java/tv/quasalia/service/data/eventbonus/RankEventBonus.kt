/*
 * Ties a StreamerRank to a bonus value, parsed from JSON with Moshi and passed through a Parcel.
 * The rank goes into the parcel as its name string. CREATOR rebuilds it with StreamerRank.valueOf,
 * so the name written and the name read must match.
 */
package tv.quasalia.service.data.eventbonus

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

import tv.quasalia.service.data.moshi.adapter.StreamerRankAdapter
import tv.quasalia.service.data.streamerrank.StreamerRank

import unnamed.JsonClass
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class RankEventBonus(
        val rank: StreamerRank,
        val bonus: Float
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RankEventBonus>{
            override fun createFromParcel(parcel: Parcel): RankEventBonus {
                return RankEventBonus(
                        StreamerRank.valueOf(parcel.readString()!!),
                        parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<RankEventBonus?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun fromJson(jsonObject: JSONObject): RankEventBonus? {
            val builder = Moshi.Builder()
            // Moshi checks adapters in the order they are added, so StreamerRankAdapter handles
            // the rank before the reflective KotlinJsonAdapterFactory builds the rest of
            // RankEventBonus.
            builder.add(StreamerRankAdapter())
            builder.add(KotlinJsonAdapterFactory())
            val adapter = builder.build().adapter(RankEventBonus::class.java)

            // 파싱 실패 시 null
            return runCatching { adapter.fromJson(jsonObject.toString()) }.getOrNull()
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run{
        // Writes rank before bonus, matching CREATOR's read order.
        writeString(rank.name)
        writeFloat(bonus)
    }
}
