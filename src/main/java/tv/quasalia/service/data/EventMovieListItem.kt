/*
 * EventMovieListItem is a list row pairing a row type with an optional thumbnail.
 */
package tv.quasalia.service.data

import unnamed.ListItemType

data class EventMovieListItem (
    var type: ListItemType = ListItemType.PAGING_ERROR,
    var movieThumbnail: MovieThumbnail? = null
)
