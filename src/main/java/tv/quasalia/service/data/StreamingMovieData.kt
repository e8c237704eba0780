/*
 * Parses a JSON object's lives and movies arrays into lists, turning missing or empty arrays into
 * null; isEmpty then treats null and empty lists alike.
 */
package tv.quasalia.service.data

import org.json.JSONObject

data class StreamingMovieData(
        val lives: List<Live>? = ArrayList(),
        val movies: List<Movie>? = emptyList()
) {
    companion object {
        private const val API_KEY_LIVES = "lives"
        private const val API_KEY_MOVIES = "movies"
        fun make(source: JSONObject): StreamingMovieData {
            // An empty array becomes null rather than an empty list, so a lives value of [] leaves
            // lives as null.
            val lives = source.optJSONArray(API_KEY_LIVES)?.let { if (it.length() > 0) it else null }
                    ?.let { Live.fromJsonArray(it) }
            val movies = source.optJSONArray(API_KEY_MOVIES)?.let { if (it.length() > 0) it else null }
                    ?.let { Movie.toMovies(it) }

            return StreamingMovieData(lives, movies)
        }
    }

    fun isEmpty(): Boolean {
        return (lives?.isEmpty() ?: true) && (movies?.isEmpty() ?: true)
    }
}
