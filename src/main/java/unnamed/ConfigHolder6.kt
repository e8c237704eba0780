/*
 * Keeps one integer and two untyped slots whose meaning is fixed by the constructor that set kind,
 * and most methods cast those slots straight to the types that constructor stored. Roles include a
 * packed key/value builder (kind 7), an interval list with a cached lookup node (15), chunk and
 * cache maps (20), a listener list that posts load events through each entry's handler (14), a
 * lock-guarded item list (the Byte constructor's fallback), preference-backed ints (8), a
 * transport-stream timestamp search (24), and a flat long-array tree of bounds. The companion
 * inflates a gradient or color-state-list resource into a kind 4 holder.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.drawable.GradientDrawable
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.AudioEffect
import android.media.audiofx.NoiseSuppressor
import android.os.Handler
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import android.view.MotionEvent
import android.view.View
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import tv.quasalia.android.CrossSearchActivity
import tv.quasalia.android.UserActivity
import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.RecommendUser
import tv.quasalia.service.data.User
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.service.log.ClickRecommendUserLog
import tv.quasalia.widget.user.RankingUserGridView
import tv.quasalia.widget.user.RankingUserListView
import tv.quasalia.widget.user.RecommendUserGridView
import androidx.core.content.res.ColorStateListInflaterCompat as ColorStateListInflater
import androidx.core.content.res.TypedArrayUtils as AttributeReader
import androidx.media3.extractor.ts.TsUtil as TsPackets
import kotlin.collections.IndexedValue as IndexedItem
import kotlinx.serialization.descriptors.SerialDescriptor as FieldDescriptor
import kotlinx.serialization.descriptors.StructureKind as FieldKind
import okhttp3.Protocol as HttpVersion
import tv.quasalia.android.Styleables
import unnamed.QueueItemsInsert as LiveAdBonusCallback

// Multi-purpose holder; [kind] selects which role the other fields play.
class ConfigHolder6 : UserActionListener, AsyncCallback<Any?>, TimestampLocator {

    /**
     * Kind-dependent integer: pair count for the key/value builder, total length of the interval
     * list, index of the latest item in the locked list, SparseArray cursor (-1 before the first
     * lookup), PID for the PCR reader, audio session for the noise suppressor, preference default,
     * or number of long words used in the bounds tree.
     */
    var count: Int = 0
    /**
     * Fixed at construction; toString and the click handlers branch on it, while the other methods
     * assume the right kind without checking it.
     */
    val kind: Int
    /**
     * Main slot; its type depends on kind and methods cast it directly, so a holder of the wrong
     * kind fails at the cast.
     */
    var primary: Any? = null
    /**
     * Second slot, cast the same way as primary; in the bounds tree it is a LongArray kept as long
     * as primary and used as propagateShift's work stack.
     */
    @JvmField var secondary: Any? = null // Java callers (TokenResult.createDefault) set the field

    /**
     * Builds kinds that need fresh containers; marker only selects this overload. Kind 9 gets two
     * empty lists, 15 an interval store with 16 slots, 20 two maps with count 128 (the value
     * clearCache restores), and any other kind a ListBuilder guarded by a FetchHandler lock for
     * addItem and collectItems, with count -1 meaning no item yet.
     */
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                count = -1
                this.primary = ArrayList<Any?>()
                this.secondary = ArrayList<Any?>()
            }
            15 -> {
                this.primary = ListStore(arrayOfNulls<ListNode>(16))
            }
            20 -> {
                count = 128
                this.primary = HashMap<Any, Any>()
                this.secondary = ConcurrentHashMap<Any, Any>()
            }
            else -> {
                this.primary = ListBuilder()
                this.secondary = FetchHandler.newLock()
                count = -1
            }
        }
    }

    /**
     * The three four-argument constructors store the same fields and differ only in parameter
     * order, so the argument types at the call site pick one.
     */
    constructor(count: Int, primary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.count = count
        this.primary = primary
        this.secondary = secondary
    }

    constructor(primary: Any?, count: Int, secondary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.count = count
        this.secondary = secondary
    }

    constructor(primary: Any?, secondary: Any?, count: Int, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.count = count
    }

    /**
     * Kind 27: a null list is replaced by a new empty one, so primary is never null here.
     */
    constructor(count: Int, items: ArrayList<*>?, name: String?) {
        kind = 27
        this.count = count
        if (items != null) {
            primary = items
        } else {
            primary = ArrayList<Any?>()
        }
        secondary = name
    }

    /**
     * Kind 25 holds both objects weakly, so this holder does not keep them alive; isReferenced
     * reports whether either is still reachable.
     */
    constructor(subject: WeakSubject?, observer: WeakObserver?, count: Int) {
        kind = 25
        primary = WeakReference(subject)
        secondary = WeakReference(observer)
        this.count = count
    }

    /**
     * Kind 7 starts the packed key/value builder: count is read as the expected number of pairs
     * and sized at two slots each, then restarts at 0 as the stored pair count; e.g. 4 gives an
     * 8-slot array and no pairs yet. Any other kind just stores count.
     */
    constructor(count: Int, kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                primary = arrayOfNulls<Any>(count * 2)
                this.count = 0
            }
            else -> {
                primary = null
                secondary = null
                this.count = count
            }
        }
    }

    /**
     * Kind 0: the emptiness check runs only after all fields are assigned.
     */
    constructor(changes: ArrayList<*>, count: Int, event: MotionEvent?) {
        kind = 0
        primary = changes
        this.count = count
        secondary = event
        if (changes.isEmpty()) {
            Failures.illegalArgument("changes cannot be empty")
        }
    }

    /**
     * Kind 22: setOrRemove walks a cursor over the SparseArray, and -1 means no lookup has
     * happened yet.
     */
    constructor(source: ValueSource?) {
        kind = 22
        primary = SparseArray<Any?>()
        secondary = source
        count = -1
    }

    /**
     * Kind 24 for locate: count is the PID passed to the PCR reader, primary adjusts raw PCR
     * values, and secondary is the reusable peek buffer that onReset empties.
     */
    constructor(count: Int, adjuster: PtsAdjuster?) {
        kind = 24
        this.count = count
        primary = adjuster
        secondary = ExtractorInputReader()
    }

    /**
     * Only kind is set; count stays 0 and both slots stay null.
     */
    constructor(kind: Int, marker: Char) {
        this.kind = kind
    }

    /**
     * Kind 14 for the dispatch methods: secondary is the listener list that notifyListeners walks.
     */
    constructor(listeners: CopyOnWriteArrayList<*>?, count: Int, periodId: PeriodId?) {
        kind = 14
        secondary = listeners
        this.count = count
        primary = periodId
    }

    constructor(owner: ModelOwner?) {
        kind = 3
        primary = owner
    }

    /**
     * Kind 5: the debounced task is built before primary is assigned and receives this, so primary
     * is still null at that moment; 150 and 21 are passed through unchanged.
     */
    constructor(source: EventSource?) {
        kind = 5
        secondary = FetchHandler.debounce(150, DeferredTask(this, 21))
        primary = source
    }

    /**
     * Kind 13, consumed by onSuccess: the holder supplies the handler, the entry is passed on as
     * the dialog, and count is the current view.
     */
    constructor(holder: DataHolder?, entry: MediaEntry?, count: Int) {
        kind = 13
        secondary = holder
        primary = entry
        this.count = count
    }

    /** A task request's source (PendingRunnable): the request in secondary, its queue's config (2 pending, 3 retry) in count. */
    constructor(primary: Any?, request: TaskRequest?, count: Int) {
        kind = 29
        this.primary = primary
        secondary = request
        this.count = count
    }

    /**
     * Kind 4: a gradient holder has a Shader in primary and always answers false; only a selector
     * holder, with no Shader and a stateful ColorStateList in secondary, answers true.
     */
    fun hasStatefulColor(): Boolean {
        val shader = primary as Shader?
        if (shader == null) {
            val stateList = secondary as ColorStateList?
            if ((stateList != null) && stateList.isStateful) return true
        }
        return false
    }

    /**
     * Kind 14: the four dispatch methods build the same LoadEvent, with both media times passed
     * through MathUtils.usToMs, and differ only in the call object given to notifyListeners;
     * started and completed both use ListenerCall and are told apart by its last argument, 1 here
     * and 0 in dispatchLoadCompleted.
     */
    fun dispatchLoadStarted(
        dataSource: LoadInfo,
        dataType: Int,
        mediaTrackType: Int,
        format: androidx.media3.common.Format?,
        selectionReason: Int,
        trackSelectionData: Any?,
        mediaStartTimeMs: Long,
        mediaEndTimeMs: Long
    ) {
        val s = LoadEvent(
            dataType,
            mediaTrackType,
            format,
            selectionReason,
            trackSelectionData,
            MathUtils.usToMs(mediaStartTimeMs),
            MathUtils.usToMs(mediaEndTimeMs)
        )
        notifyListeners(ListenerCall(this, dataSource, s, 1))
    }

    fun dispatchLoadCompleted(
        dataSource: LoadInfo,
        dataType: Int,
        mediaTrackType: Int,
        format: androidx.media3.common.Format?,
        selectionReason: Int,
        trackSelectionData: Any?,
        mediaStartTimeMs: Long,
        mediaEndTimeMs: Long
    ) {
        val s = LoadEvent(
            dataType,
            mediaTrackType,
            format,
            selectionReason,
            trackSelectionData,
            MathUtils.usToMs(mediaStartTimeMs),
            MathUtils.usToMs(mediaEndTimeMs)
        )
        notifyListeners(ListenerCall(this, dataSource, s, 0))
    }

    /**
     * Same event as the other dispatchers, but ErrorCall also carries the IOException and the
     * handled flag to each listener.
     */
    fun dispatchLoadError(
        dataSource: LoadInfo,
        dataType: Int,
        mediaTrackType: Int,
        format: androidx.media3.common.Format?,
        selectionReason: Int,
        trackSelectionData: Any?,
        mediaStartTimeMs: Long,
        mediaEndTimeMs: Long,
        error: IOException,
        handled: Boolean
    ) {
        val eventDispatcher = LoadEvent(
            dataType,
            mediaTrackType,
            format,
            selectionReason,
            trackSelectionData,
            MathUtils.usToMs(mediaStartTimeMs),
            MathUtils.usToMs(mediaEndTimeMs)
        )
        notifyListeners(ErrorCall(this, dataSource, eventDispatcher, error, handled))
    }

    /**
     * Upload variant: the byte count travels with the event inside UploadCall.
     */
    fun dispatchUpload(
        dataSource: LoadInfo,
        dataType: Int,
        mediaTrackType: Int,
        format: androidx.media3.common.Format?,
        selectionReason: Int,
        trackSelectionData: Any?,
        mediaStartTimeMs: Long,
        mediaEndTimeMs: Long,
        bytes: Int
    ) {
        val s = LoadEvent(
            dataType,
            mediaTrackType,
            format,
            selectionReason,
            trackSelectionData,
            MathUtils.usToMs(mediaStartTimeMs),
            MathUtils.usToMs(mediaEndTimeMs)
        )
        notifyListeners(UploadCall(this, dataSource, s, bytes))
    }

    /**
     * Kind 13 completion: value must be a list or null, or the cast throws. The result, dialog and
     * current view go into a QueueItemsInsert of variant 2, which is wrapped in a MetadataTask and
     * handed to MathUtils.postOrRun with the base data's handler.
     */
    override fun onSuccess(value: Any?) {
        val result = value as List<*>?
        val baseData: BaseData = (secondary as DataHolder).baseData
        val handler: Handler = baseData.handler
        val dialog: MediaEntry = primary as MediaEntry
        val currentView: Int = this.count

        val callback = LiveAdBonusCallback(
            this,
            currentView,
            result,
            dialog,
            2
        )

        MathUtils.postOrRun(handler, MetadataTask(baseData, dialog, callback))
    }

    override fun onFailure(error: Throwable) {
        // no ops
    }

    override fun onFanclubChanged(fanclub: Fanclub) {
        // no ops
    }

    /**
     * Kind 25: true while either weakly held object is still reachable; both slots must hold
     * WeakReferences.
     */
    fun isReferenced() = ((primary as WeakReference<*>).get() != null) || ((secondary as
            WeakReference<*>).get() != null)

    /**
     * Kind 16 ignores list clicks. Other kinds treat primary as a ranking list view and pass the
     * row's user to its manager listener, doing nothing when that listener is null.
     */
    fun handleListClick(parentView: View) {
        when (kind) {
            16 -> {
            }
            else -> {
                val listener = (primary as RankingUserListView).managerListener
                listener?.onManageClick(secondary as RankingUser)
            }
        }
    }

    /**
     * Kind 16 is a grid row and other kinds are list rows; both report the rank position from
     * count first and then the user id, and do nothing when the view has no listener.
     */
    fun handleGridClick(parentView: View) {
        when (kind) {
            16 -> {
                val view1 = primary as RankingUserGridView
                view1.listener?.onRankClick(count)
                view1.listener?.onRankedUserClick((secondary as RankingUser).id)
            }
            else -> {
                val listener = (primary as RankingUserListView).listener
                if (listener != null) {
                    val position = count
                    val user = secondary as RankingUser
                    listener.onRankClick(position)
                    listener.onRankedUserClick(user.id)
                }
            }
        }
    }

    /**
     * Packed builder (kind 7): pair n lives at slots 2n and 2n+1 of primary. The array grows first
     * when the next pair does not fit; e.g. with 4 pairs in 8 slots the fifth pair needs 10, so
     * grow is asked for at least 10. The pair is then written at index count*2 and count goes up
     * by one; returns this for chaining.
     */
    fun put(key: Any?, value: Any?): ConfigHolder6 {
        val required = (count + 1) * 2
        val entries = primary as Array<Any?>
        if (required > entries.size) {
            primary = Arrays.copyOf(entries, ArrayCapacity.grow(entries.size, required))
        }
        EntryChecks.checkNotNull(key, value)
        val grown = primary as Array<Any?>
        val size = count
        val index = size * 2
        grown[index] = key
        grown[index + 1] = value
        count = size + 1
        return this
    }

    fun putAll(map: PackedMap<*, *>): ConfigHolder6 {
        return putEntries(map.entries)
    }

    /**
     * For a Collection, the array is sized once for all incoming pairs so the puts below do not
     * regrow one by one; any other Iterable grows inside put. Every element must be a Map.Entry or
     * the cast throws.
     */
    fun putEntries(entries: Iterable<*>): ConfigHolder6 {
        if (entries is Collection<*>) {
            val size = count
            val required = (entries.size + size) * 2
            val array = primary as Array<Any?>
            if (required > array.size) {
                primary = Arrays.copyOf(array, ArrayCapacity.grow(array.size, required))
            }
        }
        for (entry in entries) {
            entry as Map.Entry<*, *>
            put(entry.key, entry.value)
        }
        return this
    }

    /**
     * The lock serializes this with collectItems. count keeps the index of the latest item, which
     * collectItems uses to rebuild all indices.
     */
    suspend fun addItem(item: IndexedItem<HistoryItem>) {
        val lock = secondary as AsyncLock
        lock.lock()
        try {
            count = item.index
            (primary as ListBuilder).add(item.value)
        } finally {
            lock.unlock(null)
        }
    }

    /**
     * Kind 15: count is the total length of all appended intervals, so valid positions run from 0
     * to count-1. The last node found is cached in secondary and returned while start <= position
     * < start+size; otherwise AnalyticsLogger.findIndex picks the store slot and that node becomes
     * the new cache. E.g. after append2(3) and append2(5), getItem(4) returns the node starting at
     * 3.
     */
    fun getItem(position: Int): ListNode {
        if (position < 0 || position >= count) {
            Checks.indexOutOfBounds("Index $position, size $count")
        }
        val cached = secondary as ListNode?
        if (cached != null) {
            val start = cached.start
            if (position < cached.size + start && start <= position) return cached
        }
        val store = primary as ListStore
        val index: Int = AnalyticsLogger.findIndex(position, store)
        val node = store.items[index] as ListNode
        secondary = node
        return node
    }

    /**
     * Appends an interval that starts at the current total: with count 3, append2(5, c) adds a
     * node covering 3..7 and sets count to 8. Size 0 adds nothing, and negative sizes are
     * rejected.
     */
    fun append2(size: Int, content: IntervalContent) {
        if (size < 0) Checks.illegalArgument("size should be >=0")
        if (size == 0) return
        val entry = ListNode(count, size, content)
        count += size
        (primary as ListStore).add(entry)
    }

    /**
     * Disables and releases the echo canceler in primary, then clears the slot; with nothing held
     * it does nothing.
     */
    fun releaseEchoCanceler() {
        val effect: AudioEffect? = primary as AcousticEchoCanceler?
        if (effect != null) {
            effect.setEnabled(false)
            (primary as AcousticEchoCanceler).release()
            primary = null
        }
    }

    /**
     * Same for the noise suppressor in secondary; clearing the slot lets enableNoiseSuppressor
     * create a new one later.
     */
    fun releaseNoiseSuppressor() {
        val effect: AudioEffect? = secondary as NoiseSuppressor?
        if (effect != null) {
            effect.setEnabled(false)
            (secondary as NoiseSuppressor).release()
            secondary = null
        }
    }

    /**
     * Creates a NoiseSuppressor for the audio session in count only when the platform offers one
     * and none is held; a created effect is enabled and kept in secondary for
     * releaseNoiseSuppressor.
     */
    fun enableNoiseSuppressor() {
        if (NoiseSuppressor.isAvailable() && secondary as NoiseSuppressor? == null) {
            val effect: AudioEffect? = NoiseSuppressor.create(count)
            secondary = effect
            if (effect != null) {
                effect.setEnabled(true)
                Log.i("AudioPostProcessEffect", "NoiseSuppressor enabled")
                return
            }
        }
        Log.e("AudioPostProcessEffect", "This device does't implement NoiseSuppressor")
    }

    /**
     * Kind 20: empties both maps and puts count back to the 128 the constructor sets.
     */
    fun clearCache() {
        count = 128
        (primary as HashMap<*, *>).clear()
        (secondary as ConcurrentHashMap<*, *>).clear()
    }

    /**
     * Kind 20: returns the buffer for key, creating it on first use. A new buffer gets a start
     * time in milliseconds from System.nanoTime, which is monotonic rather than wall-clock, and a
     * 131072-byte (128 KiB) initial stream; later calls with the same key return the same buffer.
     */
    fun getChunk(key: Int): ChunkBuffer {
        val chunks = primary as HashMap<Int, ChunkBuffer>
        var chunk = chunks[key]
        if (chunk == null) {
            chunk = ChunkBuffer()
            chunk.startTimeMs = System.nanoTime() / 1000000L
            chunk.stream = ByteArrayOutputStream(131072)
            chunks[key] = chunk
        }
        return chunk
    }

    /**
     * Kind 8: secondary is the preference key and property is not used; apply updates memory at
     * once and writes to disk in the background.
     */
    fun setValue(property: PropertyRef, value: Int) {
        (primary as SharedPreferences).edit().putInt(secondary as String?, value).apply()
    }

    /**
     * Returns the stored int, or count as the default when the key is absent.
     */
    fun getValue(property: PropertyRef): Int {
        return (primary as SharedPreferences).getInt(secondary as String?, count)
    }

    /** Kind 8's accessors under the names AppPreferences calls (the int twin of ContextHolder.get/set). */
    fun get(property: PropertyRef): Int = getValue(property)

    fun set(property: PropertyRef, value: Int) = setValue(property, value)

    fun setInt(property: PropertyRef, value: Int) = setValue(property, value)

    // Each entry takes three longs: packed (left, top), packed (right, bottom) and a meta word
    // holding the id (bits 0..24), parent id (bits 25..49), child distance (bits 50..59) and flags.
    fun insertEntry(
        id: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        parentId: Int,
        bit61: Boolean,
        bit62: Boolean,
        bit63: Boolean,
        searchStart: Int
    ) {
        // Entries are appended at count, three words each, and count is raised before writing.
        // Once newSize reaches the array length, both arrays grow together to max(2 × length,
        // newSize), so secondary stays as long as primary for propagateShift; e.g. length 6 and
        // count 3 give newSize 6, which grows both arrays to 12.
        val words = primary as LongArray
        val start = count
        val newSize = start + 3
        this.count = newSize
        val length = words.size
        if (length <= newSize) {
            val capacity = Math.max(length * 2, newSize)
            primary = Arrays.copyOf(words, capacity)
            secondary = Arrays.copyOf(secondary as LongArray, capacity)
        }
        val entries = primary as LongArray
        // Left and right go into the high 32 bits and top and bottom into the low 32; the low
        // halves are masked so a negative value cannot spill into the high half.
        entries[start] = (left.toLong() shl 32) or (top.toLong() and 0xffffffffL)
        entries[start + 1] = (right.toLong() shl 32) or (bottom.toLong() and 0xffffffffL)
        // Bit 60 is always set on insert, the child distance starts at 0, and the three flag
        // arguments fill bits 61 to 63.
        val meta = ((if (bit63) 1L else 0L) shl 63) or ((if (bit62) 1L else 0L) shl 62) or
                ((if (bit61) 1L else 0L) shl 61) or 0x1000000000000000L or
                (Math.min(0, 1023).toLong() shl 50)
        // Only the low 25 bits of each id are kept, so a parentId of -1 is stored as 0x1ffffff and
        // ids stay distinct only below 2^25.
        val parentKey = parentId and 0x1ffffff
        entries[start + 2] = meta or (parentKey.toLong() shl 25) or (id and 0x1ffffff).toLong()
        // For a real parent, the scan walks back three words at a time, from searchStart or from
        // the previous entry when searchStart is -1, to the nearest entry whose id matches. It
        // writes into that entry's bits 50..59 how many entries ahead this child is, capped at
        // 1023. Each new child overwrites this value, so it ends at the last-added child; e.g. a
        // parent at 0 with children at 3 and 9 stores 3. With no match nothing changes.
        if (parentId >= 0) {
            var index = searchStart
            if (index == -1) {
                index = start - 3
            }
            while (index >= 0) {
                val metaIndex = index + 2
                val parentMeta = entries[metaIndex]
                if ((parentMeta.toInt() and 0x1ffffff) == parentKey) {
                    val distance = (start - index) / 3
                    val flags = NodeFlags.DEFAULT
                    entries[metaIndex] = (Math.min(distance, 1023).toLong() shl 50) or
                            (parentMeta and 0x0ffc000000000000L.inv())
                    return
                }
                index -= 3
            }
        }
    }

    /**
     * Builds the token result from primary as a string, secondary as a Long (the non-null cast
     * throws when it is null) and count.
     */
    fun awaitResult(): TokenResult? {
        if ("".isEmpty()) {
            return TokenResult(primary as String?, secondary as Long, count)
        } else {
            val sb = StringBuilder()
            sb.append("Missing required properties:")
            sb.append("")
            Failures.illegalState(sb.toString())
            return null
        }
    }

    override fun onUserSelected(user: User) {
        //no ops
    }

    override fun onUserUpdate(user: User) {
        //no ops
    }

    /**
     * Row click: stores the row position in the click handler, opens the user's page from the
     * handler's activity, which must be a CrossSearchActivity, and logs the click with the
     * recommendation's kind and similarity. Nothing happens when the grid has no listener.
     */
    override fun onUserClick(user: User) {
        val listener = (primary as RecommendUserGridView).listener
        if (listener != null) {
            val position = count
            val bag = secondary as RecommendUser
            val handler = listener as RecommendClickHandler
            handler.position = position
            val context: Context = handler.activity as CrossSearchActivity
            val id = bag.user.id
            context.startActivity(UserActivity.createIntent(context, id))
            AnalyticsLogger.log(
                ClickRecommendUserLog(
                    bag.user.id,
                    bag.kind,
                    bag.similarity
                )
            )
        }
    }

    override fun onUserFollow(context: Context?, user: User) {
        //no ops
    }

    override fun onUserShare(context: Context?, user: User) {
        //no ops
    }

    override fun onUserHide(user: User) {
        //no ops
    }

    override fun onUserBlock(context: Context?, user: User) {
        //no ops
    }

    override fun onNameChanged(name: String) {
        //no ops
    }

    /**
     * Kind 24 timestamp search over a window starting at the input's position: at most 112800
     * bytes, which is 600 transport-stream packets of 188 bytes, are peeked into the reusable
     * buffer without advancing the input. Each PCR found for the PID in count is adjusted by
     * primary and compared with the target.
     */
    override fun locate(input: SeekInput, targetTimestamp: Long): SearchResult {
        val position = input.getPosition()
        val size = Math.min(112800L, input.getLength() - position).toInt()
        val buffer = secondary as ExtractorInputReader
        buffer.resize(size)
        input.peek(0, size, buffer.data)
        val limit = buffer.limit
        var lastPacketEnd = -1L
        var lastPcrOffset = -1L
        // Long.MIN_VALUE + 1 means no timestamp, both as the PCR reader's answer and as the
        // starting value of lastTimestamp.
        var lastTimestamp = -9223372036854775807L
        while (buffer.bytesLeft() >= 188) {
            val data = buffer.data
            var packetStart = buffer.position
            // 0x47 is the transport stream sync byte
            while (packetStart < limit && data[packetStart] != 71.toByte()) {
                packetStart++
            }
            // A packet that would run past the peeked bytes ends the scan.
            val packetEnd = packetStart + 188
            if (packetEnd > limit) {
                break
            }
            val pcr = TsPackets.readPcrFromPacket(buffer, packetStart, count)
            if (pcr != -9223372036854775807L) {
                val timestamp = (primary as PtsAdjuster).adjustTimestamp(pcr)
                // Past the target: with no earlier PCR, the result is type -1 with this timestamp
                // and the window start; otherwise it is type 0 at the packet that held the
                // previous PCR.
                if (timestamp > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return SearchResult(-1, timestamp, position)
                    }
                    return SearchResult(0, -9223372036854775807L, position + lastPcrOffset)
                }
                lastTimestamp = timestamp
                // A PCR within 100000 below the target counts as close enough, giving type 0 at
                // its own packet. E.g. with target 500000, a PCR of 450000 returns at once, while
                // 300000 is remembered and scanning goes on.
                if (100000L + lastTimestamp > targetTimestamp) {
                    return SearchResult(0, -9223372036854775807L, position + packetStart)
                }
                lastPcrOffset = packetStart.toLong()
            }
            buffer.setPosition(packetEnd)
            lastPacketEnd = packetEnd.toLong()
        }
        // Every PCR was at or below the target: the result is type -2 with the last timestamp and
        // the end of the last whole packet. With no PCR at all, the result is NO_RESULT.
        if (lastTimestamp != -9223372036854775807L) {
            return SearchResult(-2, lastTimestamp, position + lastPacketEnd)
        }
        return SearchResult.NO_RESULT
    }

    /**
     * Kind 28 prints a time range with its type name taken from count, kind 10 the path from
     * buildPath, and kind 23 an HTTP status line; any other kind falls back to Object.toString.
     */
    override fun toString(): String {
        when (kind) {
            28 -> {
                val sb = StringBuilder()
                sb.append("TimeRange{timeRangeType=")
                when (count) {
                    1 -> sb.append("ALL_TIME")
                    2 -> sb.append("AFTER_VIEW_THROUGH")
                    3 -> sb.append("BEFORE_VIEW_THROUGH")
                    4 -> sb.append("START_END")
                    5 -> sb.append("START_MS_TO_BEFORE_VIEW_THROUGH")
                    else -> sb.append("null")
                }
                sb.append(", startPlayTimeMs=")
                sb.append(primary as Int?)
                sb.append(", endPlayTimeMs=")
                sb.append(secondary as Int?)
                sb.append('}')
                return sb.toString()
            }
            10 -> {
                return buildPath()
            }
            23 -> {
                // Only HTTP_1_0 prints 1.0; any other or null protocol prints 1.1, e.g. HTTP/1.1
                // 404 Not Found.
                return if (primary as HttpVersion? == HttpVersion.HTTP_1_0) {
                    "HTTP/1.0 $count ${secondary as String?}"
                } else "HTTP/1.1 $count ${secondary as String?}"
            }
            else -> return super.toString()
        }
    }

    /**
     * Kind 10: primary holds path elements, secondary their indices, and count the deepest slot in
     * use, so count + 1 elements are printed after '$'. A list descriptor adds [i] unless its
     * index is -1, another descriptor adds .name for a non-negative index, and any other element
     * is printed as a quoted key unless it is PathSentinel.EMPTY. E.g. a class descriptor with
     * index 1 naming field b, then a list descriptor with index 2, gives $.b[2].
     */
    fun buildPath(): String {
        val sb = StringBuilder("\$")
        val depth = count + 1
        for (i in 0 until depth) {
            val element = (primary as Array<*>)[i]
            if (element is FieldDescriptor) {
                val isList = element.kind == FieldKind.LIST
                val indices = secondary as IntArray
                if (isList) {
                    if (indices[i] != -1) {
                        sb.append("[")
                        sb.append((secondary as IntArray)[i])
                        sb.append("]")
                    }
                } else {
                    val index = indices[i]
                    if (index >= 0) {
                        sb.append(".")
                        sb.append(element.elementName(index))
                    }
                }
            } else if (element !== PathSentinel.EMPTY) {
                sb.append("['")
                sb.append(element)
                sb.append("']")
            }
        }
        return sb.toString()
    }

    /**
     * Finds the first entry whose id matches the low 25 bits of itemId and rewrites its bits 60
     * and 63, keeping all other bits; an unknown id changes nothing.
     */
    fun updateFlag(itemId: Int, selected: Boolean) {
        val withFlag = itemId and 0x1ffffff
        val words = primary as LongArray
        val store = count
        var i = 0
        while (i < words.size - 2 && i < store) {
            val metaIndex = i + 2
            val thisWord = words[metaIndex]
            if ((thisWord.toInt() and 0x1ffffff) == withFlag) {
                val bit = if (selected) 1L else 0L
                // bits 60 and 63 both take the new state
                words[metaIndex] = (0x6fffffffffffffffL and thisWord) or (1152921504606846976L * bit) or
                        (bit * Long.MIN_VALUE)
                return
            }
            i += 3
        }
    }

    /**
     * Moves a subtree, using secondary as a stack of packed descriptors seeded with endPos. Each
     * descriptor holds a parent id in bits 0..24, the word where scanning starts in bits 25..49,
     * and the child distance in bits 50..59. Scanning stops distance × 3 words past the start, or
     * at count when the distance is 1023; e.g. start 3 and distance 3 cover the entries at 3, 6
     * and 9.
     */
    fun propagateShift(start: Int, offset: Int, endPos: Long) {
        val words = primary as LongArray
        val ancestorIndices = secondary as LongArray
        ancestorIndices[0] = endPos
        var len = 1
        while (len > 0) {
            --len
            val ancestorMeta = ancestorIndices[len]
            val index = ancestorMeta.toInt() and 0x1ffffff
            var i = (ancestorMeta shr 25).toInt() and 0x1ffffff
            val distToStop = (ancestorMeta shr 50).toInt() and 0x3ff
            val stop = if (distToStop == 1023) count else distToStop * 3 + i
            if (i < 0) break
            while (i < words.size - 2 && i < stop) {
                val metaIndex = i + 2
                val meta = words[metaIndex]
                // Each direct child gets start added to its high halves (left, right) and offset
                // to its low halves (top, bottom), each half wrapping within 32 bits, and bit 63
                // is copied into bit 60.
                if (((meta shr 25).toInt() and 0x1ffffff) == index) {
                    val m = words[i]
                    val next = i + 1
                    val n = words[next]
                    words[i] = ((m.toInt() + offset).toLong() and 0xffffffffL) or
                            (((m shr 32).toInt() + start).toLong() shl 32)
                    words[next] = ((n.toInt() + offset).toLong() and 0xffffffffL) or
                            (((n shr 32).toInt() + start).toLong() shl 32)
                    words[metaIndex] = ((meta shr 63 and 1L) shl 60) or meta
                    // A child with its own children is pushed with its id kept as the parent to
                    // match, its scan start set to the next entry (i+3), and its own distance.
                    // Children always lie after their parent, so the next entry is where its
                    // descendants can begin.
                    if (((meta shr 50).toInt() and 0x3ff) > 0) {
                        val flags = NodeFlags.DEFAULT
                        ancestorIndices[len] = (meta and 0x3fffffe000000L.inv()) or
                                ((i + 3 and 0x1ffffff).toLong() shl 25)
                        ++len
                    }
                }
                i += 3
            }
        }
    }

    /**
     * Reports the first entry with a matching id, unpacking left and top from the first word and
     * right and bottom from the second; with no match the receiver is not called.
     */
    fun getBounds(id: Int, receiver: BoundsReceiver) {
        val key = id and 0x1ffffff
        val words = primary as LongArray
        val size = count
        var i = 0
        while (i < words.size - 2 && i < size) {
            if ((words[i + 2].toInt() and 0x1ffffff) == key) {
                val first = words[i]
                val second = words[i + 1]
                receiver.onBounds((first shr 32).toInt(), first.toInt(), (second shr 32).toInt(), second.toInt())
                return
            }
            i += 3
        }
    }

    /**
     * Under the same lock as addItem, numbers the stored items so the last one gets count, which
     * assumes they were added with consecutive indices: count 9 and three items give 7, 8 and 9.
     */
    suspend fun collectItems(): List<IndexedItem<HistoryItem>> {
        val lock = secondary as AsyncLock
        lock.lock()
        try {
            val tokens = (primary as ListBuilder).items()
            val offset: Int = count - tokens.size + 1
            return tokens.mapIndexed { index, token -> IndexedItem(index + offset, token) }
        } finally {
            lock.unlock(null)
        }
    }

    // Moves to the entry whose key is the last one not above [index] and returns its value.
    fun setOrRemove(index: Int): Any? {
        val entries = primary as SparseArray<*>
        // The cursor in count is kept between calls, so nearby lookups take few steps. It first
        // steps down while its key is above index, then up while the next key is not; e.g. keys 0,
        // 10 and 20 with the cursor at 2 and index 12 stop at key 10. An index below the first key
        // still returns the first value.
        if (count == -1) {
            count = 0
        }
        while (true) {
            val current = count
            if (current <= 0 || index >= entries.keyAt(current)) break
            count--
        }
        while (count < entries.size() - 1 && index >= entries.keyAt(count + 1)) {
            count++
        }
        return entries.valueAt(count)
    }

    /**
     * Points the peek buffer at MathUtils.EMPTY_BYTE_ARRAY, with that array's length as the limit,
     * dropping the bytes from the last locate.
     */
    override fun onReset() {
        val buffer = secondary as ExtractorInputReader
        val data: ByteArray = MathUtils.EMPTY_BYTE_ARRAY
        buffer.wrap(data.size, data)
    }

    /**
     * Kind 7 finish: a DuplicateEntry already recorded in secondary is thrown before building.
     * secondary is read again after PackedMap.create, which receives this builder, so one present
     * when create returns is thrown instead of returning the map.
     */
    fun buildResult(): FrozenMap<Any?, Any?> {
        val duplicate = secondary as DuplicateEntry?
        if (duplicate != null) {
            throw duplicate.toException()
        }
        val result: PackedMap<Any?, Any?> =
            PackedMap.create(count, primary as Array<Any?>, this)
        val duplicate1 = secondary as DuplicateEntry?
        if (duplicate1 != null) {
            throw duplicate1.toException()
        }
        return result
    }

    /**
     * Each registered entry's listener gets the call through postOrRun with that entry's handler.
     * The CopyOnWriteArrayList iterator works on a snapshot, so listeners added or removed during
     * dispatch do not affect this round.
     */
    fun notifyListeners(function: ResultCallback4) {
        val loads = secondary as CopyOnWriteArrayList<ListenerEntry>
        for (entry in loads) {
            val selection = entry.listener
            MathUtils.postOrRun(
                entry.handler,
                // The event reaches the listener on its handler (what DispatchRunnable6 kind 6 does).
                Runnable { function.accept(selection) }
            )
        }
    }

    companion object {

        /**
         * Reads the resource's first start tag. <selector> becomes a kind 4 holder with the
         * ColorStateList in secondary and its default color in count, and <gradient> becomes a
         * kind 4 holder with a Shader in primary. Any other tag, or a document with no start tag,
         * throws XmlPullParserException.
         */
        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        fun inflateColorOrGradient(resources: Resources, id: Int, theme: Resources.Theme?): ConfigHolder6 {
            var centerX = 0f
            var centerY = 0f
            var gradientRadius = 0f
            var startX = 0f
            var startY = 0f
            var endX = 0f
            var endY = 0f
            var tileMode = Shader.TileMode.CLAMP
            var centerColor = 0
            var hasCenterColor = false
            var startColor = Color.TRANSPARENT
            var endColor = Color.TRANSPARENT
            var gradientType = 0
            val parser = resources.getXml(id)
            val attrs = Xml.asAttributeSet(parser)
            var type: Int
            do {
                type = parser.next()
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT)
            if (type != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            } else {
                val name: String = parser.name
                when (name) {
                    "gradient" -> {
                        val tagName = parser.name
                        if (tagName != "gradient") {
                            throw XmlPullParserException("${parser.positionDescription}: invalid gradient color tag $tagName")
                        }
                        // Each attribute is read from the styled array only when the tag sets it
                        // in the android namespace; otherwise the defaults above stay: zero
                        // coordinates and radius, linear type, transparent colors and CLAMP
                        // tiling.
                        val a =
                            AttributeReader.obtainAttributes(resources, theme, attrs, Styleables.GRADIENT_COLOR)
                        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null) {
                            startX = a.getFloat(8, 0.0f)
                        }
                        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null) {
                            startY = a.getFloat(9, 0.0f)
                        }
                        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null) {
                            endX = a.getFloat(10, 0.0f)
                        }
                        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null) {
                            endY = a.getFloat(11, 0.0f)
                        }
                        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null) {
                            centerX = a.getFloat(3, 0.0f)
                        }
                        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null) {
                            centerY = a.getFloat(4, 0.0f)
                        }
                        gradientType =
                            if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null) a.getInt(
                                2,
                                GradientDrawable.LINEAR_GRADIENT
                            ) else GradientDrawable.LINEAR_GRADIENT
                        startColor =
                            if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null) a.getColor(0, Color.TRANSPARENT) else Color.TRANSPARENT
                        hasCenterColor =
                            parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null
                        centerColor =
                            if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null) a.getColor(7, Color.TRANSPARENT) else Color.TRANSPARENT
                        endColor =
                            if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null) a.getColor(1, Color.TRANSPARENT) else Color.TRANSPARENT
                        // Tile mode 1 maps to REPEAT, 2 to MIRROR, and any other value to CLAMP.
                        tileMode =
                            if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null) when (a.getInt(6, 0)) {
                                1 -> Shader.TileMode.REPEAT
                                2 -> Shader.TileMode.MIRROR
                                else -> Shader.TileMode.CLAMP
                            } else Shader.TileMode.CLAMP
                        gradientRadius =
                            if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null) a.getFloat(
                                5,
                                0.0f
                            ) else 0.0f
                        a.recycle()
                    }
                    "selector" -> {
                        val prize =
                            ColorStateListInflater.createFromXmlInner(resources, parser, attrs, theme)
                        return ConfigHolder6(
                            null,
                            prize,
                            prize.defaultColor,
                            4
                        )
                    }
                    else -> throw XmlPullParserException("${parser.positionDescription}: unsupported complex color tag $name")
                }
                // Child <item> tags are read until the gradient's own end tag (the first END_TAG
                // above innerDepth) or the end of the document; items nested deeper are skipped.
                // Each item needs both a color and an offset, or parsing stops with an exception.
                val innerDepth: Int = parser.getDepth() + 1
                val itemColors: ArrayList<Int> = ArrayList(20)
                val offsets: ArrayList<Float> = ArrayList(20)
                var depth: Int
                var innerType: Int
                while (true) {
                    innerType = parser.next()
                    if (innerType == XmlPullParser.END_DOCUMENT || ((parser.getDepth() < innerDepth) && innerType == XmlPullParser.END_TAG)) {
                        break
                    }
                    depth = parser.getDepth()
                    if ((depth <= innerDepth) && (innerType == XmlPullParser.START_TAG) && ((parser.name == "item"))) {
                        val a = AttributeReader.obtainAttributes(
                            resources,
                            theme,
                            attrs,
                            Styleables.GRADIENT_COLOR_ITEM
                        )
                        val hasColor = a.hasValue(0)
                        val hasOffset = a.hasValue(1)
                        if (hasColor && hasOffset) {
                            val color = a.getColor(0, Color.TRANSPARENT)
                            val offset = a.getFloat(1, 0.0f)
                            a.recycle()
                            itemColors.add(color)
                            offsets.add(offset)
                        } else {
                            throw XmlPullParserException(parser.positionDescription +
                                ": <item> tag requires a 'color' attribute and a 'offset' attribute!"
                            )
                        }
                    }
                }
                // Items, when present, replace the start, center and end colors. Without items the
                // stops are start, center and end when a center color was set, otherwise just
                // start and end.
                val colors = if (itemColors.size > 0)
                    StringList(itemColors, offsets) else null
                val state: StringList? =
                    colors ?:
                    if (hasCenterColor)
                        StringList(startColor, centerColor, endColor) else StringList(startColor, endColor)
                val gradient: Shader = when (gradientType) {
                    // A radial gradient needs a positive radius. Sweep gets no tile mode, and any
                    // type other than radial or sweep becomes linear.
                    GradientDrawable.RADIAL_GRADIENT -> {
                        if (gradientRadius <= 0.0f) {
                            throw XmlPullParserException("<gradient> tag requires 'gradientRadius' "
                                    + "attribute with radial type")
                        }
                        RadialGradient(centerX, centerY, gradientRadius, state?.colors as IntArray, state.offsets as FloatArray?, tileMode)
                    }
                    GradientDrawable.SWEEP_GRADIENT -> SweepGradient(
                        centerX, centerY,
                        state?.colors as IntArray,
                        state.offsets as FloatArray?
                    )
                    else -> LinearGradient(
                        startX, startY, endX, endY,
                        state?.colors as IntArray,
                        state.offsets as FloatArray?, tileMode
                    )
                }
                return ConfigHolder6(gradient, null, 0, 4)
            }
        }

        /**
         * Inserts with searchStart -1, so the parent is searched for starting at the previous
         * entry. When bit 0x20 of defaultsMask is set, parentId is replaced by -1, so no parent is
         * stored and the search is skipped.
         */
        @JvmStatic
        fun insertWithDefault(
            builder: ConfigHolder6,
            id: Int,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            parentId: Int,
            bit61: Boolean,
            bit62: Boolean,
            bit63: Boolean,
            defaultsMask: Int
        ) {
            builder.insertEntry(
                id,
                left,
                top,
                right,
                bottom,
                if ((defaultsMask and 0x20) != 0) -1 else parentId,
                bit61,
                bit62,
                bit63,
                -1
            )
        }

    }
}
