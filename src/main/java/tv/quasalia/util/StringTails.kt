package tv.quasalia.util

/**
 * Replaces what follows the last [delimiter] with [replacement] ("a/b/movie.mp4" with "/" and
 * "thumb_small" gives "a/b/thumb_small"); without the delimiter the whole string is the tail.
 */
fun String.replaceTail(delimiter: String, replacement: String): String {
    val index = lastIndexOf(delimiter)
    return if (index < 0) replacement else substring(0, index + delimiter.length) + replacement
}
