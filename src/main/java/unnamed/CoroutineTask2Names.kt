package unnamed

/** CoroutineTask2 kind 3's room request: LiveApiCoroutine's kind 25 (POST /v5/livegame/room/enter on the game repository). */
typealias GameRoomRequest = LiveApiCoroutine
