/*
 * LruBucket is one holder class whose `value`, `count` and `kind` fields take a different meaning
 * in each role. Its roles include a priority-bucketed queue of gift comments, a cache of weakly
 * held bitmaps, a growable char buffer, a 1-based binary min-heap, a JSON tree reader with a
 * depth-limited switch to a trampoline, a variable-length integer reader, and a set of UI, billing
 * and codec callbacks. A constructor sets `kind` and seeds `value` and `count` for one role. Every
 * method then casts `value` to the type its role expects, so callers may only use the methods that
 * match how the instance was built; any other call fails with a ClassCastException.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Handler
import android.os.Looper
import android.view.View

import coil.memory.MemoryCache.Key

import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzie
import com.google.android.gms.internal.play_billing.zzp
import com.google.android.gms.internal.play_billing.zzr
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.TreeMap

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import tv.quasalia.App
import tv.quasalia.android.CrossSearchActivity
import tv.quasalia.android.MoviePlayerActivity
import tv.quasalia.android.mypage.MyPageFollowFragment
import tv.quasalia.android.userpage.UserPageMovieListView
import tv.quasalia.service.data.Banner
import tv.quasalia.service.data.GameTitle
import tv.quasalia.service.data.GiftCommentProtocol
import tv.quasalia.service.data.LifetimeBanner
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.Tag
import tv.quasalia.service.data.User
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.service.log.ClickHashTagLog
import tv.quasalia.service.log.PlayMovieLog
import tv.quasalia.service.log.SearchLoggingHelper
import tv.quasalia.util.JsonUtils
import tv.quasalia.widget.LiveScheduleFollowGridView
import tv.quasalia.widget.LiveScheduleListView
import tv.quasalia.widget.tag.TagListView
import tv.quasalia.widget.user.LimitedUserListView
import tv.quasalia.widget.user.UserGridView
import android.util.Log

/**
 * `value` holds the role's payload. `count` is a role-specific number, such as an entry total, a
 * used buffer length, a heap size, a compression quality, a row or a nesting depth. `kind` selects
 * branches in the kind-only constructor, in onUserClicked and in toString.
 */
