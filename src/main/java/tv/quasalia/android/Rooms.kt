package tv.quasalia.android

import tv.quasalia.service.data.Movie

/**
 * A screen the hub opens for its tabs (EntranceViewModel.open): the my page's edited movie, which
 * the hub plays in MoviePlayerActivity.
 */
data class Rooms(val movie: Movie)
