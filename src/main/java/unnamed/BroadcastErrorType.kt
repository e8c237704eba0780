package unnamed

/** Why a mirroring broadcast stopped or failed (BroadcastError.type). */
enum class BroadcastErrorType {
    CONNECTION_FAILED,
    SELECT_GAME_INVALIDATED,
    DISCONNECT,
}
