package tv.quasalia.service.data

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

/** This version's movies carry no channel: Channel's "none" id. */
val Movie.channelId: Int
    get() = -1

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
