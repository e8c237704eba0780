package unnamed

import tv.quasalia.service.data.StreamingUsers
import tv.quasalia.service.data.HomeLiveResponse
import com.squareup.moshi.Moshi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import tv.quasalia.service.data.LiveRoomInfo
import tv.quasalia.service.data.liveapp.LiveappState

// LiveBroadcastViewModel's flow layer: the names its constructor derives its flags with. Their
// bodies are in no file of the tree; each is the plainest form of what its one caller does with it
// (the combiners' rules are GUESSes from the flags' names; nothing outside the view model reads
// the derived flags yet).

/** kotlinx's stateIn/shareIn/receiveAsFlow as the view model calls them; stateIn hands back the flags' holder. */
object FlowOperators {
    @JvmStatic
    fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): BoolStateHolder<T> =
        BoolStateHolder(flow.stateIn(scope, started, initialValue))

    @JvmStatic
    fun <T> shareIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, replay: Int): SharedFlow<T> =
        flow.shareIn(scope, started, replay)

    @JvmStatic
    fun <T> receiveAsFlow(channel: ReceiveChannel<T>): Flow<T> = channel.receiveAsFlow()
}

/** When the view model's derived flows run. */
interface StartPolicy : SharingStarted

object StartPolicies {
    /** For as long as the view model's scope lives (GUESS: eagerly, so a flag holds its value for late readers). */
    @JvmField
    val DEFAULT: StartPolicy = object : StartPolicy {
        override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> =
            SharingStarted.Eagerly.command(subscriptionCount)
    }
}

/** A combine step of the view model's flags: the sources' latest values in, the derived value out. */
abstract class FlowCombiner {
    abstract fun combine(values: Array<Any?>): Any?
}

private fun Any?.isTrue() = this == true

/** hasPending: any of its sources holds true. */
class FlagsAnyCombiner(continuation: Continuation<*>?) : FlowCombiner() {
    override fun combine(values: Array<Any?>): Any? = values.any { it.isTrue() }
}

/** canShowBanner from (isHidden, hasPendingSpecial, selectedIndex): shown on the first page when nothing hides it (GUESS). */
class TripleFlagCombiner(arity: Int, continuation: Continuation<*>?) : FlowCombiner() {
    override fun combine(values: Array<Any?>): Any? =
        !values[0].isTrue() && !values[1].isTrue() && values[2] == 0
}

/** combinedState from (isActive, isEnded, isHidden, menuState): active, not ended, not hidden, with the menu (GUESS). */
class QuadFlagCombiner(arity: Int, continuation: Continuation<*>?) : FlowCombiner() {
    override fun combine(values: Array<Any?>): Any? =
        values[0].isTrue() && !values[1].isTrue() && !values[2].isTrue() && values[3].isTrue()
}

/** canSendGift from (isEnded, live-app state): until the live ends (GUESS: whatever the live app shows). */
class LiveappFlagCombiner(arity: Int, continuation: Continuation<*>?) : FlowCombiner() {
    override fun combine(values: Array<Any?>): Any? = !values[0].isTrue()
}

/** canSendComment from (isEnded, live-app state): until the live ends, not while the browser covers the screen (GUESS). */
class LiveappStateCombiner(arity: Int, continuation: Continuation<*>?) : FlowCombiner() {
    override fun combine(values: Array<Any?>): Any? = !values[0].isTrue() && values[1] !is LiveappState.Browser
}

/** (room info, isLoading) as one value for the room selectors. */
class RoomInfoCombiner(arity: Int, continuation: Continuation<*>?) : FlowCombiner() {
    override fun combine(values: Array<Any?>): Any? = Pair(values[0] as LiveRoomInfo?, values[1].isTrue())
}

@Suppress("UNCHECKED_CAST")
private fun Flow<*>.values() = this as Flow<Any?>

/** The sources' latest values through the combiner (kind: R8's slot, unused). */
class CombinedFlow(sources: Array<Flow<*>>, combiner: FlowCombiner, kind: Int) :
    Flow<Any?> by combine(sources.map { it.values() }, { values: Array<Any?> -> combiner.combine(values) }) {
    /** Two sources (PagingViewModel's paged list and its state map). */
    constructor(first: Flow<*>, second: Flow<*>, combiner: FlowCombiner) : this(arrayOf(first, second), combiner, 0)
}

class PairCombinedFlow(first: Flow<*>, second: Flow<*>, combiner: FlowCombiner) :
    Flow<Any?> by combine(first.values(), second.values(), { a, b -> combiner.combine(arrayOf(a, b)) })

/** mergedJobEvents: each change of any source (GUESS). */
class CombinedFlowArray(sources: Array<Flow<*>>, kind: Int) : Flow<Any?> by merge(*sources.map { it.values() }.toTypedArray())

/** 0: collab info -> a collab is on; 1: room info -> it has a game room; 2: room info -> a battle is on (GUESS for 1/2). */
class MappedFlow(source: Flow<*>, kind: Int) : Flow<Any?> by source.map({ value: Any? ->
    when (kind) {
        0 -> value != null
        1 -> (value as LiveRoomInfo?)?.hasGameRoom == true
        // 10: the popup notices' streaming users, an empty list while none are loaded (PopupNoticeViewModel).
        10 -> value as StreamingUsers? ?: StreamingUsers()
        // 8, 9: the home lives' categories and banners, empty while none are loaded (LiveListViewModel; 9 GUESS).
        8 -> (value as HomeLiveResponse?)?.categories ?: emptyList<Any?>()
        9 -> (value as HomeLiveResponse?)?.banners ?: emptyList<Any?>()
        else -> (value as LiveRoomInfo?)?.liveBattleInfo != null
    }
})

/** From RoomInfoCombiner's pair, once loading ends: 0 the room info, 1 its collab info, 2 whether it has a streamer rank (GUESS). */
class RoomFlowSelector(source: Flow<*>, kind: Int) : Flow<Any?> by source.map({ value: Any? ->
    @Suppress("UNCHECKED_CAST")
    val pair = value as Pair<LiveRoomInfo?, Boolean>?
    val room = if (pair == null || pair.second) null else pair.first
    when (kind) {
        0 -> room
        1 -> room?.collabLiveInfo
        else -> room?.streamerRankStatus != null
    }
})

/** The JSON reader set-up the view model hands [JsonAdapters.adapterFor] (kind: R8's slot): a Moshi builder. */
class JsonTypeResolver(kind: Int) {
    val builder: Moshi.Builder = Moshi.Builder()
}

/** AppUtils.buildRequest under the view model's name (the same (builder, builder, class) form). */
object JsonAdapters {
    @JvmStatic
    fun adapterFor(keys: JsonTypeResolver, types: JsonTypeResolver, type: Class<*>): JsonAdapter<*> =
        AppUtils.buildRequest(keys.builder, types.builder, type)
}
