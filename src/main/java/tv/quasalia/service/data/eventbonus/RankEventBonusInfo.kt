/*
 * Carries a streamer rank, its bonus and a table of per-rank bonuses, built either from JSON
 * through Moshi or from a Parcel. The rank and bonus pair is exposed only as the derived current
 * entry, while the table holds the list found under rank_bonus_data_list. Writing to and reading
 * from a Parcel must keep the same order: rank name, bonus, table size, then each table entry.
 */
package tv.quasalia.service.data.eventbonus

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONObject
import tv.quasalia.service.data.moshi.adapter.StreamerRankAdapter
import tv.quasalia.service.data.streamerrank.StreamerRank
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@JsonClass(generateAdapter = true)
data class RankEventBonusInfo(
    private val rank: StreamerRank,
    private val bonus: Float,
    @Json(name = "rank_bonus_data_list")
    val table: List<RankEventBonus>
): Parcelable {
    /**
     * Built at construction from rank and bonus, so it is not written to the Parcel but is rebuilt
     * when createFromParcel calls the constructor.
     */
    val current: RankEventBonus = RankEventBonus(rank, bonus)

    companion object {
        // Returns null when the JSON can't be parsed into a RankEventBonusInfo.
        @JvmStatic
        fun fromJson(jsonObject: JSONObject): RankEventBonusInfo? {
            val builder = Moshi.Builder()
            // The rank field needs StreamerRankAdapter, and KotlinJsonAdapterFactory is added last
            // so that the custom adapter is consulted before it.
            builder.add(StreamerRankAdapter())
            builder.addLast(KotlinJsonAdapterFactory())
            val adapter = builder.build().adapter(RankEventBonusInfo::class.java)
            return runCatching {
                adapter.fromJson(jsonObject.toString())
            }.getOrNull()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RankEventBonusInfo> =
            object: Parcelable.Creator<RankEventBonusInfo> {
                override fun createFromParcel(source: Parcel): RankEventBonusInfo {
                    return RankEventBonusInfo(
                        StreamerRank.valueOf(source.readString()!!),
                        source.readFloat(),
                        ArrayList<RankEventBonus>().apply {
                            // This is the count written by writeToParcel, and a count of 0 leaves
                            // the table empty.
                            var i = source.readInt()
                            while(i != 0) {
                                add(RankEventBonus.CREATOR.createFromParcel(source))
                                --i
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<RankEventBonusInfo?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rank.name)
        dest.writeFloat(bonus)
        dest.writeInt(table.size)
        table.forEach { it.writeToParcel(dest, flags) }
    }
}
