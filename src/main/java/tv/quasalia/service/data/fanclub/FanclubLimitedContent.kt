/*
 * Holds one fanclub-limited item: a kind plus an optional movie and an optional image, built
 * either from a JSON object or from a Parcel. writeToParcel and CREATOR must follow the same
 * order: id flag and id, kind name, movie flag and movie, image flag and image.
 */
package tv.quasalia.service.data.fanclub

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.fanclub.FanclubMessage.Kind

data class FanclubLimitedContent(
    val id: Long? = -1,
    val kind: Kind,
    val movie: Movie? = null,
    val image: FanclubLimitedImage? = null
) : Parcelable {

    constructor(json: JSONObject?) : this(
        json?.optLong("id"),
        Kind.make(json?.optInt("kind") ?: Kind.MESSAGE.id),
        json?.optJSONObject("movie")?.let {
            Movie.fromJson(it)
        },
        json?.optJSONObject("image")?.let {
            FanclubLimitedImage(it)
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // An int flag (0 absent, 1 present) comes before each nullable field so that
        // createFromParcel knows whether to read a value.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        // Kind is stored by enum name and restored with valueOf.
        dest.writeString(kind.name)
        if (movie == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            movie.writeToParcel(dest, flags)
        }
        if (image == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FanclubLimitedContent> {
            override fun createFromParcel(source: Parcel): FanclubLimitedContent {
                return FanclubLimitedContent(
                    if (source.readInt() == 0) null else source.readLong(),
                    Kind.valueOf(source.readString()!!),
                    if (source.readInt() == 0) null else Movie.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else FanclubLimitedImage.CREATOR.createFromParcel(
                        source
                    )
                )
            }

            override fun newArray(size: Int): Array<FanclubLimitedContent?> {
                return arrayOfNulls(size)
            }

        }

    }
}
