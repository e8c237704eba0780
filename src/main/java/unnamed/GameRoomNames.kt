package unnamed

import tv.quasalia.service.data.livegame.GameRoom

/*
 * The live game room's state (GameRoomViewModel), in no file of the tree: written from the view model,
 * which maps a null room to RoomIdle, a room to RoomLoadedState and a failed fetch to RoomErrorState.
 */

/**
 * What the live game screen shows of its room: none yet, the room (RunningState, the first commit's
 * class: the view model's RoomLoadedState makes one), or why there is none.
 */
abstract class RoomState {
    object RoomIdle : RoomState()

    data class RoomErrorState(@JvmField val errorType: RoomErrorType) : RoomState()

    companion object {
        /** The loaded room's state as the view model names it: a RunningState. */
        @Suppress("FunctionName")
        fun RoomLoadedState(room: GameRoom): RoomState = RunningState(room)
    }
}

/** Why a game room could not be had: the server has none (404), or the request failed. */
enum class RoomErrorType {
    NO_GAME_ROOM,
    NETWORK_ERROR,
}
