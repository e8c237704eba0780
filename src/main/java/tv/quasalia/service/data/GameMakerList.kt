package tv.quasalia.service.data

import unnamed.a56
import unnamed.l56

/**
 * Pairs the maker list with its hasNext flag; the list may be empty.
 */
@l56(generateAdapter = true)
data class GameMakerList(
    @a56(name = "game_makers")
    val gameMakers: List<GameMaker>,
    @a56(name = "has_next")
    val hasNext: Boolean
)
