/*
 * Groups movies under a tag, parcels the tag and its movie list, and turns a JSON array of tag
 * elements into entries. Each element yields a header entry with an empty list. When the element
 * has a non-empty "movies" array, a second entry follows holding those movies.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONArray

data class TagMovie(
    var tag: Tag,
    var movies: ArrayList<Movie> = arrayListOf()
): HomeMovie {

    /**
     * Reads the tag, then the typed movie list, matching writeToParcel; a null from either read
     * throws.
     */
    constructor(parcel: Parcel): this(
        parcel.readParcelable(Tag::class.java.classLoader)!!,
        parcel.createTypedArrayList(Movie.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(tag, flags)
        parcel.writeTypedList(movies)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TagMovie> {

        override fun createFromParcel(parcel: Parcel): TagMovie {
            return TagMovie(parcel)
        }

        override fun newArray(size: Int): Array<TagMovie?> {
            return arrayOfNulls(size)
        }

        fun toTagMovies(array: JSONArray?): ArrayList<TagMovie> {
            val tagMovies: ArrayList<TagMovie> = arrayListOf()
            array?.let { jTags ->
                for (i in 0 until jTags.length()) {
                    val json = jTags.optJSONObject(i) ?: continue
                    // Elements that are not objects, or lack a "tag" object, produce nothing.
                    val jTag = json.optJSONObject("tag") ?: continue
                    val tag = Tag(jTag)
                    tagMovies.add(TagMovie(tag))
                    // An empty or absent "movies" array leaves only the header. A non-empty array
                    // whose entries are all non-objects still adds a second entry with an empty
                    // list.
                    json.optJSONArray("movies")?.takeIf { it.length() > 0 }?.let { jMovies ->
                        val movies: ArrayList<Movie> = arrayListOf()
                        for (j in 0 until jMovies.length()) {
                            jMovies.optJSONObject(j)?.let { movies.add(Movie(it))
                            }
                        }
                        tagMovies.add(TagMovie(tag, movies))
                    }
                }
            }
            return tagMovies
        }
    }

}
