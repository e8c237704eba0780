package tv.quasalia.android

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The live archives' shared events. UserPageFragment reads Event.Follow from
 * UserPageLiveArchiveViewModel.liveArchiveEvents; nothing in the tree emits it yet (the archive
 * player's follow, when it comes in, is the likely sender).
 */
object LiveArchiveRepository {
    sealed class Event {
        /** The viewer followed the archive's liver. */
        object Follow : Event()
    }

    private val mutableEvents = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    val events = mutableEvents.asSharedFlow()

    fun emit(event: Event) {
        mutableEvents.tryEmit(event)
    }
}
