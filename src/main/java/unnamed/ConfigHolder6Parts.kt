package unnamed

import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.extractor.ExtractorInput
import kotlinx.serialization.descriptors.SerialDescriptor

// Names that the R8-merged holder ConfigHolder6 uses for its kinds. Most kinds are copies of
// library classes: their names point at the library's type where the calls fit it, and the others
// are the smallest types with the members that ConfigHolder6 calls.

/** Guava's FutureCallback (onSuccess(value), onFailure(throwable)). */
typealias AsyncCallback<T> = com.google.common.util.concurrent.FutureCallback<T>

/** kotlinx.coroutines Mutex (suspend lock(), unlock(owner)); FetchHandler.newLock() makes one. */
typealias AsyncLock = kotlinx.coroutines.sync.Mutex

/** media3 TimestampAdjuster (the TS seeker's PTS/PCR adjuster). */
typealias PtsAdjuster = TimestampAdjuster

fun TimestampAdjuster.adjustTimestamp(timestamp: Long): Long = adjustTsTimestamp(timestamp)

/** media3 ParsableByteArray. Java callers name ParsableByteArray. */
typealias ExtractorInputReader = ParsableByteArray

/** Points the array at [data], readable up to [limit] (ParsableByteArray.reset(data, limit)). */
fun ParsableByteArray.wrap(limit: Int, data: ByteArray) = reset(data, limit)

/** Readable up to [limit] bytes, with a new backing array only when it is too small. */
fun ParsableByteArray.resize(limit: Int) = reset(limit)

val ParsableByteArray.limit: Int
    get() = limit()

/** media3 ExtractorInput, as ConfigHolder6's TS timestamp seeker reads it. */
typealias SeekInput = ExtractorInput

/** Peeks [length] bytes into [target] from [offset] without consuming them. */
fun ExtractorInput.peek(offset: Int, length: Int, target: ByteArray) = peekFully(target, offset, length)

/** media3 MediaSource.MediaPeriodId. */
typealias PeriodId = androidx.media3.exoplayer.source.MediaSource.MediaPeriodId

/** media3 LoadEventInfo. */
typealias LoadInfo = androidx.media3.exoplayer.source.LoadEventInfo

/** media3 MediaLoadData (dataType, trackType, format, selection reason/data, start/end ms). */
typealias LoadEvent = androidx.media3.exoplayer.source.MediaLoadData

/** media3 MediaItem. */
typealias MediaEntry = androidx.media3.common.MediaItem

/** kotlinx.serialization's descriptor element name, as ConfigHolder6's JSON path names it. */
fun SerialDescriptor.elementName(index: Int): String = getElementName(index)

/** The path element that stands for no key (skipped when the path is printed). */
object PathSentinel {
    @JvmField
    val EMPTY = Any()
}

/**
 * The binary search seeker's timestamp search (as media3's BinarySearchSeeker.TimestampSeeker):
 * [locate] looks for [targetTimestamp] from the input's position; [onReset] drops what it kept.
 */
interface TimestampLocator {
    fun locate(input: SeekInput, targetTimestamp: Long): SearchResult

    fun onReset()
}

/**
 * A timestamp search result: type 0 = found at [position], -1 = the position is past the target
 * ([timestamp] is the one found), -2 = before it, -3 = no timestamp in range.
 */
class SearchResult(
    @JvmField val type: Int,
    @JvmField val timestamp: Long,
    @JvmField val position: Long
) {
    companion object {
        @JvmField
        val NO_RESULT = SearchResult(-3, C_TIME_UNSET, -1L)

        /** The same result under the name TypedHolder2 uses. */
        @JvmField
        val NOT_FOUND = NO_RESULT
    }
}

private const val C_TIME_UNSET = -9223372036854775807L

/** A history token of ConfigHolder6's indexed item buffer. */
interface HistoryItem

/** The buffer of history tokens that ConfigHolder6 fills under its lock. */
class ListBuilder {
    private val list = ArrayList<HistoryItem>()

    fun add(item: HistoryItem) {
        list.add(item)
    }

    /** A copy of the tokens added so far, in order. */
    fun items(): List<HistoryItem> = ArrayList(list)
}

/** The content of one interval of ConfigHolder6's interval list. */
interface IntervalContent

/** One interval: positions [start] until start + [size], all of [content]. */
class ListNode(
    @JvmField val start: Int,
    @JvmField val size: Int,
    @JvmField val content: IntervalContent
)

/**
 * A growing array of which the first [size] slots are set (as compose's MutableVector): the
 * intervals of ConfigHolder6 kind 15, and the stacks of other holders (TypedHolder2, FocusUtils).
 * The array given keeps its element type as it grows.
 */
