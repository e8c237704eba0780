/*
 * Holds a movie's thumbnail data and creates it from an org.json object, from a Parcel, or through
 * Moshi. The JSON constructor turns the Unix-seconds published value into a yyyy/MM/dd string. The
 * Parcel constructor and writeToParcel must use the same field order. The companion recreates
 * instances from parcels and serializes lists back to JSON.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@JsonClass(generateAdapter = true)
data class MovieThumbnail(
        var id: Long = -1L,
        var secret: String? = null,

        @Json(name = "thumbnail_url")
        var thumbnailUrl: String? = null,

        var published: String? = null,
        var title: String? = null) : Data(), Parcelable {

    /**
     * Missing keys give -1 for id and empty strings for text, and a null object gives null text
     * fields. An absent published key makes optLong return 0, so the date string is formatted from
     * the epoch.
     */
    constructor(obj: JSONObject?) : this(
            obj?.optLong("id", -1) ?: -1,
            obj?.optString("secret", ""),
            obj?.optString("thumbnail_url", ""),
            convertingTime(obj?.optLong("published")),
            obj?.optString("title", ""))

    /**
     * Reads in the exact order writeToParcel writes: id, secret, thumbnailUrl, published, title.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.id)
        parcel.writeString(this.secret)
        parcel.writeString(this.thumbnailUrl)
        parcel.writeString(this.published)
        parcel.writeString(this.title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MovieThumbnail> {

        private const val PUBLISHED_FORMAT = "yyyy/MM/dd"

        override fun createFromParcel(parcel: Parcel): MovieThumbnail {
            return MovieThumbnail(parcel)
        }

        override fun newArray(size: Int): Array<MovieThumbnail?> {
            return arrayOfNulls(size)
        }

        /**
         * Multiplies seconds by 1000 to get Date's milliseconds and formats in the default time
         * zone, so 86400 gives 1970/01/02 in UTC. Null input returns null.
         */
        fun convertingTime(unix: Long?): String? {
            unix?.let {
                val date = Date(it * 1000)
                return SimpleDateFormat(PUBLISHED_FORMAT, Locale.US).format(date)
            }
            return null
        }

        /**
         * Builds a new Moshi on every call with the reflective Kotlin factory added last, and
         * serializes the list as List<MovieThumbnail>. Returns an empty string if toJson gives
         * null.
         */
        fun movieListToJson(movieThumbnailList: List<MovieThumbnail>): String {
            val builder = Moshi.Builder()
            builder.addLast(KotlinJsonAdapterFactory())
            return builder.build()
                    .adapter<List<MovieThumbnail>>(Types.newParameterizedType(List::class.java, MovieThumbnail::class.java), Util.NO_ANNOTATIONS, null)
                    .toJson(movieThumbnailList) ?: ""
        }
    }
}
