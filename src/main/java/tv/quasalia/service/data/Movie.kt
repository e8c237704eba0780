/*
 * Models a movie entry and converts it between three forms: org.json objects from the server,
 * Android parcels, and a JSON list string built by Moshi. fromJson maps snake_case keys onto the
 * constructor and falls back to alternate keys or defaults when a key is absent. It then sets the
 * three music fields, which are not constructor parameters. toMovies and toMoviesMap run fromJson
 * over each object in an array, while writeToParcel and Creator.createFromParcel must keep the
 * same field order because a parcel carries no names.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import tv.quasalia.service.data.eventbonus.RankEventBonus
import tv.quasalia.service.data.moshi.adapter.ArrayListJsonAdapter
import tv.quasalia.service.data.moshi.adapter.DateJsonAdapter
import tv.quasalia.service.data.moshi.adapter.UriJsonAdapter
import tv.quasalia.util.optBooleanInt
import tv.quasalia.util.replaceTail
import unnamed.JsonClass
import com.squareup.moshi.Moshi
import unnamed.MovieMap
import unnamed.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Only constructor properties take part in the generated equals, hashCode, toString and copy, and
 * the music fields declared in the body do not. So copy() yields null music fields, and two movies
 * that differ only in music compare equal. The default visibility of 0 equals VISIBILITY_PRIVATE.
 */
