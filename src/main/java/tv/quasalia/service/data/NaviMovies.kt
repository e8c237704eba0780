/*
 * Moshi model for a list of movies with an update stamp, defaulting to an empty list and 0 when
 * absent. The nested Movie is Parcelable with its own creator, so writeToParcel and
 * createFromParcel must keep the order secret, thumbnailUrl, kind.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NaviMovies(
        val movies: List<Movie> = emptyList(),
        val updated: Long = 0) {

    data class Movie(
            val secret: String,
            @Json(name = "thumbnail_url")
            val thumbnailUrl: String,
            val kind: String = "") : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(secret)
            dest.writeString(thumbnailUrl)
            dest.writeString(kind)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Movie> {
            /**
             * Each read is forced non-null with !!, so a parcel holding a null string throws
             * NullPointerException here.
             */
            override fun createFromParcel(parcel: Parcel): Movie {
                return Movie(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Movie?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Movie> = Creator()
        }
    }
}
