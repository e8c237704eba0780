package unnamed

import tv.quasalia.service.data.livegame.GameRoom

/*
 * The live game room's state (GameRoomViewModel), in no file of the tree: written from the view model,
 * which maps a null room to RoomIdle, a room to RoomLoadedState and a failed fetch to RoomErrorState.
 */

/** What the live game screen shows of its room: none yet, the room, or why there is none. */
sealed class RoomState {
    object RoomIdle : RoomState()

    data class RoomLoadedState(val room: GameRoom) : RoomState()

    data class RoomErrorState(val errorType: RoomErrorType) : RoomState()
}

/** Why a game room could not be had: the server has none (404), or the request failed. */
enum class RoomErrorType {
    NO_GAME_ROOM,
    NETWORK_ERROR,
}