class LruBucket(
    var value: Any?,
    var count: Int,
    var kind: Int
) : Transcoder,
    ImageCache,
    MovieClickListener,
    CodecListProvider,
    UserSelectListener,
    FanclubClickListener,
    UserGridListener,
    GameTitleListener,
    TagClickListener,
    BannerClickListener,
    zzr {

    /**
     * Seeds the payload from `kind`. Kind 15 gets an empty gift TreeMap and kind 19 an empty
     * bitmap-cache map. Kind 17 gets count 255 with a null value, and kind 22 gets a scratch
     * reader.
     */
    constructor(
        kind: Int
    ) : this(
        null, 0, kind
    ) {
        when (kind) {
            15 -> {
                value = TreeMap<Int, LinkedList<GiftCommentProtocol>>()
            }
            17 -> {
                count = 255
                value = null
            }
            19 -> {
                value = LinkedHashMap<Any?, ArrayList<CacheEntry2>>()
            }
            22 -> {
                value = ExtractorInputReader(8)
            }
            else -> {
                // Any kind not listed, for example 0, becomes a JPEG transcoder. compressBitmap
                // passes the count of 100 straight to Bitmap.compress as the quality.
                value = Bitmap.CompressFormat.JPEG
                count = 100
            }
        }
    }

    /**
     * Stores the payload with a count of -1.
     */
    constructor(
        value: Any?,
        kind: Int
    ) : this(
        value, -1, kind
    )

    /**
     * The flag is not read, so this builds the same state as `this(null, 0, kind)`.
     */
    constructor(
        kind: Int,
        z: Boolean
    ) : this(
        null, 0, kind
    )

    /**
     * Stores the context as the payload, using the given count and kind 20.
     */
    constructor(
        context: Context,
        count: Int
    ) : this(
        context, count, 20
    )

    /**
     * The entries array becomes the payload, with its count and kind 27.
     */
    constructor(
        count: Int,
        entries: Array<StoredItem>
    ) : this(
        entries, count, 27
    )

    /**
     * Keeps the activity as the payload, with kind 2 and count 0.
     */
    constructor(
        activity: CrossSearchActivity
    ) : this(
        activity, 0, 2
    )

    /**
     * Only the reader is kept, so readJsonElement, readJsonArray and parseObject can cast `value`
     * to JsonTokenReader. The settings argument is not stored.
     */
    constructor(
        settings: JsonSettings,
        reader: JsonTokenReader
    ) : this(
        reader, 0, 7
    )

    /**
     * Only the target is stored, with count 1. The looper and listener are used for nothing beyond
     * creating the Handler below.
     */
    constructor(
        looper: Looper,
        listener: StateListener,
        target: ServiceTarget
    ) : this(
        target, 1, 28
    ) {
        Handler(looper)
    }

    /**
     * Count is 0 only when all three flags are false and 1 otherwise. For example, (false, true,
     * false) gives count 1.
     */
    constructor(
        z1: Boolean,
        z2: Boolean,
        z3: Boolean
    ) : this(
        null, if (!z1 && !z2 && !z3) 0 else 1, 13
    )

    companion object {

        // Reads one JSON object in trampoline mode. It follows the same token steps as the inline
        // object branch of readJsonElement. The difference is that it never recurses for a
        // member's value: it stores its continuation in `scope` and suspends, and the driver loop
        // in readJsonElement resumes it with the finished child node.
        @JvmStatic
        suspend fun parseObject(
            bucket: LruBucket,
            scope: RecursiveCallScope
        ): Any {
            val reader = bucket.value as JsonTokenReader
            // Holds the opening token so that, for an object with no members, the check after the
            // loop still sees token 6 and consumes the closing token 7.
            var token = reader.consumeToken(6.toByte())
            // A separator right after the opening token is rejected before any key is read.
            if (reader.peekNextToken() == 4.toByte()) {
                JsonTokenReader.fail(reader, "Unexpected leading comma", 0, null, 6)
                // The throw only closes this branch in case fail returns normally.
                throw NullPointerException()
            }
            val map = LinkedHashMap<String, JsonNode>()
            while (reader.canConsumeValue()) {
                val key = reader.consumeString()
                reader.consumeToken(5.toByte())
                // Hands the nested value back to the trampoline in readJsonElement
                val element = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    scope.continuation = continuation
                    COROUTINE_SUSPENDED
                }
                // The driver resumes with the child node, so the value is stored under its key in
                // reading order. A child failure arrives as an exception instead.
                map[key] = element as JsonNode
                token = reader.consumeNextToken()
                // Token 4 moves on to the next member and token 7 ends the object. Any other token
                // fails.
                if (token != 4.toByte()) {
                    if (token != 7.toByte()) {
                        JsonTokenReader.fail(reader, "Expected end of the object or comma", 0, null, 6)
                        throw NullPointerException()
                    }
                    break
                }
            }
            // Token 6 here means the loop never ran. Token 4 means a separator was followed by
            // nothing consumable, which is reported as a trailing-comma error.
            if (token == 6.toByte()) {
                reader.consumeToken(7.toByte())
            } else if (token == 4.toByte()) {
                ComposeUiUtils2.throwTrailingCommaError(
                    reader, "object"
                )
                throw NullPointerException()
            }
            return JsonObjectNode(map)
        }
    }

    private fun onFanclubChanged(fanclub: Fanclub) {
    }

    private fun onFanclubJoined(fanclub: Fanclub) {
    }

    private fun onFanclubLeft(fanclub: Fanclub) {
    }

    private fun onFanclubRemoved(fanclub: Fanclub) {
    }

    /**
     * Always true, whatever the role.
     */
    override fun canHandle(): Boolean {
        return true
    }

    /**
     * Runs count through ObjectCleanupHelper.stateIndex. Results 1 and 7 are stored back into
     * count, results 3 to 5 throw, and every other result leaves count unchanged. The listener is
     * not read.
     */
    fun updateState(
        listener: StateListener
    ) {

        when (ObjectCleanupHelper.stateIndex(count)) {
            1 -> count = 1
            7 -> {
                count = 7
            }
            3, 4, 5 -> {
                throw NullPointerException()
            }
            else -> {
                return
            }
        }
    }

    /**
     * Gifts are grouped by priority, each group a FIFO LinkedList. `count` is the total across all
     * groups and is kept in step by removeGift and removeFirstMatching.
     */
    fun addGift(
        paramGiftCommentProtocol: GiftCommentProtocol
    ) {
        val gifts = value as TreeMap<Int, LinkedList<GiftCommentProtocol>>
        // A bucket is created on first use of a priority. Empty buckets are never removed from the
        // map.
        if (!gifts.containsKey(paramGiftCommentProtocol.priority)) {
            gifts[paramGiftCommentProtocol.priority] = LinkedList()
        }
        val localLinkedList = gifts[paramGiftCommentProtocol.priority]
        if (localLinkedList != null) {
            localLinkedList.add(paramGiftCommentProtocol)
            count += 1
        }
    }

    /**
     * Drops cache entries whose bitmap has been garbage-collected and removes keys left with no
     * entries. It also resets count to 0, so putBitmap's put counter starts over after each trim.
     */
    fun trimExpiredBitmaps() {
        count = 0
        val iterator = (value as LinkedHashMap<Any?, ArrayList<CacheEntry2>>).values.iterator()
        while (iterator.hasNext()) {
            val list =
                iterator.next()
            if (list.size > 1) {
                val offset = list.size
                var numShift = 0
                // numShift makes up for removals already made. For a list of 3 whose first bitmap
                // is gone: at i=0, element 0 is removed and numShift becomes 1; at i=1, list[0] is
                // checked, which is the former second element.
                for (i in 0..<offset) {
                    if (list[i - numShift].bitmapRef.get() == null) {
                        list.removeAt(i - numShift)
                        numShift++
                    }
                }
                if (list.isEmpty()) {
                    iterator.remove()
                }
            } else {
                // A list with one entry, or none, is removed when firstOrNull is null or its
                // bitmap has been collected.
                if (
                    (CategoryUtils.firstOrNull(
                        list
                    ) as CacheEntry2?
                            )?.bitmapRef?.get() == null
                ) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Walks from the head, removing every element the predicate accepts and decrementing count for
     * each. It stops at the first element the predicate rejects and returns it, still in the list.
     * It returns null when the list is empty or every element was removed.
     */
    fun removeFirstMatching(
        list: LinkedList<GiftCommentProtocol>,
        nx: Function1<GiftCommentProtocol, Boolean>
    ): GiftCommentProtocol? {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val giftCommentProtocol = iterator.next()
            if (nx(giftCommentProtocol).not()) {
                return giftCommentProtocol
            }
            iterator.remove()
            count -= 1
        }
        return null
    }

    /**
     * Grows the buffer to the larger of offset*2 and offset+extra whenever the size is not
     * strictly above offset+extra. For example, size 16, offset 10, extra 8 gives a minimum of 18
     * and a doubled size of 20, so the new array has 20 chars.
     */
    fun ensureCapacity(
        offset: Int,
        extra: Int
    ) {

        val minCapacity = offset + extra
        val chars = value as CharArray
        if (chars.size <= minCapacity) {
            val newCapacity = offset * 2
            value = chars.copyOf(
                if (minCapacity < newCapacity) newCapacity else minCapacity
            )
        }
    }

    /**
     * Looks only at priorities strictly below i, because headMap is exclusive. Each bucket is
     * first trimmed by removeFirstMatching, and its surviving head becomes a candidate. The
     * candidate with the smallest `order` is taken out, marked viewStat 2 and returned in a list
     * of zero or one items.
     */
    fun takeNextHead(
        i: Int,
        l: Long
    ): ArrayList<GiftCommentProtocol> {
        val result = ArrayList<GiftCommentProtocol>()
        val giftCommentProtocol = (value as TreeMap<Int, LinkedList<GiftCommentProtocol>>).headMap(
            i,
            false
        )

        // Holds one entry per bucket, null when a bucket was emptied. A null entry competes with
        // order Long.MAX_VALUE, so it only wins when every entry is null.
        val results = ArrayList<GiftCommentProtocol?>(
            giftCommentProtocol.size
        )
        for (entry in giftCommentProtocol.entries) {
            val next = removeFirstMatching(
                entry.value,
                ValueSupplier(
                    l, 12
                )
            )
            results.add(next)
        }
        var giftCommentProtocol1: GiftCommentProtocol? = null
        val iterator = results.iterator()
        if (iterator.hasNext()) {
            val first = iterator.next()
            if (iterator.hasNext()) {
                val min = first?.order ?: Long.MAX_VALUE
                var minOrder = min
                var minItem: GiftCommentProtocol? = first
                do {
                    val next: GiftCommentProtocol? = iterator.next()
                    val order = next?.order ?: Long.MAX_VALUE
                    // The strict comparison keeps the earliest candidate on ties, meaning the
                    // lowest priority among equal orders. For example, orders (5, 3, 3) pick the
                    // second bucket.
                    if (minOrder > order) {
                        minOrder = order
                        minItem = next
                    }
                } while (iterator.hasNext())
                giftCommentProtocol1 = minItem
            } else {
                giftCommentProtocol1 = first
            }
        }
        if (
            giftCommentProtocol1 != null
        ) {
            // removeGift takes the item out of its bucket and lowers the total count.
            removeGift(giftCommentProtocol1)
            (giftCommentProtocol1).viewStat = 2
        }
        if (
            giftCommentProtocol1 != null
        ) {
            result.add(giftCommentProtocol1)
        }
        return result
    }

    /**
     * Mirrors takeNextHead for priorities strictly above i, because tailMap is exclusive. It marks
     * the chosen gift viewStat 1 and returns the gift itself, or null when no bucket has a
     * survivor.
     */
    fun takeNextTail(
        i: Int,
        l: Long
    ): GiftCommentProtocol? {

        val giftCommentProtocol = (value as TreeMap<Int, LinkedList<GiftCommentProtocol>>).tailMap(
            i,
            false
        )

        val results = ArrayList<GiftCommentProtocol?>(
            giftCommentProtocol.size
        )
        for (entry in giftCommentProtocol.entries) {
            val next = removeFirstMatching(
                entry.value,
                ValueSupplier(
                    l, 11
                )
            )
            results.add(next)
        }
        var giftCommentProtocol3: GiftCommentProtocol? = null
        val iterator = results.iterator()
        if (iterator.hasNext()) {
            val first = iterator.next()
            if (iterator.hasNext()) {
                val min = first?.order ?: Long.MAX_VALUE
                var minOrder = min
                var minItem: GiftCommentProtocol? = first
                do {
                    val next: GiftCommentProtocol? = iterator.next()
                    val order = next?.order ?: Long.MAX_VALUE
                    if (minOrder > order) {
                        minOrder = order
                        minItem = next
                    }
                } while (iterator.hasNext())
                giftCommentProtocol3 = minItem
            } else {
                giftCommentProtocol3 = first
            }
        }
        if (
            giftCommentProtocol3 != null
        ) {
            removeGift(giftCommentProtocol3)
            (giftCommentProtocol3).viewStat = 1
        }
        return giftCommentProtocol3
    }

    /**
     * True only when `value` holds a non-null ShadowStyle. The nullable cast means null gives
     * false instead of throwing.
     */
    fun hasPending(): Boolean {
        return value as ShadowStyle? != null
    }

    /**
     * Places `instruction` at slot f of a 1-based heap, whose root is index 1 and whose parent
     * index is `divisor shr 1`. Parents with a larger key move down into the hole, and each moved
     * entry's `index` is updated so removeFromHeap can find it later.
     */
    fun siftUp(
        f: Int,
        instruction: HeapEntry
    ) {

        val h = value as Array<HeapEntry?>
        var divisor = f
        while (divisor shr 1 != 0) {
            val child = h[divisor shr 1]
            // Keys are ordered by the sign of their difference, not by compareTo on the keys. The
            // climb stops as soon as the new key minus the parent key is zero or more.
            if (0L.compareTo(instruction.key - (child!!).key) <= 0) {
                break
            }
            (child).index = divisor
            h[divisor] = child
            // Example: inserting key 3 at slot 5 under a parent at slot 2 with key 7 moves that
            // parent to slot 5, then goes on to compare against slot 1.
            divisor = divisor shr 1
        }
        h[divisor] = instruction
        instruction.index = divisor
    }

    /**
     * Reads the elements through readJsonElement, so nested objects inside arrays follow the same
     * depth rule. After each element, token 4 or token 9 is accepted and any other token fails at
     * the reader's current position.
     */
    fun readJsonArray(): JsonArrayNode {
        val reader = value as JsonTokenReader
        var token = reader.consumeNextToken()
        if (reader.peekNextToken() == 4.toByte()) {
            JsonTokenReader.fail(reader, "Unexpected leading comma", 0, null, 6)
            throw NullPointerException()
        }
        val list = ArrayList<JsonNode>()
        while (reader.canConsumeValue()) {
            val element = readJsonElement()
            list.add(element)
            token = reader.consumeNextToken()
            if (token != 4.toByte()) {
                val tc = if (token == 9.toByte()) {
                    1
                } else 0
                val errorPosition = reader.position
                if (tc == 0) {
                    JsonTokenReader.fail(reader, "Expected end of the array or comma", errorPosition, null, 4)
                    throw NullPointerException()
                }
            }
        }
        // Token 8 here means the array had no elements, so the closing token 9 is consumed. A
        // final token 4 is a trailing comma.
        if (token == 8.toByte()) {
            reader.consumeToken(
                9.toByte()
            )
        } else if (token == 4.toByte()) {
            ComposeUiUtils2.throwTrailingCommaError(
                reader, "array"
            )
            throw NullPointerException()
        }
        return JsonArrayNode(
            list
        )
    }

    /**
     * Dispatches on the peeked token. Token 1 reads a strict string primitive, token 0 a lenient
     * literal, token 6 an object and token 8 an array; anything else fails with the token's
     * description. For objects, `count` is the current nesting depth.
     */
    fun readJsonElement(): JsonNode {
        val reader = value as JsonTokenReader
        val q = reader.peekNextToken()
        val result: (JsonNode)
        if (q == 1.toByte()) {
            result = readJsonPrimitive(
                true
            )
            return result
        }
        if (q == 0.toByte()) {
            result = readJsonPrimitive(
                false
            )
            return result
        }
        if (q == 6.toByte()) {
            // Objects are read by direct recursion until the depth reaches exactly 200. That level
            // is read on the trampoline below, so deep input does not grow the call stack further.
            // The decrement after the branch restores the depth for sibling objects.
            if (++count != 200) {
                var token = reader.consumeToken(6.toByte())
                if (reader.peekNextToken() == 4.toByte()) {
                    JsonTokenReader.fail(reader, "Unexpected leading comma", 0, null, 6)
                    throw NullPointerException()
                }
                val map = LinkedHashMap<String, JsonNode>()
                while (reader.canConsumeValue()) {
                    val key = reader.consumeString()
                    reader.consumeToken(5.toByte())
                    map[key] = readJsonElement()
                    token = reader.consumeNextToken()
                    if (token == 4.toByte()) {
                        continue
                    }
                    if (token != 7.toByte()) {
                        JsonTokenReader.fail(reader, "Expected end of the object or comma", 0, null, 6)
                        throw NullPointerException()
                    }
                    break
                }
                if (token == 6.toByte()) {
                    reader.consumeToken(7.toByte())
                } else if (token == 4.toByte()) {
                    ComposeUiUtils2.throwTrailingCommaError(
                        reader, "object"
                    )
                    throw NullPointerException()
                }
                result = JsonObjectNode(map)
            } else {
                // Deeply nested objects are read on a trampoline instead of the call stack
                val step = ReadObjectStep(this, null)
                val scope = RecursiveCallScope()
                scope.block = step
                scope.continuation = scope
                val undefined = RecursionDefaults.undefinedResult
                scope.result = undefined
                val node: JsonNode
                // Each pass either starts a new ReadObjectStep, when a suspended step is waiting
                // for a child and the result is still the undefined marker, or resumes the waiting
                // continuation with the finished result. The loop ends when no continuation is
                // left; throwOnFailure then rethrows any captured failure before the cast.
                while (true) {
                    val current = scope.result
                    val continuation = scope.continuation
                    if (continuation == null) {
                        ResultChecks.throwOnFailure(current)
                        node = current as JsonNode
                        break
                    }
                    if (undefined == current) {
                        val outcome: Any?
                        try {
                            val block = scope.block
                            val next = ReadObjectStep(block.owner, continuation)
                            next.scope = scope
                            outcome = next.invokeSuspend(Result.success(Unit))
                        } catch (e: Throwable) {
                            continuation.resumeWith(Result.failure(e))
                            continue
                        }
                        // A step that finished without suspending hands its result to its parent
                        // at once.
                        if (outcome !== COROUTINE_SUSPENDED) {
                            continuation.resumeWith(Result.success(outcome))
                        }
                        continue
                    }
                    // The marker is restored before resuming, so the next pass can tell whether
                    // the resumed step asked for another child.
                    scope.result = undefined
                    continuation.resumeWith(Result.success(current))
                }
                result = node
            }
            --count
            return result
        }
        if (q != 8.toByte()) {
            JsonTokenReader.fail(
                reader,
                "Cannot read Json element because of unexpected ".plus(
                    ComposeUtils3.describeJsonToken(
                        q
                    )
                ),
                0, null, 6
            )
            throw NullPointerException()
        }
        result = readJsonArray()
        return result
    }

    /**
     * The count of zero bits above the highest set bit in the first byte gives the number of extra
     * bytes. That bit is cleared and the extra bytes are appended big-endian. For example, 0x41
     * 0x23 gives l=1 and first value 0x01, then (1 shl 8) + 0x23 = 291.
     */
    fun readVarLong(
        hq: ExtractorDataInput
    ): Long {

        val scratch = value as ExtractorInputReader
        var b: Int

        var j: Int
        hq.readData(
            scratch.buffer,
            0,
            1,
            false
        )
        b = scratch.buffer[0].toInt() and 255
        j = b
        if (j == 0) {
            // A first byte of 0 has no length bit. It returns Long.MIN_VALUE without advancing
            // count.
            return Long.MIN_VALUE
        }
        var k = 128
        var l = 0
        while ((b and k) == 0) {
            k = k shr 1
            l += 1
        }
        b = b and k.inv()
        hq.readData(
            scratch.buffer,
            1,
            l,
            false
        )

        for (i in 0..<l) {
            b = (b shl 8) + (
                    scratch.buffer[i + 1].toInt() and 255
                    )
        }
        j = b
        // count grows by the total number of bytes consumed, here l+1.
        count += l + 1
        return j.toLong()
    }

    /**
     * Quoted values are read strictly and others leniently. Only an unquoted `null` becomes
     * JsonNullNode; a quoted "null" stays a string.
     */
    fun readJsonPrimitive(
        bl: Boolean
    ): LabeledValueBase {
        val reader = this.value as JsonTokenReader
        var string = if (bl) {
            reader.consumeString()
        } else {
            reader.consumeStringLenient()
        }
        if (!bl && string == "null") return JsonNullNode

        return TaggedLabel(
            string,
            bl,
            null
        )
    }

    /**
     * Returns the buffer to the shared pool under the pool's lock, but only while the pooled total
     * stays below the limit. Otherwise the buffer is simply not pooled.
     */
    fun releaseBuffer() {

        synchronized(CharBufferPool) {

            if (CharBufferPool.pooledSize + (value as CharArray).size < CharBufferPoolLimits.maxPooledChars) {
                CharBufferPool.pooledSize += (value as CharArray).size
                CharBufferPool.buffers.addLast(value as CharArray)
            }
        }
    }

    /**
     * Removes any entry by moving the last heap slot (`count`) into the removed slot. The moved
     * entry then sifts down if its key is larger, sifts up if smaller, and stays put if equal. An
     * index of -1 marks an entry not in the heap and fails the requirement.
     */
    fun removeFromHeap(
        t: HeapEntry
    ) {

        val h = value as Array<HeapEntry?>
        val removeIdx = t.index
        val k: Long
        val i: Int
        if (removeIdx != -1) {
            val last = h[count]
            t.index = -1
            h[count] = null
            count -= 1
            // When the removed entry was the last slot, no hole is left to fill.
            if (t === last) {
                return
            }
            k = t.key
            // A negative result means last.key minus k is positive, so the moved entry is larger
            // and must sift down. A positive result sifts it up through siftUp.
            i = 0L.compareTo((last!!).key - k)
            var pos: Int
            if (i == 0) {
                pos = removeIdx
            } else if (i < 0) {
                pos = removeIdx
                do {
                    val leftPos = pos shl 1
                    val rightPos = leftPos + 1
                    val child: HeapEntry?
                    if (rightPos <= count) {
                        val left = h[leftPos]
                        val right = h[rightPos]
                        val leftKey = (left!!).key
                        // Picks the smaller child. Left wins only when right.key minus left.key is
                        // positive, so on equal keys the right child is chosen.
                        child = if (0L.compareTo((right!!).key - leftKey) < 0) {
                            left
                        } else {
                            right
                        }
                    } else if (leftPos <= count) {
                        child = h[leftPos]
                    } else {
                        break
                    }
                    val childKey = (child!!).key
                    // Sifting down stops once the smaller child's key is at least the moved
                    // entry's key.
                    if (0L.compareTo(childKey - last.key) <= 0) break
                    val idx = child.index
                    child.index = pos
                    h[pos] = child
                    pos = idx
                } while (true)
            } else {
                siftUp(
                    removeIdx, last
                )
                return
            }
            // Example: keys 2, 5, 4, 9 at slots 1 to 4. Removing slot 2 moves 9 there and count
            // becomes 3; slot 4 now exceeds count, so 9 stays at slot 2.
            h[pos] = last
            last.index = pos
            return
        } else {
            ConfigurableDispatcher.throwIllegalArgument(
                "Failed requirement."
            )
        }
    }

    /**
     * count is lowered even when no bucket or item is found. Both take methods pass a gift they
     * just took from a bucket, which keeps the total equal to the stored gifts.
     */
    fun removeGift(paramGiftCommentProtocol: GiftCommentProtocol) {
        val localLinkedList = (value as TreeMap<Int, LinkedList<GiftCommentProtocol>>).get(paramGiftCommentProtocol.priority)
        if (localLinkedList != null) {
            localLinkedList.remove(paramGiftCommentProtocol)
        }
        count -= 1
    }

    /**
     * Each key's list is kept in descending rank. A new entry goes before the first entry whose
     * rank is at most i, or replaces it when that entry holds the same bitmap. For example, ranks
     * [5, 3] with rank 4 become [5, 4, 3].
     */
    @Synchronized
    fun putBitmap(
        key: Key,
        bitmap: Bitmap,
        map: Map<String, String?>,
        i: Int
    ) {

        val cache = value as LinkedHashMap<Any?, Any?>
        var list =
            cache.get(key) as ArrayList<CacheEntry2>?
        if (list == null) {
            list = ArrayList()
            cache[key] = list as Any?
        }
        val hash = System.identityHashCode(bitmap)
        val n = CacheEntry2(
            hash,
            WeakReference(bitmap),
            map,
            i
        )

        val size = list.size
        var inserted = false
        for (j in 0..<size) {
            val entry: CacheEntry2 = list.get(j)
            if (i < entry.rank) continue
            val equals =
                entry.identityHash == hash && entry.bitmapRef.get() === bitmap
            if (equals) {
                list[j] = n
            } else {
                list.add(j, n)
            }
            inserted = true
            break
        }
        if (!inserted) {
            list.add(n)
        }
        // The check is post-increment, so a trim runs on the put that finds count at 10 or more.
        // The trim resets count to 0, and it runs inside this method's lock.
        if (count++ >= 10) {
            trimExpiredBitmaps()
        }
    }

    /**
     * count is the number of chars used. An empty string returns before any growth. Otherwise
     * capacity is ensured first so the copy at offset `count` fits.
     */
    fun appendString(
        s: String
    ) {
        val n = s.length
        if (n == 0) return
        ensureCapacity(
            count,
            n
        )

        val v = value
        val dst = v as CharArray
        val offset = count

        val startIndex = 0
        val endIndex = s.length
        s.toCharArray(
            dst,
            offset,
            startIndex,
            endIndex
        )
        count += n
    }

    override fun openUserPage(
        userId: Long
    ) {
        // A fragment without a context returns without doing anything.
        val context = ((value as MyPageFollowFragment).context ?: return)
        (value as MyPageFollowFragment).startActivity(
            UserProfileIntents.createIntent(
                context,
                userId
            )
        )
    }

    override fun playMovieFromUserPage(
        view: View,
        movie: Movie
    ) {
        ((value as UserPageMovieListView).context).startActivity(
            MoviePlayerIntents.createIntent(
                MoviePlayerActivity.companion,
                (value as UserPageMovieListView).context,
                movie,
                MovieStatus.SINGLE,
                false,
                null,
                PlayMovieLog.Context.USER_PAGE,
                0, false, 216
            )
        )
    }

    override fun onFanclubSelected(
        fanclub: Fanclub
    ) {
    }

    override fun onUserMenuAction(context: Context, user: User) {}

    override fun onUserProfileOpened(context: Context, user: User) {}

    override fun onUserFollowToggled(context: Context, user: User) {}

    override fun onUserBlocked(user: User) {}

    override fun onKeywordSelected(keyword: String) {}

    /**
     * count is the row this bucket belongs to. It is stored on the holder before the click log is
     * sent and the tag screen is started, so notifySearchTagSelected reads the same row back.
     */
    override fun onTagSelected(tag: Tag) {
        val selector = (value as TagListView).listener
        if (selector != null) {
            val row = count
            val holder = selector as CrossSearchTagRowHolder
            holder.setRow(row)
            val paramContext: Context = holder.activity
            AnalyticsLogger.send(
                ClickHashTagLog(
                    tag.id,
                    ClickHashTagLog.Context.SEARCH_TAG_LIST
                )
            )
            paramContext.startActivity(
                FanclubProfileEditCompanion.createIntent(
                    paramContext,
                    tag
                )
            )
            SearchLoggingHelper.notifySearchTagSelected(
                tag,
                holder.getRow(),
                false
            )
        }
    }

    /**
     * kind tells which view `value` is, and count is the row. Each branch records the row on the
     * view's listener, then reports the selected user.
     */
    override fun onUserClicked(user: User) {

        when (kind) {
            9 -> {
                val userListener: LimitedUserListener? = (value as LimitedUserListView).userListener
                if (userListener != null) {
                    val row = count
                    val holder = userListener as CrossSearchUserSelector
                    holder.setRow(row)
                    holder.onUserSelected(user.id)
                }
            }
            10 -> {
                val selector = (value as LiveScheduleFollowGridView).listener
                if (selector != null) {
                    selector.setRow(count)
                    selector.onUserSelected(user.id)
                }
            }
            11 -> {
                val selector = (value as LiveScheduleListView).listener
                if (selector != null) {
                    val row = count
                    selector.setRow(row)
                    selector.onUserSelected(user.id)
                }
            }
            else -> {
                // In the default branch the grid's listener must itself be an LruBucket whose
                // value is a MyPageFollowFragment, because openUserPage casts to that type.
                val listener: UserGridListener? = (value as UserGridView).listener
                if (listener != null) {
                    val row = count
                    (listener as LruBucket).setPosition(row)
                }
                val gridListener = (value as UserGridView).listener
                if (gridListener != null) {
                    (gridListener as LruBucket).openUserPage(
                        user.id
                    )
                }
            }

        }
    }

    override fun onUserLongClicked(user: User) {}

    override fun onUserAvatarClicked(user: User) {}

    override fun getPosition(): Int {
        return count
    }

    override fun setPosition(value: Int) {
        count = value
    }

    /**
     * The output format comes from `value` and the quality from `count`. The source resource is
     * recycled after compressing, and the bytes are wrapped in a new resource.
     */
    override fun compressBitmap(
        bitmap: PooledResource,
        sg: TranscodeOptions
    ): PooledResource {


        val bos = ByteArrayOutputStream()
        (bitmap.get() as Bitmap).compress(
            value as Bitmap.CompressFormat,
            count,
            bos
        )
        bitmap.recycle()
        return ByteArrayResource(
            bos.toByteArray()
        )
    }

    /**
     * Always clears the loading flag and posts an error message, using the given string resource
     * as fallback. Only on status 403 is the saved title for `count` removed and the controller
     * refreshed.
     */
    override fun onError(error: ApiError) {

        val gameSelectViewModel = value as GameSelectViewModel
        val context: Context = gameSelectViewModel.application
        gameSelectViewModel.isLoading.postValue(
            false
        )
        if (error.statusCode() == 403) {
            val removeSavedTitle = gameSelectViewModel.parser.removeSavedTitle(
                context,
                count
            )
            gameSelectViewModel.gameSelectController.setData(
                removeSavedTitle
            )
        }
        gameSelectViewModel.messages.postValue(
            JsonUtils.extractErrorMessageIfExist(
                error.errorBody(),
                (context as App).getString(
                    2131953286
                )
            )
        )
    }

    /**
     * On success, clears the loading flag, replaces the saved title, then posts the title as an
     * action.
     */
    override fun onGameTitle(title: GameTitle) {

        val gameSelectViewModel = value as GameSelectViewModel
        val context: Context = gameSelectViewModel.application
        gameSelectViewModel.isLoading.postValue(
            false
        )
        gameSelectViewModel.parser.replaceSavedTitle(
            context,
            title
        )
        gameSelectViewModel.actions.postValue(
            title
        )
    }

    /**
     * `value` is a callback taking the banner and this bucket's count. The banner must be a
     * LifetimeBanner, or the cast throws.
     */
    override fun onBannerClicked(banner: Banner) {
        (
                value as (LifetimeBanner, Int) -> Unit
                ).invoke(
            banner as LifetimeBanner,
            count
        )
    }

    /**
     * The codec list is loaded once, passing count to MediaCodecList, and cached in `value`.
     * getCodecCount shares the same cache.
     */
    override fun getCodecInfo(i: Int): MediaCodecInfo {
        if (value as Array<MediaCodecInfo>? == null) {
            value = MediaCodecList(
                count
            ).codecInfos
        }
        return (
                value as Array<MediaCodecInfo>
                )[i]
    }

    override fun getCodecCount(): Int {
        if (value as Array<MediaCodecInfo>? == null) {
            value = MediaCodecList(
                count
            ).codecInfos
        }
        return (
                value as Array<MediaCodecInfo>
                ).size
    }

    /**
     * The MIME type is not read, because the answer comes only from the given capabilities.
     */
    override fun isFeatureSupported(
        feature: String,
        mimeType: String,
        caps: MediaCodecInfo.CodecCapabilities
    ): Boolean {

        return caps.isFeatureSupported(
            feature
        )
    }

    override fun isFeatureRequired(
        feature: String,
        caps: MediaCodecInfo.CodecCapabilities
    ): Boolean {

        return caps.isFeatureRequired(
            feature
        )
    }

    /**
     * Always reports the click as handled after passing count to the sheet behavior.
     */
    override fun onSheetClicked(view: View): Boolean {

        val bottomSheetBehavior =
            value as BottomSheetBehavior<*>
        bottomSheetBehavior.E(count)
        return true
    }

    /**
     * count selects the method name sent to the override service, and counts not listed fall back
     * to QUERY_PRODUCT_DETAILS_ASYNC. A missing service throws inside the try, so it takes the
     * same path as a failed call: the error is reported and logged, and zzp is completed with 0.
     */
    override fun zza(
        zzp: zzp
    ): Any {
        val billingClientDelegate = value as BillingClientDelegate
        try {
            if (billingClientDelegate.overrideService == null) {
                throw NullPointerException()
            }
            val methodName = when (count) {
                2 -> {
                    "LAUNCH_BILLING_FLOW"
                }
                3 -> {
                    "ACKNOWLEDGE_PURCHASE"
                }
                4 -> {
                    "CONSUME_ASYNC"
                }
                5 -> {
                    "IS_FEATURE_SUPPORTED"
                }
                6 -> {
                    "START_CONNECTION"
                }
                else -> {
                    "QUERY_PRODUCT_DETAILS_ASYNC"
                }
            }
            billingClientDelegate.overrideService!!.zza(
                billingClientDelegate.context.packageName,
                methodName,
                BillingOverrideCallback(
                    zzp
                )
            )
        } catch (e: Exception) {
            billingClientDelegate.reportError(
                28,
                BillingResultConstants.serviceCallFailed,
                zzie.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION
            )
            Log.w(
                "BillingClientTesting",
                "An error occurred while retrieving billing override.",
                e
            )
            zzp.zzb(
                0
            )
        }
        // The same label is returned whether the call succeeded or failed.
        return "billingOverrideService.getBillingOverride"
    }

    /**
     * Only kind 6 renders the char buffer, using its first count chars. Every other kind uses the
     * default Object.toString.
     */
    override fun toString(): String {

        when (kind) {
            6 -> {
                return String(
                    value as CharArray,
                    0,
                    count
                )
            }
            else -> {}
        }
        return super.toString()
    }
}
