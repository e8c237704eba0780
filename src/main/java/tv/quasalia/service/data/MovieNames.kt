package tv.quasalia.service.data

import android.content.Context
import android.net.Uri

// Written from their callers (in no file of the tree): the Movie members the older movie screens read,
// which this version's Movie holds under other names or not at all.

/** The movie's file (its "file" URL). */
val Movie.fileUri: Uri?
    get() = filePath?.let { Uri.parse(it) }

/** The movie's thumbnail (its thumbnail_url). */
val Movie.thumbNormalUri: Uri?
    get() = thumbnailUrl?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }

/** The movie's small thumbnail (its thumbnail_url, the small one by default). */
val Movie.thumbSmallUri: Uri?
    get() = thumbNormalUri

/** The movie's title as this version's JSON gives it (its structured_title, as MoviePlayerFragment shows it). */
val Movie.musicTitle: String?
    get() = structuredTitle?.elements?.joinToString("") { it.body }?.ifEmpty { null }

/** This version's movies carry no channel: Channel's "none" id; one set (the publish screen's edit) is not kept. */
var Movie.channelId: Int
    get() = -1
    set(value) {}

/** This version's movies carry no link count: null, which the callers leave as it is. */
var Movie.link: Int?
    get() = null
    set(value) {}

/**
 * The movie's poster as the signed-in user (MovieActivity, MovieCommentActivity): this version's
 * Movie keeps its user fields read-only, as its JSON gave them, so there is nothing to fill in.
 */
fun Movie.setUser(user: User) {
}

/** This version's movies carry no channel, so no channel name either (MovieActivity's title falls back to ""). */
val Movie.channelName: String?
    get() = null

/**
 * Why the movie can't be played, as MovieActivity.requestMovie asks it (GUESS: its caller names only
 * NULL and UNDEFINED): BLOCKED for a movie between
 * the viewer and a user who blocked the other (the lists drop those too), else NULL (no error).
 */
fun Movie.getErrorType(context: Context): Movie.ErrorType =
    if (isBlocked) Movie.ErrorType.BLOCKED else Movie.ErrorType.NULL

/** This version's movies carry no tag: null; one set (the publish screen's edit) is not kept. */
var Movie.tag: String?
    get() = null
    set(value) {}

/** This version's movies carry no linked movie: null; one set (the publish screen's edit) is not kept. */
var Movie.relMovie: Movie?
    get() = null
    set(value) {}

/** This version's movies carry no fan club profile flag (the publish screen's edit): false. */
val Movie.isFanclubProfile: Boolean
    get() = false
