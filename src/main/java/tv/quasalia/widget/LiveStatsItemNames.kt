package tv.quasalia.widget

import tv.quasalia.service.data.Movie
import unnamed.LiveStatsItem
import unnamed.TaggedHolder2

/*
 * A movie cell's state (unnamed.LiveStatsItem) under the names the fanclub grids use.
 */

/** Shows the movie in the cell; a missing movie leaves the cell as it is. */
fun LiveStatsItem.bindMovie(movie: Movie?) {
    if (movie != null) setMovie(movie)
}

/** The thumbnail's tap (TaggedHolder2 kind 21). */
var LiveStatsItem.onClickListener: TaggedHolder2?
    get() = clickListener
    set(value) {
        clickListener = value
    }
