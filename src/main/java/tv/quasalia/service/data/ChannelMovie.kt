/*
 * Pairs a channel with at most one movie as a parcelable HomeMovie, and flattens a JSON array of
 * channels into a list of such entries. For each channel the list gets a movie-less header entry,
 * then one entry per movie, then DummyData placeholders. Parceling writes and reads the channel
 * before the movie.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONArray
import org.json.JSONObject

data class ChannelMovie(
    var channel: Channel,
    var movie: Movie? = null
): HomeMovie {

    constructor(channel: Channel, json: JSONObject): this(channel,
        Movie.getMovie(json)
    )

    /**
     * Reads fields in the order writeToParcel writes them; the !! throws if the parcel yields a
     * null channel.
     */
    constructor(parcel: Parcel): this(
        parcel.readParcelable(Channel::class.java.classLoader)!!,
        parcel.readParcelable(Movie::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(channel, flags)
        parcel.writeParcelable(movie, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChannelMovie> {

        override fun createFromParcel(parcel: Parcel): ChannelMovie {
            return ChannelMovie(parcel)
        }

        override fun newArray(size: Int): Array<ChannelMovie?> {
            return arrayOfNulls(size)
        }

        /**
         * Elements that are not objects, or lack a "channel" object, are skipped entirely, with no
         * header and no movies; a null array gives an empty list.
         */
        fun toChannelMovies(array: JSONArray?): ArrayList<HomeMovie> {
            val channelMovies: ArrayList<HomeMovie> = ArrayList()
            array?.let { jArray ->
                val length = jArray.length()
                forLoop@ for (i in 0 until length) {
                    val json = jArray.optJSONObject(i) ?: continue@forLoop
                    val jChannel = json.optJSONObject("channel") ?: continue@forLoop
                    val channel = Channel(jChannel)
                    // Header entry with a null movie, placed ahead of this channel's movies.
                    channelMovies.add(ChannelMovie(channel))
                    // Counts only the movie objects actually added, because non-object entries in
                    // "movies" are skipped. For example, 4 movies need 2 placeholders to reach 6,
                    // while 0 movies get no padding.
                    var adLength = 0

                    json.optJSONArray("movies")?.let { moviesArray ->
                        for (j in 0 until moviesArray.length()) {
                            moviesArray.optJSONObject(j)?.let { jMovie ->
                                channelMovies.add(ChannelMovie(channel, jMovie))
                                adLength++
                            }
                        }
                    }

                    // Pad the channel's movies to a multiple of three with placeholders
                    while (adLength > 0 && adLength % 3 != 0) {
                        channelMovies.add(DummyData())
                        ++ adLength
                    }
                }
            }
            return channelMovies
        }
    }
}
