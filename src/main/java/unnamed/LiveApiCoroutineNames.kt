package unnamed

import androidx.lifecycle.ViewModel
import com.squareup.moshi.Moshi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import tv.quasalia.service.data.groupchat.network.NetworkGroupchatMembers

/*
 * The targets of LiveApiCoroutine's kinds under the names the kinds cast them to (none of them is in another
 * file of the tree): the screens' one-shot event channels (kinds 2, 4 and the last), the id recorder (kind 0),
 * the source holder (kinds 5 and 21), and the repositories of its requests with the client they send through.
 */

/** A picked id, sent to the picker's screen (kind 2; DispatchingAction kind 5 hands its value on). */
class SelectionEvent(@JvmField val value: Long)

/**
 * A screen model whose picks reach its screen once each through [events]: the avatar broadcast's model
 * (OffsetHolder, in no file: ReceiverFunction kind 0 sends its background colour pick through kind 2) is one.
 */
open class SelectionViewModel : ViewModel() {
    @JvmField
    val events = Channel<SelectionEvent>(Channel.BUFFERED)
}

/** An id whose detail the screen opens (kind 4). */
class DetailEvent(@JvmField val value: Long)

class DetailViewModel : ViewModel() {
    @JvmField
    val events = Channel<DetailEvent>(Channel.BUFFERED)
}

/** An id the list screen acts on (the last kind). */
class ListEvent(@JvmField val value: Long)

class ListViewModel : ViewModel() {
    @JvmField
    val events = Channel<ListEvent>(Channel.BUFFERED)
}

/** The ids recorded so far (kind 0 records one), in the order they came. */
class IdStore {
    private val ids = LinkedHashSet<Long>()

    fun record(id: Long) {
        synchronized(ids) { ids.add(id) }
    }
}

class IdRecorder(@JvmField val store: IdStore = IdStore())

/** What kinds 5 and 21 read: kind 5 a base directory (File, or null), kind 21 a flow of ids' items. */
class SourceHolder(@JvmField val source: Any?)

/** The notice requests (kinds 9 and 12: POST /v5/notice/footprint, POST /v2/item/{id}/status). */
class NoticeRepository(@JvmField val api: ApiClient2)

/** The live commerce request (kind 14: GET /v5/live/{id}/live_commerce). */
class LiveCommerceRepository(@JvmField val api: ApiClient2)

/** The footprint requests' client under kind 8's name. */
val FootprintRepository.api: ApiClient2 get() = apiClient

/** The live game requests' client under kind 25's name. */
val LiveGameRepository.api: ApiClient2 get() = client

/**
 * The group chat members request (kind 26: GET /v5/groupchat/{id}/members) and its parsed answer, which
 * kind 10 turns into GroupchatUsers.
 */
class GroupchatMembersRepository(@JvmField val api: ApiClient2) {
    private val membersAdapter = Moshi.Builder().let { config ->
        AppUtils.buildRequest(config, config, NetworkGroupchatMembers::class.java)
    }

    suspend fun fetchMembers(groupId: Long): Result<NetworkGroupchatMembers> {
        val answer = LiveApiCoroutine(this, groupId, 26).invoke()
        if (answer is FailureResult) {
            return Result.failure(answer.error as? Throwable ?: IllegalStateException("members request failed"))
        }
        return runCatching { membersAdapter.fromJson(answer.toString())!! }
    }
}

/** Kind 10's target: the group chat screen's members source. */
class GroupchatUserRepository(@JvmField val groupchatRepository: GroupchatMembersRepository)

/** Kind 3's event for an id: the navigation family's one event that carries an id (a user's profile). */
fun NavigationEvent(id: Long): NavigationEvent = ShowUserProfile(id)

/** Kind 21's source: the holder's flow. */
typealias SourceState = kotlinx.coroutines.flow.Flow<*>

/** Kind 21's search: the flow's first element the predicate accepts (kotlinx-coroutines' Flow.first). */
object FlowSearch {
    suspend fun findFirst(flow: kotlinx.coroutines.flow.Flow<Any?>, predicate: suspend (Any?) -> Boolean): Any? =
        flow.first { predicate(it) }
}

/** Kind 21's predicate: an element equal to the id looked for. */
class IdPredicate(private val id: Long, @Suppress("UNUSED_PARAMETER") continuation: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = value == id
}
