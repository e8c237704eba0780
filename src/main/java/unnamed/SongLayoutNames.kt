package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/*
 * Names PlaybackSuspendLambda uses: its owner's song layout events (the owner's class is in no file
 * of the tree) and the song layout states it emits there.
 */

/** The owner of the song layout events: their flow, null while there is none. */
interface PlaybackHandler {
    val layoutEvents: MutableSharedFlow<Any?>?
}

/** A song layout state PlaybackSuspendLambda emits for its [owner]: the creator's, or its status. */
sealed class SongLayoutState(val owner: Any?) {
    class Creator(owner: Any?) : SongLayoutState(owner)

    class Status(owner: Any?) : SongLayoutState(owner)
}
