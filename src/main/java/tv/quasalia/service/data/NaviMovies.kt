package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable
import unnamed.a56
import unnamed.l56

/**
 * Missing fields fall back to an empty movie list and updated = 0.
 */
@l56(generateAdapter = true)
data class NaviMovies(
        val movies: List<Movie> = emptyList(),
        val updated: Long = 0) {

    /**
     * Only Movie is Parcelable. NaviMovies itself is not.
     */
    data class Movie(
            val secret: String,
            @a56(name = "thumbnail_url")
            val thumbnailUrl: String,
            val kind: String = "") : Parcelable {

        /**
         * Write order must match the reads in Creator.createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(secret)
            dest.writeString(thumbnailUrl)
            dest.writeString(kind)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Movie> {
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
