/*
 * A liked-movie list row; the defaults give type PAGING_ERROR with no movie.
 */
package tv.quasalia.service.data.renewMovieEdit

import tv.quasalia.service.data.Movie
import unnamed.LikedMovieListItemType

data class LikedMovieListItem (
    var type     : LikedMovieListItemType = LikedMovieListItemType.PAGING_ERROR,
    var movie    : Movie? = null
)
