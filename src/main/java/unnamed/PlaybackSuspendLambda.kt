/*
 * Suspend block that emits to the handler's layoutEvents flow. Modes 0 and 1 wrap the activity in
 * SongLayoutState.Creator, mode 2 emits it bare, and other modes wrap it in Status.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PlaybackSuspendLambda(
    val playbackHandler: PlaybackHandler,
    val userId: BaseActivity,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // A null flow ends the block with nothing emitted.
        val bgmDetailInfo = playbackHandler.layoutEvents ?: return
        when (mode) {
            0,
            1 -> {
                bgmDetailInfo.emit(SongLayoutState.Creator(userId))
            }
            2 -> {
                bgmDetailInfo.emit(userId)
            }
            else -> {
                bgmDetailInfo.emit(SongLayoutState.Status(userId))
            }
        }
    }
}
