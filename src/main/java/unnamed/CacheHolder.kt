/*
 * Gives one class four untyped slots (primary, secondary, pending, extra) whose meaning is set by
 * whichever constructor built the instance. Each method casts the slots to the types it needs, so
 * it only works on an instance built with the matching layout; any other instance fails at the
 * cast. The behaviours include a controller/session registry, a section-based bitmap subtitle
 * decoder, per-dimension animation vectors, annotation-argument collectors, a reference-queue
 * resource map, cached JSON preference readers, sound playback behind a mutex and ViewPager2 page
 * accessibility actions. The registry methods keep two maps in step while holding the lock object
 * in primary, and they release players or post to the session only after that lock is dropped.
 * Several methods fill a null slot on their first call and reuse it afterwards, so the first call
 * fixes the cached value.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.SoundPool
import android.os.Message
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.Inflater
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import tv.quasalia.service.data.broadcast.avatar.AvatarBackground
import tv.quasalia.util.CrashlyticsLogger
import tv.quasalia.widget.CircleNetworkImageView
import tv.quasalia.widget.NetworkImageView
import tv.quasalia.widget.UnfocusableEditText

/**
 * Each constructor fills some slots and leaves the rest null. Callers must therefore use only the
 * methods whose casts match the constructor they chose.
 */
class CacheHolder : xd0, xg6, va1, c64, eyb, tl3, c6d {
    /**
     * Picks a slot layout by mode number. Mode 3 suits putEntry/removeEntry, 14 suits
     * visitDependencies through the lfb in secondary, 17 suits playSound/clearCache, and 20 suits
     * the decoder k. Any unlisted mode, including the 0 used by getInstance, only sets extra to an
     * ArrayDeque.
     */
    constructor(i: Int) {
        when(i) {
            3 -> {
                val executor = Executors.newSingleThreadExecutor(
                    fmb(
                        1
                    )
                )
                secondary = HashMap<Any, Any>()
                pending = ReferenceQueue<Any>()
                primary = executor
                // The executor gets v16 with this instance only after secondary, pending and
                // primary are assigned, so the task never sees those three slots still null.
                executor.execute(v16(this, 2))
            }
            14 -> {
                primary = vw9(10)
                secondary = lfb(0)
                pending = ArrayList<Any>()
                extra = HashSet<Any>()
            }
            17 -> {
                primary = hs2.c
                // secondary is the mutex clearCache locks. pending, the SoundPool, stays null
                // here, and playSound reads it as nullable, so playback is a no-op until a pool is
                // stored.
                secondary = Mutex()
                extra = LinkedHashMap<Any, Any>()
            }
            20 -> {
                primary = jn9()
                secondary = jn9()
                pending = oq9()
            }
            26 -> {
                primary = d20<Any, Any>(0)
                secondary = SparseArray<Any>()
                pending = jq7(null)
                extra = d20<Any, Any>(0)
            }
            else -> {
                primary = null
                secondary = null
                pending = null
                extra = ArrayDeque<Any>()
            }
        }
    }

    /**
     * Layout for getAchievedConditions: extra stays null until the first read parses and caches
     * the set.
     */
    constructor(store: RewardedAdsAchievementStore) {
        primary = store
        secondary = hs2.c
        pending = Mutex()
    }

    constructor(a: to7, b: hj8) {
        primary = a
        secondary = b
        // a.b runs with t59 wrappers of this instance while the constructor is still running;
        // pending is built before extra, so extra is still null at that moment.
        pending = a.b(t59(this, 1))
        extra = a.b(t59(this, 0))
    }

    /**
     * Layout for getOwnCommentItems, matching the achievements store layout above.
     */
    constructor(store: LiveOwnCommentStore) {
        primary = store
        secondary = hs2.c
        pending = Mutex()
    }

    /**
     * Layout for the suspend helpers: secondary is the za2 context they switch into, and primary
     * is the nv client that cacheBackgroundImage casts.
     */
    constructor(a: nv, b: za2) {
        primary = a
        secondary = b
        pending = Mutex()
        val initializer = zm2(21)
        extra = b2c(initializer)
    }

    constructor(items: ArrayList<*>, a: jec, b: kl6, resolver: ContentResolver) {
        primary = a
        secondary = b
        pending = resolver
        extra = items
    }

    /**
     * Registry layout: primary is a fresh Any used only as a lock, secondary maps ids to
     * controllers, and pending maps controllers to b42 records. extra holds the session weakly, so
     * this holder does not keep it reachable.
     */
    constructor(session: q68) {
        secondary = d20<Any, Any>(0)
        pending = d20<Any, Any>(0)
        primary = Any()
        extra = WeakReference(session)
    }

    /**
     * Fills the slots positionally. get, onCancel, the view getters and the annotation collectors
     * then cast each position to the type they expect.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?) {
        primary = o
        secondary = o1
        pending = o2
        extra = o3
    }

    /**
     * Only primary is set. b, v, m and q read per-dimension entries from it and lazily allocate
     * their result vectors in the other three slots, one slot each.
     */
    constructor(animations: et) {
        primary = animations
    }

    constructor(tj: tj4) : this(egb(tj, 7))

    constructor()

    /**
     * These four slots are read and written without synchronization except where a method takes a
     * lock itself.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var pending: Any? = null
    var extra: Any? = null

    companion object {
        /**
         * The shared instance made by getInstance; being a public var, it can also be replaced
         * directly.
         */
        @JvmField
        var instance: CacheHolder? = null

