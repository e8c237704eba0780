/*
 * Models a VIP rank and rank group that sort by rank first and group second, decode from integer
 * JSON ids through Moshi adapters, and parcel by enum name. Unknown JSON ids fall back to Entry or
 * None, and the static fromJson helper parses an org.json object through its string form.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson
import org.json.JSONObject
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@JsonClass(generateAdapter = true)
data class VipRank(
    val rank: Rank,
    @Json(name = "rank_group")
    val group: Group
) : Comparable<VipRank>, Parcelable {
    override fun compareTo(other: VipRank): Int {
        // Compares rank, then group, returning the first nonzero result; enums compare by
        // declaration order, so Entry < Diamond and None < Vip < VVip. Example: Gold/None against
        // Silver/VVip is positive because rank decides before group is checked.
        arrayOf<(VipRank) -> Comparable<*>?>(VipRank::rank, VipRank::group).forEach { field ->
            compareValues(field(this), field(other)).takeIf { it != 0 }?.let {
                return it
            }
        }

        return 0
    }

    /**
     * Both conditions must hold: Advance with Vip has a badge, while Normal with VVip or Gold with
     * None does not.
     */
    val hasBadge: Boolean
       get() = rank !in listOf(Rank.Entry, Rank.Normal) && group != Group.None

    enum class Rank(val id: Int) {
        Entry(1), Normal(2), Advance(3), Pro(4),
        Bronze(5), Silver(6), Gold(7), Platinum(8), Sapphire(9),
        Ruby(10), Emerald(11), Diamond(12);

        companion object {
            /**
             * Returns Entry for any unlisted id, so an unknown rank does not fail decoding.
             */
            fun fromId(id: Int): Rank =
                entries.find { it.id == id } ?: Rank.Entry

            class Adapter {
                @FromJson
                fun fromJson(value: Int): Rank = fromId(value)
                @ToJson
                fun toJson(value: Rank): Int = value.id
            }
        }
    }

    enum class Group(val id: Int) {
        None(-1), Vip(0), VVip(1);

        companion object {
            /**
             * Unknown ids map to None, which also turns hasBadge off.
             */
            fun fromId(id: Int): Group =
                entries.find { it.id == id } ?: Group.None

            class Adapter {
                @FromJson
                fun fromJson(value: Int): Group = Group.fromId(value)
                @ToJson
                fun toJson(value: Group): Int = value.id
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes enum names, not ids; createFromParcel reads them back with valueOf in this same
        // order, so the two must stay in step.
        out.writeString(rank.name)
        out.writeString(group.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VipRank> {
            override fun createFromParcel(source: Parcel): VipRank = VipRank(
                rank = Rank.valueOf(source.readString()!!),
                group = Group.valueOf(source.readString()!!)
            )

            override fun newArray(size: Int): Array<VipRank?> = arrayOfNulls(size)
        }

        val DEFAULT = VipRank(VipRank.Rank.Entry, VipRank.Group.None)

        const val VIP_HELP_URL = "https://service.example/help/vip"

        // JSON adapter that maps Rank and Group through their ids
        private val adapter by lazy {
            // The id adapters are added first so they take priority for Rank and Group, and the
            // reflective Kotlin factory is appended last to build VipRank itself.
            val builder = Moshi.Builder()
            builder.add(Rank.Companion.Adapter())
            builder.add(Group.Companion.Adapter())
            builder.addLast(KotlinJsonAdapterFactory())
            builder.build().adapter(VipRank::class.java)
        }

        // Falls back to DEFAULT when parsing fails or yields nothing
        @JvmStatic
        fun fromJson(jsonObject: JSONObject): VipRank = runCatching {
            adapter.fromJson(jsonObject.toString())
        }.getOrNull() ?: VipRank.DEFAULT
    }
}
