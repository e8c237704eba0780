/*
 * Common parcelable type for tag and channel entries. make puts all tag entries before all channel
 * entries, and returns an empty list for null JSON.
 */
package tv.quasalia.service.data

import android.os.Parcelable

import org.json.JSONObject

interface HomeMovie: Parcelable {

    companion object {
        fun make(json: JSONObject?): ArrayList<HomeMovie> {
            val movies: ArrayList<HomeMovie> = arrayListOf()
            json?.let {
                movies.addAll(TagMovie.CREATOR.toTagMovies(it.optJSONArray("tags")))
                movies.addAll(ChannelMovie.CREATOR.toChannelMovies(it.optJSONArray("channels")))
            }
            return movies
        }
    }

}