        @JvmField
        val EMPTY_BYTES: ByteArray = byteArrayOf()

        /**
         * Creates the instance lazily under the companion's monitor, so concurrent first calls
         * still produce one object. That object is built with mode 0 and so has only extra set.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): CacheHolder {
            if (instance == null) {
                instance = CacheHolder(0)
            }
            return instance!!
        }

        /**
         * Suspends until the request callback delivers the bytes, decodes them to a Bitmap, and on
         * success also stores the raw bytes at backgroundImageFile. A failure to store is only
         * logged, and the decoded bitmap is still returned.
         */
        @JvmStatic
        suspend fun cacheBackgroundImage(cacheHolder: CacheHolder, imageUrl: String, backgroundImageFile: File): Bitmap? {
            val imageBytes: ByteArray = suspendCancellableCoroutine { continuation ->
                val client = cacheHolder.primary as nv
                val callback = vm2(continuation, 0)
                val url = imageUrl.toHttpUrlOrNull()
                // A string that toHttpUrlOrNull cannot parse is reported through the same callback
                // as an error wrapping IllegalArgumentException, so no request is sent.
                if (url == null) {
                    callback.onError(bv(null, null, IllegalArgumentException("Invalid url: $imageUrl")))
                } else {
                    val priority = zu.a.b()
                    val request = client.w(url, false)
                    request.d()
                    client.G(priority, request.b(), mv(client.a, callback, 0))
                }
                // Registered for both branches, so cancelling the waiting coroutine hands this
                // holder to s0 even when no request was made.
                continuation.invokeOnCancellation(s0(cacheHolder, 2))
            }
            val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

            return if (bitmap != null) {
                // absoluteFile makes sure a relative name still has a parent directory, which
                // receives both the temp file and the final file.
                val cacheDir = backgroundImageFile.absoluteFile.parentFile!!
                var tempFile: File? = null
                try {
                    // mkdirs can fail even when the directory was created concurrently, so
                    // isDirectory is checked first and the error is raised only when neither
                    // holds.
                    if (!cacheDir.isDirectory && !cacheDir.mkdirs()) {
                        throw IOException("Failed to create cache directory")
                    }

                    // The bytes are written to a temp file in the same directory and then renamed,
                    // so a reader of backgroundImageFile never sees a partly written image.
                    tempFile = File.createTempFile("background_", ".tmp", cacheDir)
                    FileOutputStream(tempFile).use { output ->
                        output.write(imageBytes)
                    }

                    // On some platforms renameTo returns false when the target already exists;
                    // that case is treated here like any other rename failure.
                    if (!tempFile.renameTo(backgroundImageFile)) {
                        throw IOException("Failed to save background image")
                    }
                } catch (e: IOException) {
                    // Only IOException is caught; the bitmap is still returned because the
                    // download and decode succeeded.
                    rec.h(e, "Failed to cache avatar background image")
                } finally {
                    // After a successful rename the temp path no longer exists and delete just
                    // returns false. After a failure it removes the leftover temp file.
                    tempFile?.delete()
                }
                bitmap
            } else {
                // Bytes that do not decode are not written to disk, and the caller gets null.
                gm4.k("Failed to decode background image")
                null
            }
        }

        /**
         * Parses the stored JSON once and caches the list in extra; later calls return the cached
         * list even if the preference changes.
         */
        @JvmStatic
        fun getOwnCommentItems(cacheHolder: CacheHolder): List<Any?> {
            val value = cacheHolder.extra as List<Any?>?
            if (value == null) {
                val preferencesDataSource = cacheHolder.primary as LiveOwnCommentStore
                val raw = preferencesDataSource.preferences.liveOwnCommentsJson
                // An empty string skips parsing. A parse failure, or a null parse result, also
                // falls to emptyList, and the failure is logged together with the raw JSON.
                val itemList = raw.takeIf { it.isNotEmpty() }?.let {
                    runCatching {
                        preferencesDataSource.adapter.fromJson(it) as List<Any?>?
                    }.onFailure { cause ->
                        CrashlyticsLogger.log("LiveOwnCommentPreferencesDataSource.toItemList() failed, jsonString = $raw, errorMessage = ${cause.message}.")
                    }.getOrNull()
                } ?: emptyList()
                // The empty list is cached as well, so a failed parse is not retried on later
                // calls.
                cacheHolder.extra = itemList
                return itemList
            }
            return value
        }

        /**
         * Same lazy parse-and-cache as getOwnCommentItems, but for a set stored under
         * achievedConditionsJson. Empty input or a parse failure gives a cached emptySet.
         */
        @JvmStatic
        fun getAchievedConditions(cacheHolder: CacheHolder): Set<Any?> {
            val value = cacheHolder.extra as Set<Any?>?
            if (value == null) {
                val preferencesDataSource = cacheHolder.primary as RewardedAdsAchievementStore
                val raw = preferencesDataSource.preferences.achievedConditionsJson
                val conditionList = raw.takeIf { it.isNotEmpty() }?.let {
                    runCatching {
                        preferencesDataSource.adapter.fromJson(it) as Set<Any?>?
                    }.onFailure { cause ->
                        CrashlyticsLogger.log("AdjustRewardedAdsAchievementPreferencesDataSource.toAchievedConditions() failed, jsonString = $raw, errorMessage = ${cause.message}.")
                    }.getOrNull()
                } ?: emptySet()
                cacheHolder.extra = conditionList
                return conditionList
            }
            return value
        }