@JsonClass(generateAdapter = true)
data class Movie(
        val id: Long = 0L,
        @JvmField val secret: String,
        @JvmField var memo: String? = null,
        val filePath: String? = null,
        @JvmField val comment: Int = 0,
        @JvmField val visibility: Int = 0,
        val created: Long = 0,
        val published: Long = 0,
        val isFaved: Boolean = false,
        val isFollow: Boolean = false,
        val isBlocked: Boolean = false,
        val movieFavId: Long = 0L,
        @JvmField val userId: Long = 0L,
        @JvmField val userName: String? = null,
        @JvmField val userProfileImagePath: String? = null,
        @JvmField val point: Long = 0L,
        val structuredTitle: StructuredTitle? = null,
        val event: LiveEvent? = null,
        val eventSessionStatus: EventSessionStatus = EventSessionStatus.NOT_JOINED,
        val eventRanking: Int = 0,
        @JvmField val commentCount: Long = 0L,
        val favCount: Long = 0L,
        val eventMovieCount: Long = 0L,
        val giftEnabled: Boolean = false,
        val eventBonus: EventBonus? = null,
        val eventCommentCount: Long = 0L,
        val eventPoint: Long = 0L,
        val team: LiveTeam? = null,
        val rankEventBonus: RankEventBonus? = null,
        val thumbnailUrl: String? = null) : Parcelable {
    /** The BGM the movie was made with (MusicMovieActivity; written from its caller): its title, artist and a link to it. */
    var musicTitle: String? = null
    var musicArtist: String? = null
    var musicLink: String? = null

    companion object {
        /**
         * Android looks up a parcelable's creator through a static field named CREATOR, which
         * JvmField exposes directly instead of through a companion getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Movie> = Movie.Creator()

        private const val VISIBILITY_PRIVATE = 0

        const val VISIBILITY_FAN = 10

        const val VISIBILITY_FANCLUB = 9

        /**
         * Keys come from the Moshi adapters, so they follow the Kotlin property names such as
         * userId rather than the snake_case keys that fromJson reads.
         */
        fun movieListToJson(list: List<Movie>): String =
            listAdapter.toJson(list)

        /** The name that the callers use for [fromJson]. */
        @JvmStatic
        fun getMovie(obj: JSONObject?): Movie = fromJson(obj!!)

        /**
         * Every field is read with an opt getter, so a missing or mistyped key gives a default
         * value instead of a JSONException.
         */
        fun fromJson(obj: JSONObject): Movie =
                with(obj) {
                    // The movie_id key wins, the id key is the fallback, and the id is 0 when both
                    // are absent.
                    val movieId = optLong("movie_id", optLong("id"))
                    val secret = optString("secret")
                    // Blank strings, including the empty string that optString returns for a
                    // missing key, become null here and in the other ifBlank reads.
                    val memo = optString("memo").ifBlank { null }
                    val filePath = optString("file").ifBlank { null }
                    val comment = optInt("comment", 0)
                    val visibility = optInt("visibility", 0)
                    val created = optLong("created", 0)
                    val published = optLong("published", 0)
                    // Flags may arrive either as JSON booleans or as 0/1 integers
                    val isFaved = optBoolean("is_faved") || optBooleanInt("is_faved")
                    val isFollow = optBoolean("is_follow") || optBooleanInt("is_follow")
                    val isBlocked = optBooleanInt("is_blocked")
                    val movieFavId = optLong("movie_fav_id", 0)
                    val userId = optLong("user_id", 0)
                    val userName = optString("user_name").ifBlank { null }
                    val userProfileImagePath = optString("profile_image_url").ifBlank { null }
                    val point = optLong("point", 0)
                    // An empty structured_title array counts as missing, so structuredTitle stays
                    // null instead of holding an empty title.
                    val structuredTitle = optJSONArray("structured_title")
                            ?.takeIf { it.length() > 0 }
                            ?.let { StructuredTitle.fromJsonArray(it) }
                    val event = optJSONObject("event")?.let { LiveEvent(it) }
                    // A missing event_session_status falls back to the numeric value of NOT_JOINED
                    // before conversion by fromValue.
                    val eventSessionStatus = EventSessionStatus.fromValue(optInt("event_session_status", EventSessionStatus.NOT_JOINED.value))
                    val eventRanking = optInt("event_ranking", 0)
                    // The comment key feeds both this count and the Int comment field. For
                    // example, {"comment": 3} with no comment_count gives comment = 3 and
                    // commentCount = 3. favCount below follows the same fav_count, then fav, then
                    // 0 order.
                    val commentCount = optLong("comment_count", optLong("comment", 0))
                    val favCount = optLong("fav_count", optLong("fav", 0))
                    val eventMovieCount = optLong("event_movie_count", 0)
                    val giftEnabled = optBoolean("gift_enabled", false)
                    val eventBonus = optJSONObject("event_bonus")?.let { EventBonus(it) }
                    val eventCommentCount = optLong("event_comment_count", 0)
                    val eventPoint = optLong("event_point", 0)
                    val team = optJSONObject("team")?.let { LiveTeam(jsonObject = it) }
                    val rankEventBonus = optJSONObject("event_rank_bonus")?.let { RankEventBonus.fromJson(it) }
                    // Without an explicit thumbnail the small thumbnail next to the movie file is used
                    val thumbnailUrl = optString("thumbnail_url", optString("file").replaceTail("/", "thumb_small"))
                    // Arguments are positional and must follow the constructor order, and swapping
                    // two neighbouring Long or String values would still compile. The music keys
                    // are applied afterwards because they live outside the constructor. When those
                    // keys are absent, the fields hold empty strings, not null.
                    Movie(movieId, secret, memo, filePath, comment, visibility, created, published, isFaved, isFollow, isBlocked, movieFavId, userId, userName, userProfileImagePath, point, structuredTitle, event, eventSessionStatus, eventRanking, commentCount, favCount, eventMovieCount, giftEnabled, eventBonus, eventCommentCount, eventPoint, team, rankEventBonus, thumbnailUrl)
                        .apply { musicTitle = optString("music_title"); musicArtist = optString("music_artist"); musicLink = optString("music_link") }
                }


        /**
         * The map is sized to the array length, and each object entry is stored under its parsed
         * id. Entries that are not JSON objects are skipped.
         */
        @Throws(JSONException::class)
        fun toMoviesMap(array: JSONArray): MovieMap =
            MovieMap(array.length()).also { map ->
                (0 until array.length()).forEach { i ->
                    array.optJSONObject(i)?.let {
                        Movie.fromJson(it).run { map.put(this.id, this) }
                    }
                }
            }

        /** The movies of a JSON array, in order; entries that are not JSON objects are skipped. */
        fun toMovies(array: JSONArray): List<Movie> =
            (0 until array.length()).mapNotNull { i -> array.optJSONObject(i)?.let { fromJson(it) } }

        /**
         * Built once when the companion initializes and then reused by movieListToJson. Moshi
         * consults adapters registered with add before the factory registered with addLast, so the
         * date, Uri and ArrayList adapters take precedence over the reflective Kotlin factory.
         */
        private val listAdapter =
            (
                Moshi.Builder().apply {
                    addLast(KotlinJsonAdapterFactory())
                    add(DateJsonAdapter())
                    add(UriJsonAdapter())
                    add(ArrayListJsonAdapter.Factory)
                }
            ).build()
                .adapter<List<Movie>>(
                    Types.newParameterizedType(
                        List::class.java,
                        Movie::class.java
                    ),
                    Util.NO_ANNOTATIONS,
                    null
                )
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each nullable nested object is
     * preceded by an Int flag, 0 for null and 1 for present, and booleans travel as 0/1 ints.
     */
    class Creator : Parcelable.Creator<Movie> {
        override fun createFromParcel(parcel: Parcel): Movie {
            val id = parcel.readLong()
            // writeToParcel always writes secret from a non-null property, so this !! holds for
            // parcels it produced.
            val secret = parcel.readString()!!
            val memo = parcel.readString()
            val filePath = parcel.readString()
            val comment = parcel.readInt()
            val visibility = parcel.readInt()
            val created = parcel.readLong()
            val published = parcel.readLong()
            val isFaved = parcel.readInt() != 0
            val isFollow = parcel.readInt() != 0
            val isBlocked = parcel.readInt() != 0
            val movieFavId = parcel.readLong()
            val userId = parcel.readLong()
            val userName = parcel.readString()
            val userProfileImagePath = parcel.readString()
            val point = parcel.readLong()
            val structuredTitle = if (parcel.readInt() == 0) null else StructuredTitle.CREATOR.createFromParcel(parcel)
            val event = if (parcel.readInt() == 0) null else LiveEvent.CREATOR.createFromParcel(parcel)
            // The status travels by constant name, so valueOf throws IllegalArgumentException for
            // a name that no longer exists in the enum.
            val eventSessionStatus = EventSessionStatus.valueOf(parcel.readString()!!)
            val eventRanking = parcel.readInt()
            val commentCount = parcel.readLong()
            val favCount = parcel.readLong()
            val eventMovieCount = parcel.readLong()
            val giftEnabled = parcel.readInt() != 0
            val eventBonus = if (parcel.readInt() == 0) null else EventBonus.CREATOR.createFromParcel(parcel)
            val eventCommentCount = parcel.readLong()
            val eventPoint = parcel.readLong()
            val team = if (parcel.readInt() == 0) null else LiveTeam.CREATOR.createFromParcel(parcel)
            val rankEventBonus = if (parcel.readInt() == 0) null else RankEventBonus.CREATOR.createFromParcel(parcel)
            val thumbnailUrl = parcel.readString()
            // The music fields are read only after construction, which matches their place at the
            // very end of writeToParcel.
            return Movie(id, secret, memo, filePath, comment, visibility, created, published, isFaved, isFollow, isBlocked, movieFavId, userId, userName, userProfileImagePath, point, structuredTitle, event, eventSessionStatus, eventRanking, commentCount, favCount, eventMovieCount, giftEnabled, eventBonus, eventCommentCount, eventPoint, team, rankEventBonus, thumbnailUrl)
                .apply { musicTitle = parcel.readString(); musicArtist = parcel.readString(); musicLink = parcel.readString() }
        }

        override fun newArray(size: Int): Array<Movie?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * True only when event is present with kind 1 and no team is attached. A null event gives
     * false.
     */
    val isTeamEventWithoutTeam: Boolean
        get() = event?.kind == 1 && team == null

    /** Why a movie can't be played (written from its caller, MovieActivity.requestMovie: NULL and UNDEFINED play; BLOCKED is a GUESS). */
    enum class ErrorType { NULL, UNDEFINED, BLOCKED }

    /**
     * Returns 0, which declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field that is added or moved here must be mirrored at the same position in
     * Creator.createFromParcel. Reads are positional, so a mismatch shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(secret)
        parcel.writeString(memo)
        parcel.writeString(filePath)
        parcel.writeInt(comment)
        parcel.writeInt(visibility)
        parcel.writeLong(created)
        parcel.writeLong(published)
        parcel.writeInt(if (isFaved) 1 else 0)
        parcel.writeInt(if (isFollow) 1 else 0)
        parcel.writeInt(if (isBlocked) 1 else 0)
        parcel.writeLong(movieFavId)
        parcel.writeLong(userId)
        parcel.writeString(userName)
        parcel.writeString(userProfileImagePath)
        parcel.writeLong(point)
        // This presence flag is read back before StructuredTitle.CREATOR is called. The same flag
        // pattern follows for event, eventBonus, team and rankEventBonus.
        if (structuredTitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            structuredTitle.writeToParcel(parcel, flags)
        }
        if (event == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            event.writeToParcel(parcel, flags)
        }
        // Writing the name rather than the ordinal means that reordering the enum constants does
        // not change what is read back.
        parcel.writeString(eventSessionStatus.name)
        parcel.writeInt(eventRanking)
        parcel.writeLong(commentCount)
        parcel.writeLong(favCount)
        parcel.writeLong(eventMovieCount)
        parcel.writeInt(if (giftEnabled) 1 else 0)
        if (eventBonus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            eventBonus.writeToParcel(parcel, flags)
        }
        parcel.writeLong(eventCommentCount)
        parcel.writeLong(eventPoint)
        if (team == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            team.writeToParcel(parcel, flags)
        }
        if (rankEventBonus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rankEventBonus.writeToParcel(parcel, flags)
        }
        parcel.writeString(thumbnailUrl)
        // The music fields go last, after every constructor field, because createFromParcel
        // assigns them only once the movie is built.
        parcel.writeString(musicTitle)
        parcel.writeString(musicArtist)
        parcel.writeString(musicLink)
    }
}
