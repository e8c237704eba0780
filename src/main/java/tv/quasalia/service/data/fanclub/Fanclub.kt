/*
 * Holds a fan club's profile and can travel through a Parcel, with writeToParcel and the Parcel
 * constructor keeping the same field order. The club's page URL is derived lazily from id, and
 * Role maps a numeric role id to an enum.
 */
package tv.quasalia.service.data.fanclub

import android.os.Parcel
import android.os.Parcelable
import tv.quasalia.service.data.Movie

data class Fanclub(
    val id: Long = -1,
    val userId: Long = -1,
    var name: String = "",
    var ownerName: String = "",
    var memo: String = "",
    var iconUrl: String = "",
    var memberCount: Int = -1,
    var movie: Movie? = null,
    val typicalProductId: String = "",
    val typicalProductCoinback: Int = -1
): Parcelable {
    /**
     * Reads the fields in writeToParcel's order, and a null string comes back as an empty string.
     */
    constructor(source: Parcel): this(
        source.readLong(),
        source.readLong(),
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readInt(),
        source.readParcelable<Movie>(Movie::class.java.classLoader),
        source.readString() ?: "",
        source.readInt()
    )

    /**
     * Computed once on first access from id, which is a val, so the URL can't go out of step with
     * it.
     */
    val fanclubUrl: String by lazy { makeUrl(id) }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(userId)
        dest.writeString(name)
        dest.writeString(ownerName)
        dest.writeString(memo)
        dest.writeString(iconUrl)
        dest.writeInt(memberCount)
        dest.writeParcelable(movie, 0)
        dest.writeString(typicalProductId)
        dest.writeInt(typicalProductCoinback)
    }

    companion object {
        fun makeUrl(id: Long): String {
            // ROOT locale keeps the id in plain ASCII digits, so id 42 gives a path ending in
            // /fc/42.
            return String.format(java.util.Locale.ROOT, "%s/fc/%d", "https://livestream.example", id)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Fanclub> = object: Parcelable.Creator<Fanclub> {
            override fun createFromParcel(source: Parcel): Fanclub {
                return Fanclub(source)
            }

            override fun newArray(size: Int): Array<Fanclub?> = arrayOfNulls(size)
        }
    }

    enum class Role(val id: Int) {
        MEMBER(0),
        OWNER(1);

        companion object {
            /**
             * Unknown ids fall back to MEMBER, so make(5) gives MEMBER.
             */
            fun make(id: Int): Role = values().firstOrNull { it.id == id } ?: MEMBER
        }
    }
}
