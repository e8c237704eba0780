/*
 * Runs a loop that waits on a CacheStore for pending work and hands reusable scratch lists and
 * sets to a collector frame. It then swaps out pending references with their states and resets the
 * store's signal counter. Waiting is coordinated through the store's lock and its workContinuation
 * slot, and a parked loop stays suspended until that continuation is resumed. The companion
 * helpers empty the same collections, or drain the store's pending entries, under that same lock.
 */
package unnamed

import java.util.ArrayList
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class ResetWorker(private val store: CacheStore) {

    /**
     * The loop has no exit, so invoke ends only through an exception such as cancellation. The
     * collections below are made once per call and reused by every frame.
     */
    suspend fun invoke(scope: CoroutineScope, collector: Collector) {
        val pendingItems = ArrayList<Any?>()
        val removedItems = ArrayList<Any?>()
        val activeItems = ArrayList<Any?>()
        val pendingSet = LiveMessageStore()
        val stableSet = LiveMessageStore()
        val staleSet = LiveMessageStore()
        val staleView = SetView(staleSet)
        val retainedSet = LiveMessageStore()

        while (true) {
            synchronized(store.lock) {}

            // Suspend until the store reports pending work.
            if (!store.hasPendingWork()) {
                // Work is checked again under the lock before parking. Without this, work added
                // between the first check and storing the continuation would never wake the loop.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val ready = synchronized(store.lock) {
                        if (store.hasPendingWork()) {
                            continuation
                        } else {
                            store.workContinuation = continuation
                            null
                        }
                    }
                    // Resumed only after the lock is released. When null, the coroutine stays
                    // parked until store.workContinuation is resumed.
                    ready?.resume(Unit)
                }
            }

            // When no changes were collected, no frame runs and the loop returns to waiting.
            if (!store.collectChanges()) {
                continue
            }

            collector.runFrame(
                FrameAction(
                    store,
                    staleSet,
                    retainedSet,
                    pendingItems,
                    removedItems,
                    pendingSet,
                    activeItems,
                    stableSet,
                    staleView
                )
            )

            // Under the lock, pending references are swapped out together with their states and
            // the related sets are cleared, so each reference is paired once. With none pending,
            // the shared empty list is used and nothing is cleared.
            val pairs = synchronized(store.lock) {
                if (store.pendingRefs.isNotEmpty()) {
                    val refs = EntryLists.copyOf(store.pendingRefs)
                    store.pendingRefs.clear()
                    val value = store.valueSets
                    (value.primary as ValueSet).clear()
                    (value.secondary as ValueSet).clear()
                    store.removedRefs.clear()
                    val result = EntryList(refs.size)
                    val refItems = refs.items
                    val refCount = refs.size
                    for (index in 0 until refCount) {
                        val ref = refItems[index] as PendingEntry
                        // Each state is taken out of refStates, and the whole map is cleared after
                        // the loop.
                        val state = store.refStates.take(ref)
                        result.add(EntryPair(ref, state))
                    }
                    store.refStates.clear()
                    result
                } else {
                    EntryDefaults.empty
                }
            }

            // The collected pairs are only type-checked here.
            val pairItems = pairs.items
            val pairCount = pairs.size
            for (index in 0 until pairCount) {
                val pair = pairItems[index] as EntryPair
                val ref = pair.first as PendingEntry
                val state = pair.second as EntryState
            }

            // After every frame that ran, the signal counter is reset to zero and a MessageEmpty
            // event is posted.
            val signals = store.signals
            (signals.counter as AtomicCounter).set(0)
            (signals.channel as EventChannel).post(MessageEmpty(13))
        }
    }

    companion object {
        /**
         * Empties every work collection under the store lock. Active, pending and retained entries
         * are discarded and released back to the store, and stable entries are completed. The
         * stale set and the pending and removed lists are cleared without visiting their entries.
         */
        @JvmStatic
        fun flushEntries(
            store: CacheStore,
            pendingItems: MutableList<Any?>,
            removedItems: MutableList<Any?>,
            activeItems: MutableList<Any?>,
            pendingSet: LiveMessageStore,
            stableSet: LiveMessageStore,
            staleSet: LiveMessageStore,
            retainedSet: LiveMessageStore
        ) {
            val target = -9187201950435737472L

            synchronized(store.lock) {
                pendingItems.clear()
                removedItems.clear()

                var index = 0
                val size = activeItems.size
                while (index < size) {
                    val entry = activeItems[index] as CacheEntry
                    entry.discard()
                    store.release(entry)
                    index++
                }
                activeItems.clear()

                // Each slot word packs eight control bytes; a byte below 0x80 marks a used slot.
                var keys = pendingSet.entries
                var values = pendingSet.slots
                // maxIndex is the last slot word scanned; with fewer than two slot words, nothing
                // is visited.
                var maxIndex = values.size - 2
                if (maxIndex >= 0) {
                    var slot = 0
                    while (true) {
                        var packed = values[slot].toLong()
                        if ((packed.inv() shl 7) and packed and target != target) {
                            var bit = 0
                            // mask is 0 for each slot before maxIndex and 1 at maxIndex, so the
                            // final word reads only 7 bytes and then ends the scan. For example,
                            // with 3 slot words, maxIndex is 1: word 0 reads 8 bytes and word 1
                            // reads 7.
                            val mask = ((slot - maxIndex).inv() ushr 31)
                            val limit = 8 - mask
                            while (bit < limit) {
                                if ((packed and 0xFF) < 128L) {
                                    // Byte bit of word slot maps to entry slot*8+bit; for example,
                                    // slot 1, bit 2 gives entries[10].
                                    val entry = keys[(slot shl 3) + bit] as CacheEntry
                                    entry.discard()
                                    store.release(entry)
                                }
                                // Shifting right by 8 brings the next control byte into the low
                                // bits.
                                packed = packed shr 8
                                bit++
                            }
                            if (limit != 8) {
                                break
                            }
                        }
                        if (slot == maxIndex) {
                            break
                        }
                        slot++
                    }
                }
                pendingSet.clear()

                keys = stableSet.entries
                values = stableSet.slots
                maxIndex = values.size - 2
                if (maxIndex >= 0) {
                    var slot = 0
                    while (true) {
                        var packed = values[slot].toLong()
                        if ((packed.inv() shl 7) and packed and target != target) {
                            var bit = 0
                            val mask = ((slot - maxIndex).inv() ushr 31)
                            val limit = 8 - mask
                            while (bit < limit) {
                                if ((packed and 0xFF) < 128L) {
                                    (keys[(slot shl 3) + bit] as CacheEntry).complete()
                                }
                                packed = packed shr 8
                                bit++
                            }
                            if (limit != 8) {
                                break
                            }
                        }
                        if (slot == maxIndex) {
                            break
                        }
                        slot++
                    }
                }
                stableSet.clear()

                // Stale entries are dropped without being visited.
                staleSet.clear()
                keys = retainedSet.entries
                values = retainedSet.slots
                maxIndex = values.size - 2
                if (maxIndex >= 0) {
                    var slot = 0
                    while (true) {
                        var packed = values[slot].toLong()
                        if ((packed.inv() shl 7) and packed and target != target) {
                            var bit = 0
                            val mask = ((slot - maxIndex).inv() ushr 31)
                            val limit = 8 - mask
                            while (bit < limit) {
                                if ((packed and 0xFF) < 128L) {
                                    val entry = keys[(slot shl 3) + bit] as CacheEntry
                                    entry.discard()
                                    store.release(entry)
                                }
                                packed = packed shr 8
                                bit++
                            }
                            if (limit != 8) {
                                break
                            }
                        }
                        if (slot == maxIndex) {
                            break
                        }
                        slot++
                    }
                }
                retainedSet.clear()
            }
        }

        @JvmStatic
        fun drainPending(destination: MutableList<Any?>, store: CacheStore) {
            destination.clear()
            synchronized(store.lock) {
                val pending = store.pendingEntries
                var index = 0
                val size = pending.size
                while (index < size) {
                    destination.add(pending[index] as PendingEntry)
                    index++
                }
                store.pendingEntries.clear()
            }
        }
    }
}
