package unnamed

import kotlinx.coroutines.CoroutineScope
import tv.quasalia.service.data.livegame.GameRoom

/**
 * The game room fetch as GameRoomViewModel.loadRoom runs it on its repository's dispatcher: the suspend
 * block over fetchGameRoom (unnamed/ChatScrollAndTrackingCoroutine.kt, which waits at most 3 s and parses
 * the room). The block's name, ChatScrollAndTrackingCoroutine, is in no file of the tree.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun ChatScrollAndTrackingCoroutine(repository: LiveGameRepository, gameId: Int, continuation: Any?): suspend CoroutineScope.() -> GameRoom? =
    { fetchGameRoom(repository, gameId) }
