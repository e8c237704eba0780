/*
 * Describes a channel that can be built from a JSON object or a Parcel and written back to a
 * Parcel. A shared static cache keyed by id holds the latest list passed to update, and
 * Factory.make only forwards to the JSON constructor. terms, entry and hasRanking are var and are
 * set after construction on the JSON path.
 */
package tv.quasalia.service.data

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import java.util.HashMap
import org.json.JSONObject
import tv.quasalia.util.optBooleanInt
import tv.quasalia.util.optColor
import tv.quasalia.util.optStringOrDefault

data class Channel(
    val id   : Int           = -1,
    val name : String        = "",
    val color: Int           = Color.WHITE,
    val color2: Int          = Color.WHITE,
    val cover: String        = "",
    val guide: String        = "",
    val link : String        = "",
    val icon : String        = "",
    var terms: String        = "",
    var entry: String        = "",
    var hasRanking: Boolean  = false
    ) : Parcelable
{
    companion object {
        @JvmField
        val cache: HashMap<Int, Channel> = HashMap()

        @JvmStatic
        fun update(data: List<Channel>) {
            this.cache.clear()
            data.forEach { ch -> this.cache[ch.id] = ch  }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Channel> = object : Parcelable.Creator<Channel> {
            override fun createFromParcel(source: Parcel): Channel {
                return Channel(source)
            }

            override fun newArray(size: Int): Array<Channel?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Factory {
        companion object {
            @JvmStatic
            fun make(source: JSONObject): Channel {
                return Channel(source)
            }
        }
    }

    // Fields must be read in exactly the order writeToParcel writes them; null strings become
    // empty, and hasRanking comes back true only for the int 1.
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString().orEmpty(),
            source.readInt(),
            source.readInt(),
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            1 == source.readInt()
    )

    // A missing id yields 0 here, not the -1 default, and optColor is passed Color.BLACK, while
    // the primary-constructor colour defaults are WHITE.
    constructor(source: JSONObject) : this(
            source.optInt("id"),
            optStringOrDefault(source, "name"),
            optColor(source, "color", Color.BLACK),
            optColor(source, "color2", Color.BLACK),
            optStringOrDefault(source, "cover"),
            optStringOrDefault(source, "guide"),
            optStringOrDefault(source, "link"),
            optStringOrDefault(source, "icon_url")
    ) {
        // terms and entry change only when their key exists; otherwise they keep the empty
        // default.
        if(source.has("terms"))
            terms = optStringOrDefault(source, "terms")
        if(source.has("entry"))
            entry = optStringOrDefault(source, "entry")

        hasRanking = optBooleanInt(source, "has_ranking", true)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
        writeInt(color)
        writeInt(color2)
        writeString(cover)
        writeString(guide)
        writeString(link)
        writeString(icon)
        writeString(terms)
        writeString(entry)
        writeInt(if(hasRanking) 1 else 0)
    }
}
