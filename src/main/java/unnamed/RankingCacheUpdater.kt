/*
 * Refreshes one ranking key in a StreamerRankViewModel as a hand-written coroutine state machine.
 * Under the owner's mutex it first clears the whole cache when asked, or returns early with
 * RankingLoaded on a cache hit. In every other case it publishes RankingLoading and releases the
 * mutex. It then fetches through fetchRanking without the lock, retakes the mutex and publishes
 * RankingLoaded or RankingFailed, caching only successful data. Locals that must survive a
 * suspension live in the spill fields, and state records where to resume.
 */
package unnamed

import kotlin.coroutines.Continuation
import tv.quasalia.service.data.event.EventUserRankingData
import tv.quasalia.service.data.event.EventUserRankingDataUndefined
import unnamed.jb2 as SuspendMarkers

class RankingCacheUpdater(
    val owner: StreamerRankViewModel,
    val key: RankingKey,
    val clearRequested: Boolean,
    continuation: Continuation<*>?,
) : SuspendBlock(2, continuation), Lambda2 {
    /**
     * Their meaning depends on state. At state 1, first, second and third hold the lock, owner and
     * key. At state 3 they hold the next UI state, the lock and the owner, with the key in
     * spillKey.
     */
    var spillFirst: Any? = null
    var spillSecond: Any? = null
    var spillThird: Any? = null
    var spillKey: RankingKey? = null
    var spillClear: Boolean = false
    /**
     * 0 is not started, 1 is waiting for the first lock, 2 is waiting for the fetch, and 3 is
     * waiting for the second lock.
     */
    var state: Int = 0

    /**
     * Each invocation gets a fresh instance starting at state 0 with the same owner, key and flag;
     * the value argument is not used.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val key = this.key
        val clearRequested = this.clearRequested
        return RankingCacheUpdater(owner, key, clearRequested, continuation)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope, p2 as Continuation<*>) as RankingCacheUpdater).invokeSuspend(UnitMarker.instance)
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? { val result: Any? = ResultBoxes.valueOf(resumed)
        val step = this.state
        val unit = UnitMarker.instance
        var owner = this.owner
        var key: RankingKey? = this.key
        val suspended = SuspendMarkers.COROUTINE_SUSPENDED
        var lock: SuspendLock
        var nextState: Any?
        applied@ do {
            var loaded: Any?
            fetched@ do {
                val clear: Boolean
                val cacheKey: RankingKey?
                val holder: StreamerRankViewModel
                val heldLock: SuspendLock
                // On resumption, locals are restored from the spill fields of the matching
                // suspension point, and a failed result is rethrown first.
                if (step != 0) {
                    if (step != 1) {
                        if (step != 2) {
                            if (step == 3) {
                                key = spillKey
                                owner = spillThird as StreamerRankViewModel
                                lock = spillSecond as SuspendLock
                                nextState = spillFirst as RankingUiState
                                CoroutineKit.throwOnFailure(result)
                                break@applied
                            }
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        CoroutineKit.throwOnFailure(result)
                        loaded = ResultBoxes.valueOf(result)
                        break@fetched
                    }
                    clear = spillClear
                    cacheKey = spillThird as RankingKey?
                    holder = spillSecond as StreamerRankViewModel
                    heldLock = spillFirst as SuspendLock
                    CoroutineKit.throwOnFailure(result)
                } else {
                    CoroutineKit.throwOnFailure(result)
                    val mutex = owner.mutex
                    heldLock = mutex
                    spillFirst = heldLock
                    spillSecond = owner
                    spillThird = key
                    clear = clearRequested
                    spillClear = clear
                    state = 1
                    // If lock suspends, the block returns and later resumes at state 1 already
                    // holding the lock.
                    if (mutex.lock(this) === suspended) {
                        return suspended
                    }
                    holder = owner
                    cacheKey = key
                }
                try {
                    if (clear) {
                        // Clearing does not end the work: the key is still marked as loading and
                        // fetched below.
                        holder.cache.clear()
                    } else {
                        val cached = holder.cache[cacheKey] as EventUserRankingData?
                        if (cached != null) {
                            val rankState = holder.rankState
                            var current: Any?
                            do {
                                current = rankState.value
                            } while (!rankState.compareAndSet(current, RankingLoaded(cacheKey, cached)))
                            return unit
                        }
                    }
                    val rankState = holder.rankState
                    var current: Any?
                    var data: EventUserRankingData
                    // Reloading the same key keeps the data already shown, while a different key
                    // shows EventUserRankingDataUndefined. The choice is recomputed on each
                    // compareAndSet retry because current may have changed.
                    do {
                        current = rankState.value
                        val uiState = current as RankingUiState
                        data = if (CommonKit.areEqual(cacheKey, uiState.key())) {
                            uiState.data()
                        } else {
                            EventUserRankingDataUndefined
                        }
                    } while (!rankState.compareAndSet(current, RankingLoading(cacheKey, data)))
                } finally {
                    // Released before the fetch, so other updates can take the mutex while the
                    // network call runs.
                    heldLock.unlock(null)
                }
                // Cleared so the lock and owner references are not kept while suspended in the
                // fetch.
                spillFirst = null
                spillSecond = null
                spillThird = null
                state = 2
                loaded = StreamerRankViewModel.fetchRanking(owner, key, this)
                if (loaded === suspended) {
                    return suspended
                }
            } while (false)
            // A FailureBox result becomes RankingFailed; anything else is treated as ranking data
            // for this key.
            if (loaded !is FailureBox) {
                val data = loaded as EventUserRankingData
                nextState = RankingLoaded(key, data)
            } else {
                nextState = RankingFailed.instance
            }
            val mutex = owner.mutex
            lock = mutex
            spillFirst = nextState
            spillSecond = lock
            spillThird = owner
            spillKey = key
            state = 3
            // The final publish happens under the mutex again, resuming at state 3 if lock
            // suspends.
            if (mutex.lock(this) === suspended) {
                return suspended
            }
        } while (false)
        try {
            val rankState = owner.rankState
            var current: Any?
            do {
                current = rankState.value
            } while (!rankState.compareAndSet(current, nextState))
            // Only successful loads enter the cache; a failure leaves any earlier entry for the
            // key as it was.
            if (nextState is RankingLoaded) {
                owner.cache[key] = nextState.data
            }
        } finally {
            lock.unlock(null)
        }
        return unit
    }
}
