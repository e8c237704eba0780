/*
 * Pairs a list-row type with an optional movie thumbnail, defaulting to a paging-error row.
 */
package tv.quasalia.service.data

import unnamed.MovieListItemType

data class MovieListItem(
        var type: MovieListItemType = MovieListItemType.PAGING_ERROR,
        var movieThumbnail: MovieThumbnail? = null
)