@Suppress("UNCHECKED_CAST")
class ListStore(items: Array<out Any?>) {
    @JvmField
    var items: Array<Any?> = items as Array<Any?>

    @JvmField
    var size = 0

    fun add(item: Any?) {
        if (size == items.size) {
            items = items.copyOf(maxOf(size * 2, 1))
        }
        items[size++] = item
    }
}

/** The index in [store] of the interval that holds [position] (binary search over the starts). */
fun AnalyticsLogger.findIndex(position: Int, store: ListStore): Int {
    var low = 0
    var high = store.size - 1
    while (low < high) {
        val middle = low + (high - low) / 2
        val start = (store.items[middle] as ListNode).start
        if (start == position) return middle
        if (start < position) {
            low = middle + 1
            if (position < (store.items[low] as ListNode).start) return middle
        } else {
            high = middle - 1
        }
    }
    return low
}

/** A key/value stream of one id (ConfigHolder6.getChunk): when it started, and its bytes. */
class ChunkBuffer {
    @JvmField
    var startTimeMs: Long = 0L

    @JvmField
    var stream: java.io.ByteArrayOutputStream? = null
}

/** Meta word flags of ConfigHolder6's bounds table: no flag set. */
object NodeFlags {
    const val DEFAULT = 0L
}

/** Receives the bounds of one entry of ConfigHolder6's bounds table. */
fun interface BoundsReceiver {
    fun onBounds(left: Int, top: Int, right: Int, bottom: Int)
}

/** The subject that ConfigHolder6 kind 25 holds weakly. */
interface WeakSubject

/** The observer that ConfigHolder6 kind 25 holds weakly. */
interface WeakObserver

/** Growth of the key/value array of the map builder (as Guava's expandedCapacity). */
object ArrayCapacity {
    @JvmStatic
    fun grow(oldCapacity: Int, minCapacity: Int): Int {
        if (minCapacity < 0) throw IllegalArgumentException("cannot store more than MAX_VALUE elements")
        var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
        }
        if (newCapacity < 0) newCapacity = Int.MAX_VALUE
        return newCapacity
    }
}

/** Null checks of one map entry. */
object EntryChecks {
    @JvmStatic
    fun checkNotNull(key: Any?, value: Any?) {
        if (key == null) throw NullPointerException("null key in entry: null=$value")
        if (value == null) throw NullPointerException("null value in entry: $key=null")
    }
}

/** Two values given for one key while a map was built. */
class DuplicateEntry(
    @JvmField val key: Any?,
    @JvmField val value1: Any?,
    @JvmField val value2: Any?
) {
    fun toException() =
        IllegalArgumentException("Multiple entries with same key: $key=$value1 and $key=$value2")
}

/** A read-only map. */
typealias FrozenMap<K, V> = Map<K, V>

/** A read-only map in insertion order, built from keys and values that alternate in an array. */
class PackedMap<K, V> private constructor(private val map: Map<K, V>) : AbstractMap<K, V>() {
    override val entries: Set<Map.Entry<K, V>>
        get() = map.entries

    companion object {
        /** The first [size] pairs of [keysAndValues]; a key given twice is refused. */
        @JvmStatic
        fun create(size: Int, keysAndValues: Array<Any?>, builder: Any?): PackedMap<Any?, Any?> {
            val map = LinkedHashMap<Any?, Any?>(size * 2)
            for (i in 0 until size) {
                val key = keysAndValues[2 * i]
                val value = keysAndValues[2 * i + 1]
                EntryChecks.checkNotNull(key, value)
                val previous = map.put(key, value)
                if (previous != null) throw DuplicateEntry(key, previous, value).toException()
            }
            return PackedMap(map)
        }
    }
}

/** The owner of an item model that ConfigHolder6 kind 3 holds (DispatchRunnable10 reads its model). */
interface ModelOwner

/** The event source that ConfigHolder6 kind 5 holds. */
interface EventSource

/** The holder of ConfigHolder6 kind 13's shared data. */
interface DataHolder {
    val baseData: BaseData
}

/** Shared data of kind 13 (a media session): the handler its results are posted on and its player. */
interface BaseData {
    val handler: android.os.Handler
    val player: androidx.media3.common.Player
}

/**
 * ConfigHolder6 kind 13's posted step (media3 session's run-for-the-current-request): runs [task]
 * for the request of [entry] on [baseData]'s handler.
 */
class MetadataTask(
    @JvmField val baseData: BaseData,
    @JvmField val entry: MediaEntry?,
    @JvmField val task: Runnable
) : Runnable {
    override fun run() = task.run()
}

/** A listener with the handler it is called on (media3 EventDispatcher's ListenerAndHandler). */
class ListenerEntry(
    @JvmField val handler: android.os.Handler,
    @JvmField val listener: Any?
)
