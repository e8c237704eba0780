package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import tv.quasalia.service.data.User

/*
 * The names FollowFootprintCoroutine reads on the footprint screen's view model (GroupchatController),
 * in no file of the tree: the follow request it runs for a visitor's fan button, its answer, and the
 * screen's events.
 */

/** A footprint row's visitor (the row's [FootprintItemUiState.id]). */
val FootprintItemUiState.userId: Long get() = id

/** The footprint screen's follow requests: [client] sends them on [dispatcher]. */
class FootprintFollowRepository(@JvmField val client: ApiClient2) {
    @JvmField val dispatcher: Any = Dispatchers.IO
}

/** Whether a follow request was accepted. */
class FollowResult(@JvmField val succeeded: Boolean)

/**
 * The follow request of a footprint's visitor (kind 4): ApiClient2.followUser, resumed with the
 * answer; a failed call is a FollowResult that did not succeed.
 */
class FollowRequestTask(
    private val repository: FootprintFollowRepository,
    private val userId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = suspendCancellableCoroutine { cont ->
        repository.client.followUser(User(userId), false, object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) = cont.resume(FollowResult(true))

            override fun onError(error: ApiError) = cont.resume(FollowResult(false))
        })
    }
}

/** What the footprint screen's view model tells the screen. */
sealed interface FootprintEvent

/** A visitor was followed from the fan button. */
object FollowSucceededEvent : FootprintEvent

/** Following a visitor failed. */
object FollowFailedEvent : FootprintEvent

/** A row was tapped: the visitor's page opens. */
class FootprintClickEvent(@JvmField val userId: Long) : FootprintEvent
