package tv.quasalia.service.data

import unnamed.a56
import unnamed.l56

/**
 * Pairs the title list with its hasNext flag; the list may be empty.
 */
@l56(generateAdapter = true)
data class GameTitleDataList(
    @a56(name = "game_titles")
    val gameTitles: List<GameTitle>,
    @a56(name = "has_next")
    val hasNext: Boolean
)