        /**
         * Returns the message with the given what whose when is largest, or null if none match. On
         * equal when values, maxByOrNull keeps the first one in list order.
         */
        @JvmStatic
        fun findLatestMessage(cacheHolder: CacheHolder, pendingMessages: ArrayList<Message>, what: Int): Message? {
            return pendingMessages.filter { it.what == what }.maxByOrNull { it.`when` }
        }
    }

    /**
     * Reads the id-to-controller map while holding the registry lock, so it cannot see the two
     * maps half updated by registerSession or removeSession.
     */
    fun getAllSessions(): ks5 {
        synchronized(primary!!) {
            return ks5.k((secondary as d20<Any, a68>).values)
        }
    }

    /**
     * Runs ym2 inside the za2 context held in secondary; the caller resumes in its own context
     * once the block's Result is ready.
     */
    suspend fun cacheAvatarBackground(avatarBackground: AvatarBackground): Result<Any?> =
        withContext(
            secondary as za2,
            ym2(this, avatarBackground, null) as suspend CoroutineScope.() -> Result<Any?>
        )

    /**
     * Same pattern, passing both arguments to zq2.
     */
    suspend fun awaitDelayedResult(lifecycleState: Long, timeMillis: Int): Result<Any?> =
        withContext(
            secondary as za2,
            zq2(this, lifecycleState, timeMillis, null) as suspend CoroutineScope.() -> Result<Any?>
        )

    suspend fun loadStoredValues(): Result<Any?> =
        withContext(
            secondary as za2,
            a3(this, null, 16) as suspend CoroutineScope.() -> Result<Any?>
        )

    suspend fun awaitSession(): Any? =
        withContext(
            secondary as za2,
            c1(this, null, 20) as suspend CoroutineScope.() -> Any?
        )

    /**
     * Checks the permission once and caches the answer in secondary; null means not yet checked.
     * Later calls reuse the cached value even if the grant changes.
     */
    fun hasWakeLockPermission(context: Context): Boolean {
        if (secondary == null) {
            secondary = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") ==
                    PackageManager.PERMISSION_GRANTED
        }
        // Comparing the Any? slot with false is true only for a cached Boolean false. The hint is
        // logged only when debug logging is enabled for this tag.
        if (secondary == false && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return secondary as Boolean
    }

    /**
     * Removes the map entry under this instance's monitor, the same one putEntry takes. The
     * callback to extra then runs outside the monitor, and only when the reference's b flag is set
     * and c still holds a resource.
     */
    fun removeEntry(reference: m8) {
        val resource: jpa
        synchronized(this) {
            (secondary as HashMap<Any?, Any?>).remove(reference.a)
            // Returning inside synchronized releases the monitor, so skipped entries need no extra
            // work.
            if (!reference.b) return
            resource = reference.c ?: return
        }
        // The entry is rebuilt as a jp3 with the two boolean flags true and false and handed back
        // to extra under the same key.
        val jp = jp3(resource, true, false, reference.a, extra as xo3)
        (extra as xo3).e(reference.a, jp)
    }

    /**
     * Only the map lookup is locked; record.b is read after the lock is released.
     */
    fun getPlayer(controller: a68): m50? {
        val record = synchronized(primary!!) {
            (pending as d20<a68, b42>).get(controller)
        }
        return record?.b
    }

    override fun getView(): View = primary as syb

    /**
     * Same once-only check as hasWakeLockPermission, but it caches in pending, so the two checks
     * never overwrite each other.
     */
    fun hasNetworkStatePermission(context: Context): Boolean {
        if (pending == null) {
            pending = context.checkCallingOrSelfPermission(
                "android.permission.ACCESS_NETWORK_STATE"
            ) == PackageManager.PERMISSION_GRANTED
        }
        if (pending == false && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return pending as Boolean
    }

    /**
     * Casts secondary to nw5 and calls a() on the first file cache held by its
     * embeddedCacheManager. It then attaches a listener that carries the cacheFlusher, run on the
     * executor from bz.f0().
     */
    fun release() {
        av.t()
        val node = this.secondary as nw5
        av.t()
        val embeddedCacheManager = node.c as ea0
        val cacheFlusher = node.b as jb1
        val fileCache = embeddedCacheManager.a
        fileCache.a()
        fr5.W(embeddedCacheManager.a.e).addListener(
            nb1(cacheFlusher, 0),
            bz.f0()
        )
        // The second cache is optional; when present it gets the same call and a listener built
        // with no flusher.
        if (embeddedCacheManager.b != null) {
            embeddedCacheManager.b.a()
            fr5.W(
                embeddedCacheManager.b.e
            ).addListener(
                nb1(null, 1),
                bz.f0()
            )
        }
        this.pending as dhb
    }

    /**
     * Assembles oh4 from the four slots in constructor order. primary and pending supply field b
     * of an iu7, while secondary and extra supply the result of get() on a q7a.
     */
    override fun get(): oh4 {
        val cronetHttpStack = (this.primary as iu7).b as qg4
        val syncTaskManager = (this.secondary as q7a<*>).get() as n9b
        val deleteOperationExecutor = (this.pending as iu7).b as wa2
        val defaultDatabase = (this.extra as q7a<*>).get() as x8b
        return oh4(
            cronetHttpStack,
            syncTaskManager,
            deleteOperationExecutor,
            defaultDatabase
        )
    }

    /**
     * Holds this instance's monitor, the same one removeEntry locks, so a put and a remove on the
     * same key never interleave.
     */
    @Synchronized
    fun putEntry(key: ef6, value: jp3<*>) {
        // The new entry is registered with the reference queue in pending.
        val mapEntry = m8(
            key,
            value,
            pending as ReferenceQueue<Any>
        )
        val clear = (this.secondary as HashMap<ef6, m8>).put(
            key,
            mapEntry
        )
        // When a key is replaced, the old entry drops its resource c and is cleared. A cleared
        // Java reference is not enqueued later, so removeEntry never handles the stale entry.
        if (clear != null) {
            clear.c = null
            clear.clear()
        }
    }

    /**
     * offer never blocks. It fails only when the deque has a capacity limit and is full, in which
     * case the message is dropped and only a log line records it.
     */
    fun enqueueMessage(message: Message) {
        (pending as LinkedBlockingDeque<Message>).apply {
            if (offer(message)) Log.d("SessionLifecycleClient", "Queued message ${message.what}. Queue size ${size}")
            else Log.d("SessionLifecycleClient", "Failed to enqueue message ${message.what}. Dropping.")
        }
    }

    // Decodes the subtitle segments in the given bytes into cues and hands them to the output.
    override fun k(bytes: ByteArray, offset: Int, length: Int, options: dyb, output: c72) {
        val cueBuilder = pending as oq9
        val inflatedBuffer = secondary as jn9
        val buffer = primary as jn9
        // The buffer is given offset + length and the whole array, then set to offset, so reading
        // starts at the caller's offset.
        buffer.E(offset + length, bytes)
        buffer.G(offset)
        // The Inflater is created on first use and kept in extra, so later calls reuse it.
        if (extra as Inflater? == null) {
            extra = Inflater()
        }
        val inflater = extra as Inflater
        // Only when the first unread byte equals 120 and q3d.H reports success does the buffer
        // switch to the inflated data. Otherwise the input is parsed as it is.
        if (buffer.a() > 0 && (buffer.a[buffer.b].toInt() and 0xff) == 120 && q3d.H(buffer, inflatedBuffer, inflater)) {
            val inflated = inflatedBuffer.a
            buffer.E(inflatedBuffer.c, inflated)
        }
        // All cue state is reset per call, so a segment cut short in an earlier call never leaks
        // into this one.
        cueBuilder.d = 0
        val palette = cueBuilder.b
        val bitmapData = cueBuilder.a
        cueBuilder.e = 0
        cueBuilder.f = 0
        cueBuilder.g = 0
        cueBuilder.h = 0
        cueBuilder.i = 0
        bitmapData.D(0)
        cueBuilder.c = false
        val cues = ArrayList<ze2>()
        // Each pass handles one section: the type, then the length, then the body, ending at
        // nextSectionPosition. The loop needs at least three bytes left for that header.
        while (buffer.a() >= 3) {
            val limit = buffer.c
            val sectionType = buffer.u()
            val sectionLength = buffer.A()
            val nextSectionPosition = buffer.b + sectionLength
            val cue: ze2?
            if (nextSectionPosition > limit) {
                buffer.G(limit)
                cue = null
            } else {
                if (sectionType != 128) {
                    when (sectionType) {
                        // Palette section. Its length must be 2 more than a multiple of 5: two
                        // bytes are skipped, then each 5-byte entry is index, Y, Cr, Cb and alpha.
                        // Entries not listed stay 0 because the palette is cleared first.
                        20 -> if (sectionLength % 5 == 2) {
                            buffer.H(2)
                            Arrays.fill(palette, 0)
                            val entryCount = sectionLength / 5
                            for (entry in 0 until entryCount) {
                                val index = buffer.u()
                                val y = buffer.u()
                                val cr = buffer.u()
                                val cb = buffer.u()
                                val alpha = buffer.u()
                                val luma = y.toDouble()
                                val redDiff = (cr - 128).toDouble()
                                val blueDiff = (cb - 128).toDouble()
                                // Standard YCbCr-to-RGB with each channel clamped to 0..255. For
                                // example, Y=128, Cr=128, Cb=128 and alpha=255 give 0xFF808080.
                                val color = (alpha shl 24) or
                                        (q3d.h((1.402 * redDiff + luma).toInt(), 0, 255) shl 16) or
                                        (q3d.h((luma - 0.34414 * blueDiff - redDiff * 0.71414).toInt(), 0, 255) shl 8)
                                palette[index] = q3d.h((blueDiff * 1.772 + luma).toInt(), 0, 255) or color
                            }
                            cueBuilder.c = true
                        }
                        // Bitmap data section. It may arrive in parts: only a part whose flag byte
                        // has the high bit set resets the bitmap buffer and size, and later parts
                        // append at the current position.
                        21 -> run section@{
                            if (sectionLength < 4) {
                                return@section
                            }
                            buffer.H(3)
                            val isBaseSection = (0x80 and buffer.u()) != 0
                            var remaining = sectionLength - 4
                            if (isBaseSection) {
                                if (remaining < 7) {
                                    return@section
                                }
                                // totalLength includes the 4 bytes for width and height, so after
                                // they are read the pixel data size is totalLength - 4. Anything
                                // under 4 is rejected.
                                var totalLength = buffer.x()
                                if (totalLength < 4) {
                                    return@section
                                }
                                cueBuilder.h = buffer.A()
                                cueBuilder.i = buffer.A()
                                totalLength -= 4
                                bitmapData.D(totalLength)
                                // 4 header bytes plus 7 more (length, width and height) are
                                // consumed, so the payload is the section length minus 11.
                                remaining = sectionLength - 11
                            }
                            val position = bitmapData.b
                            val dataLimit = bitmapData.c
                            // The copy is clipped to the space left in bitmapData, so extra bytes
                            // in a part are dropped instead of overflowing.
                            if (position < dataLimit && remaining > 0) {
                                val count = Math.min(remaining, dataLimit - position)
                                buffer.e(position, count, bitmapData.a)
                                bitmapData.G(position + count)
                            }
                        }
                        // Section carrying the plane size (d, e) and the bitmap position (f, g);
                        // 11 bytes between them are skipped. Shorter sections are ignored.
                        22 -> if (sectionLength >= 19) {
                            cueBuilder.d = buffer.A()
                            cueBuilder.e = buffer.A()
                            buffer.H(11)
                            cueBuilder.f = buffer.A()
                            cueBuilder.g = buffer.A()
                        }
                        else -> {
                        }
                    }
                    // Only the end section (type 128) can produce a cue; every other type just
                    // updates state.
                    cue = null
                } else {
                    // A cue is built only when plane size, bitmap size and palette are all set and
                    // the bitmap buffer is exactly full. Otherwise the end section yields nothing
                    // but still resets state.
                    if (cueBuilder.d != 0 && cueBuilder.e != 0 && cueBuilder.h != 0 && cueBuilder.i != 0 &&
                        bitmapData.c != 0 && bitmapData.b == bitmapData.c && cueBuilder.c
                    ) {
                        bitmapData.G(0)
                        val pixelCount = cueBuilder.h * cueBuilder.i
                        val pixels = IntArray(pixelCount)
                        var pixel = 0
                        // Run-length decoding. A nonzero value is one pixel with that palette
                        // index. A 0 is followed by a switch value, and a switch value of 0
                        // advances no pixel.
                        while (pixel < pixelCount) {
                            val colorIndex = bitmapData.u()
                            val next: Int
                            if (colorIndex != 0) {
                                next = pixel + 1
                                pixels[pixel] = palette[colorIndex]
                            } else {
                                val switchBits = bitmapData.u()
                                if (switchBits == 0) {
                                    continue
                                }
                                // Bit 0x40 chooses a 6-bit or a 14-bit run, and bit 0x80 chooses
                                // palette[0] or an explicit index. For example, switch 0x83
                                // followed by 5 paints 3 pixels with palette[5].
                                val runLength = if ((switchBits and 0x40) == 0) switchBits and 0x3f
                                else ((switchBits and 0x3f) shl 8) or bitmapData.u()
                                val color = if ((switchBits and 0x80) == 0) palette[0] else palette[bitmapData.u()]
                                next = runLength + pixel
                                Arrays.fill(pixels, pixel, next, color)
                            }
                            pixel = next
                        }
                        val bitmap = Bitmap.createBitmap(pixels, cueBuilder.h, cueBuilder.i, Bitmap.Config.ARGB_8888)
                        val x = cueBuilder.f.toFloat()
                        val planeWidth = cueBuilder.d.toFloat()
                        val y = cueBuilder.g.toFloat()
                        val planeHeight = cueBuilder.e.toFloat()
                        // The position and size are fractions of the plane. For example, a 960x108
                        // bitmap at (480, 900) on a 1920x1080 plane gives x 0.25, y 0.8333, width
                        // 0.5 and height 0.1.
                        val width = cueBuilder.h / planeWidth
                        val height = cueBuilder.i / planeHeight
                        cue = ze2(
                            null, null, null, bitmap, y / planeHeight, 0, 0, x / planeWidth, 0, Int.MIN_VALUE,
                            -3.4028235E38f, width, height, false, -16777216, Int.MIN_VALUE, 0.0f
                        )
                    } else {
                        cue = null
                    }
                    // State is cleared after every end section, so each cue needs its own palette,
                    // bitmap and plane sections.
                    cueBuilder.d = 0
                    cueBuilder.e = 0
                    cueBuilder.f = 0
                    cueBuilder.g = 0
                    cueBuilder.h = 0
                    cueBuilder.i = 0
                    bitmapData.D(0)
                    cueBuilder.c = false
                }
                // Moving by the declared length skips any unread or unknown bytes in the section.
                buffer.G(nextSectionPosition)
            }
            if (cue != null) {
                cues.add(cue)
            }
        }
        // All cues from this call are delivered together in one cf2; no cues gives an empty list.
        output.accept(cf2(cues, -9223372036854775807L, -9223372036854775807L))
    }

    /**
     * Passes the class id and arguments to the oo7 in extra as one r59 and casts its result to
     * fj8.
     */
    fun invokeFunction(classId: po1, arguments: List<Any?>): fj8 {
        val invoke = (extra as oo7).invoke(
            r59(classId, arguments)
        )
        return invoke as fj8
    }

    /**
     * Annotation-argument collectors j, i and g each append one element to the list in primary,
     * and c later consumes that list.
     */
    override fun j(value: so1) {
        val glide = ab6(value)
        val sourceGenerator = cb6(glide)
        (primary as ArrayList<Any?>).add(
            sourceGenerator
        )
    }

    override fun i(classId: po1, name: fy8) {
        val stateSetterDelegate = cr3(classId, name)
        (primary as ArrayList<Any?>).add(
            stateSetterDelegate
        )
    }

    /**
     * Gives Q a fresh list and shares the same list with the returned llc, so anything Q adds is
     * visible to that visitor.
     */
    override fun e(classId: po1): wg6 {
        val broadcastE1 = ArrayList<Any?>()
        val aq = (this.secondary as wc8).Q(classId, lnb.x8, broadcastE1)
        return llc(aq, this, broadcastE1)
    }

    /**
     * Finishes the collected elements. If name resolves to a parameter of loader.d, the elements
     * become one bsc value stored under name. Otherwise, only for a "value" argument that loader.c
     * accepts for loader.e, the hu elements are unwrapped into loader.f.
     */
    override fun c() {
        val loader = extra as ze4
        val name = pending as fy8
        val elements = primary as ArrayList<Any?>
        val parameter = ud5.c0(name, loader.d as fj8)
        if (parameter != null) {
            val arguments = loader.b as HashMap<Any?, Any?>
            val values = bz.M(elements)
            val type = parameter.type
            arguments.put(name, bsc(values, type))
            return
        }
        // Elements that are not hu are dropped in this branch.
        if ((loader.c as wc8).O(loader.e as po1) && name.b() == "value") {
            val classValues = ArrayList<hu>()
            for (element in elements) {
                if (element is hu) {
                    classValues.add(element)
                }
            }
            val targets = loader.f as MutableList<Any?>
            for (classValue in classValues) {
                targets.add(classValue.a as wt)
            }
        }
    }

    /**
     * Depth-first topological sort. list receives each node after all its dependencies, and set
     * holds the nodes on the current path. For example, with a depending on b and b on c, visiting
     * a yields c, b, a.
     */
    fun visitDependencies(o: Any, list: ArrayList<Any>, set: HashSet<Any>) {
        // Nodes already finished are skipped, so a shared dependency appears once in list.
        if (list.contains(o)) return
        if (!set.contains(o)) {
            set.add(o)
            val dependencies = (this.secondary as lfb).get(o) as ArrayList<Any>?
            if (dependencies != null) {
                for (i in 0 until dependencies.size) {
                    this.visitDependencies(dependencies[i], list, set)
                }
            }
            set.remove(o)
            list.add(o)
            return
        }
        // Reaching a node that is still on the current path means a cycle; the message is passed
        // to com.adjust.sdk.sig.f.a instead of adding the node.
        com.adjust.sdk.sig.f.a("This graph contains cyclic dependencies")
    }

    /**
     * The overall duration is the longest of the per-dimension durations; for example, 300 and 500
     * give 500. Zero dimensions give 0.
     */
    override fun b(start: dt, end: dt, startVelocity: dt): Long {
        var duration = 0L
        val size = start.b()
        for (i in 0 until size) {
            duration = Math.max(
                duration,
                (primary as et).get(i).e(start.a(i), end.a(i), startVelocity.a(i))
            )
        }
        return duration
    }

    override fun getTextView(): TextView {
        return extra as TextView
    }

    /**
     * Value vector at playTime. The vector is allocated once in secondary and overwritten in place
     * on each call, so callers get the same object back every time.
     */
    override fun v(playTime: Long, start: dt, end: dt, startVelocity: dt): dt {
        if (this.secondary == null) this.secondary = start.c()
        val valueVector = this.secondary as dt

        val size = valueVector.b()
        for (i in 0 until size) {
            val vector = this.secondary as dt
            val value =
                (primary as et).get(i).c(playTime, start.a(i), end.a(i), startVelocity.a(i))
            vector.e(value, i)
        }
        return this.secondary as dt
    }

    override fun getEditText(): UnfocusableEditText = secondary as UnfocusableEditText

    override fun getImageView(): NetworkImageView {
        return pending as CircleNetworkImageView
    }

    /**
     * When o11.u cannot convert the value, an ls3 error naming the argument is added instead, so
     * the list still gets exactly one element.
     */
    override fun g(o: Any?) {
        var value: c52? = o11.u(
            (secondary as wc8).c as ij8,
            o
        )
        if (value == null) {
            value = ls3("Unsupported annotation argument: ${pending as fy8}")
        }
        (primary as ArrayList<Any?>).add(
            value
        )
    }

    /**
     * End-velocity vector, cached in extra. It is separate from the slots used by v and q, so
     * calling one of these does not overwrite another's result.
     */
    override fun m(start: dt, end: dt, startVelocity: dt): dt {
        if (this.extra == null) {
            extra = startVelocity.c()
        }
        val endVelocityVector = extra as dt
        val size = endVelocityVector.b()
        for (i in 0 until size) {
            val vector = extra as dt
            val velocity =
                (this.primary as et).get(i)
                    .b(start.a(i), end.a(i), startVelocity.a(i))
            vector.e(velocity, i)
        }
        return this.extra as dt
    }

    override fun getNullView(): View? {
        return null
    }

    /**
     * Stops the animation, then ends the view's pending transition on its container and notifies
     * the d in pending. The log line is written only when FragmentManager logging is enabled at
     * that level.
     */
    override fun onCancel() {
        val view = primary as View
        view.clearAnimation()
        (this.secondary as ViewGroup).endViewTransition(view)
        (this.pending as androidx.fragment.app.d).a()
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v(
                "FragmentManager",
                "Animation from operation $extra has been cancelled."
            )
        }
    }

    /**
     * Velocity vector at playTime, cached in pending and reused in place like the result of v.
     */
    override fun q(playTime: Long, start: dt, end: dt, startVelocity: dt): dt {
        if (this.pending == null) {
            this.pending = startVelocity.c()
        }
        val velocityVector = this.pending as dt
        val size = velocityVector.b()
        for (i in 0 until size) {
            val vector = this.pending as dt
            val velocity =
                (this.primary as et).get(i)
                    .d(playTime, start.a(i), end.a(i), startVelocity.a(i))
            vector.e(velocity, i)
        }
        return this.pending as dt
    }

    /**
     * Drains every queued message and appends a new one with arg1 and arg2 set to 0. The whole
     * batch then goes to n4b through pt7.P, with a scope built from the wa2 in primary, so earlier
     * messages stay ahead of the new one.
     */
    fun sendMessage(message: Int) {
        val pendingMessageList = ArrayList<Message>()
        (pending as LinkedBlockingDeque<Message>).drainTo(
            pendingMessageList
        )
        val messageWithExtra = Message.obtain(null, message, 0, 0)
        pendingMessageList.add(messageWithExtra)
        pt7.P(f21.g(
            this.primary as wa2
        ), null, null, n4b(
            this,
            pendingMessageList,
            null,
            2
        ), 3)
    }

    /**
     * Takes the registry lock itself; registerSession calls it while already holding the lock,
     * which works because Java monitors are reentrant.
     */
    fun findSessionKey(key: Any?): a68? {
        synchronized(primary!!) {
            return (secondary as d20<Any?, a68>).get(key)
        }
    }

    fun isConnected(controller: a68): Boolean {
        synchronized(primary!!) {
            return (pending as d20<a68, b42>).get(controller) != null
        }
    }

    /**
     * Both maps are updated under the lock, and an unknown controller returns early. Releasing the
     * player and posting to the session happen after the lock is dropped.
     */
    fun removeSession(controller: a68) {
        val record = synchronized(primary!!) {
            val removed = (pending as d20<a68, b42>).remove(
                controller
            ) ?: return
            (secondary as d20<Any, a68>).remove(
                removed.a
            )
            removed
        }
        record.b.release()
        val session = (extra as WeakReference<q68>).get()
        // The callback is posted only while the session is still reachable and its i() check is
        // false.
        if (session != null && !session.i()) {
            q3d.R(session.l,
                y32(session, controller, 0)
            )
        }
    }

    /**
     * Checks membership in the record's d.a; an unregistered controller gives false.
     */
    fun containsCommand(controller: a68, command: t7b): Boolean {
        val record = synchronized(primary!!) {
            (pending as d20<a68, b42>).get(controller)
        }
        if (record != null) {
            val commands = record.d.a
            if (commands.contains(command)) {
                return true
            }
        }
        return false
    }

    fun containsCommandCode(controller: a68, commandCode: Int): Boolean {
        val record = synchronized(primary!!) {
            (pending as d20<a68, b42>).get(controller)
        }
        if (record != null) {
            val commands = record.d
            // A command code of 0 is rejected through ud5.B, and then the record's commands are
            // scanned for a matching code.
            ud5.B(commandCode != 0, "Use contains(Command) for custom command")
            val iterator = commands.a.iterator()
            while (iterator.hasNext()) {
                if ((iterator.next() as t7b).a == commandCode) {
                    return true
                }
            }
            return false
        }
        return false
    }

    /**
     * Adds the code to a rebuilt copy of record.g and queues the command, but does not start
     * processing; addCallback does that.
     */
    fun addCommandListener(controller: a68, commandCode: Int, command: a42) {
        synchronized(primary!!) {
            val record = (pending as d20<a68, b42>).get(controller)
            if (record != null) {
                val commands = record.g
                val builder = tr2(5)
                builder.c(commands.a)
                builder.b(commandCode)
                record.g = ht9(builder.j())
                record.c.add(command)
            }
        }
    }

    /**
     * Resets record.g to ht9.b and queues a z32 carrying the previous commands. Processing starts
     * only if record.f shows it is not already running, and it starts while the lock is still
     * held.
     */
    fun addCallback(controller: a68) {
        synchronized(primary!!) {
            val record = (pending as d20<a68, b42>).get(controller)
            if (record != null) {
                val commands = record.g
                record.g = ht9.b
                record.c.add(
                    z32(this, controller, commands)
                )
                if (record.f) return
                record.f = true
                processQueue(record)
                return
            }
        }
    }

    /**
     * Polls queued commands one at a time. An empty queue clears record.f, allowing addCallback to
     * restart processing. The loop repeats only if something sets hasQueueWork, which only the xm0
     * task receives.
     */
    fun processQueue(record: b42) {
        val session = (extra as WeakReference<q68>).get()
        if (session != null) {
            val hasQueueWork = AtomicBoolean(true)
            while (hasQueueWork.get()) {
                hasQueueWork.set(false)
                val firstCommand = record.c.poll() as a42?
                if (firstCommand == null) {
                    record.f = false
                    return
                }
                val queueProcessed = AtomicBoolean(true)
                val handler = session.l
                val controller = findSessionKey(record.a)
                val task = xm0(this, firstCommand, queueProcessed, record, hasQueueWork, 1)
                q3d.R(handler, at5(session, controller, task))
                // queueProcessed is cleared once the task has been posted, so the task can tell
                // whether it runs inside this call or later.
                queueProcessed.set(false)
            }
        }
    }

    /**
     * Plays the sound id stored for effect, with a rate from 1 to 2. An effect with no id, or no
     * pool loaded, plays nothing.
     */
    fun playSound(effect: SoundEffect, newVelocity: Int?, minVelocity: Int?) {
        val get = (extra as LinkedHashMap<SoundEffect, Int>).get(effect) ?: return
        var rateApply = 1f
        if (newVelocity != null) {
            // For example, newVelocity 5 and minVelocity 9 give ratio 4/8 = 0.5 and rate 2^0.5,
            // about 1.41. A minVelocity of null or 1 makes the denominator 0, which keeps rate 1.
            val denominator = (minVelocity ?: 1) - 1
            val progressRatio = (newVelocity - 1) / denominator.toFloat()
            if (denominator > 0) {
                rateApply = (2.0.pow(progressRatio.coerceIn(0f, 1f).toDouble())).toFloat()
            }
        }
        (pending as SoundPool?)?.play(get, 1f, 1f, 1, 0, rateApply)
    }

    /**
     * The code must be allowed by the record's e and by the session's own command set, and the
     * session must still be reachable.
     */
    fun isCommandAvailable(controller: a68, commandCode: Int): Boolean {
        val record = synchronized(primary!!) {
            (pending as d20<a68, b42>).get(controller)
        }
        val session = (extra as WeakReference<q68>).get()
        return record != null && record.e.a(commandCode)
                && session != null && session.t.A0().a(commandCode)
    }

    /**
     * Returns the record's e set, or null for an unregistered controller.
     */
    fun getCommandState(controller: a68): ht9? {
        synchronized(primary!!) {
            val record = (pending as d20<a68, b42>).get(controller) ?: return null
            return record.e
        }
    }

    /**
     * A new id adds both mappings with a fresh m50 player. A known id only updates d and e on the
     * existing controller's record, and the passed controller is not stored.
     */
    fun registerSession(id: Any, controller: a68, d1: u7b, e1: ht9) {
        synchronized(primary!!) {
            val findSessionKey = findSessionKey(id)
            if (findSessionKey == null) {
                (secondary as d20<Any, a68>).put(id, controller)
                (pending as d20<a68, b42>).put(
                    controller, b42(
                        id,
                        m50(),
                        d1,
                        e1
                    )
                )
            } else {
                // The record is looked up by the controller found for id; ud5.K checks it before
                // use.
                val session = (pending as d20<a68, b42>).get(
                    findSessionKey
                )
                ud5.K(session)
                session!!.d = d1
                session.e = e1
            }
        }
    }

    /**
     * Appends entry to the list for type, creating the list on first use; duplicates are kept.
     */
    fun registerForClass(type: Class<*>, entry: t9a) {
        val entries = secondary as HashMap<Class<*>, MutableList<t9a>>
        var list = entries.get(type)
        if (list == null) {
            list = ArrayList()
        }
        list.add(entry)
        entries.put(type, list)
    }

    /**
     * Each page action id is first reset through i9d. Forward and backward actions are then
     * re-added only when there is an adapter with items and viewPager.r is set.
     */
    fun updatePageAccessibilityActions() {
        val scrollBackward = secondary as dnb
        val scrollForward = primary as egb
        val viewPager = extra as ViewPager2
        var backwardAction = android.R.id.accessibilityActionPageLeft
        i9d.k(android.R.id.accessibilityActionPageLeft, viewPager)
        i9d.g(0, viewPager)
        i9d.k(android.R.id.accessibilityActionPageRight, viewPager)
        i9d.g(0, viewPager)
        i9d.k(android.R.id.accessibilityActionPageUp, viewPager)
        i9d.g(0, viewPager)
        i9d.k(android.R.id.accessibilityActionPageDown, viewPager)
        i9d.g(0, viewPager)
        if (viewPager.adapter != null) {
            val itemCount = viewPager.adapter!!.itemCount
            if (itemCount != 0 && viewPager.r) {
                if (viewPager.orientation == 0) {
                    // In horizontal layout, right-to-left swaps the directions: forward becomes
                    // PageLeft and backward PageRight.
                    val isRtl = viewPager.g.E() == 1
                    val forwardAction = if (isRtl) android.R.id.accessibilityActionPageLeft
                    else android.R.id.accessibilityActionPageRight
                    if (isRtl) {
                        backwardAction = android.R.id.accessibilityActionPageRight
                    }
                    // Actions follow the current item d. For example, with 3 items and d=0, only
                    // forward is added, and with d=2, only backward.
                    if (viewPager.d < itemCount - 1) {
                        i9d.l(viewPager, x5(forwardAction, null), scrollForward)
                    }
                    if (viewPager.d > 0) {
                        i9d.l(viewPager, x5(backwardAction, null), scrollBackward)
                        return
                    }
                } else {
                    if (viewPager.d < itemCount - 1) {
                        i9d.l(viewPager, x5(android.R.id.accessibilityActionPageDown, null), scrollForward)
                    }
                    if (viewPager.d > 0) {
                        i9d.l(viewPager, x5(android.R.id.accessibilityActionPageUp, null), scrollBackward)
                    }
                }
            }
        }
    }

    /**
     * Locks the mutex in secondary, releases the pool, and drops the stored sound ids.
     */
    suspend fun clearCache() {
        (secondary as Mutex).withLock {
            val soundpool = pending as SoundPool?
            if (soundpool != null) {
                soundpool.release()
            }
            (extra as LinkedHashMap<Any, Any>).clear()
            // With pending null, playSound does nothing until a new pool is stored.
            pending = null
        }
    }

}
