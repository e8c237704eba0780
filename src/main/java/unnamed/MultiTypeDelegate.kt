/*
 * A single class plays many unrelated callback roles, and which one it plays depends on the
 * constructor used. Each constructor sets the `kind` tag and stores a payload in `object`, and
 * every interface method casts `object` to the type it expects. A method called on an instance
 * built for a different role therefore fails with a ClassCastException. The roles cover camera
 * preview option setup, fling decay physics, image memory-cache lookup and key building,
 * notification click routing, EC signing-key resolution from a JWK set, swipe dismissal, mirroring
 * overlay teardown and stream-to-file copying. The companion turns a cached bitmap into a success
 * result.
 */
package unnamed

import android.app.ActivityManager
import androidx.camera.core.impl.MutableOptionsBundle as OptionsBuilder
import android.app.Application
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Region
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Size
import android.view.View
import coil.memory.MemoryCache
import com.google.android.material.behavior.SwipeDismissBehavior
import io.jsonwebtoken.Claims
import io.jsonwebtoken.JwsHeader
import io.jsonwebtoken.SignatureAlgorithm
import io.jsonwebtoken.SigningKeyResolver
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.security.Key
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.interfaces.ECPublicKey
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.security.spec.InvalidKeySpecException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashMap
import java.util.UUID
import kotlin.math.abs
import kotlin.math.exp
import kotlinx.coroutines.withContext
import tv.quasalia.android.BoardCommentActivity
import tv.quasalia.android.EntranceActivity
import tv.quasalia.android.MovieInfoFragment
import tv.quasalia.android.MoviePlayerActivity
import tv.quasalia.android.NotificationDetailActivity
import unnamed.NotificationListener as NotificationClickListener
import tv.quasalia.android.WebActivity
import tv.quasalia.android.directmessage.DirectMessageActivity
import tv.quasalia.service.MirroringBroadcastService
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.Notification
import tv.quasalia.service.data.User
import tv.quasalia.util.UrlRoutingManager

/**
 * One object implements every listed interface. The pair of `kind` and `object`, fixed at
 * construction, is the only state, so a caller must pick the constructor that matches the
 * interface it will call through.
 */
class MultiTypeDelegate : MovieSelectListener, FutureResolver, DismissListener, InvalidateListener,
    EventDispatcher, NotificationClickListener, SigningKeyResolver, UseCaseConfigBuilder, OutputConfigBuilder,
    FlingDecaySpec, ChildBoundsCallback, PositionEventListener, DataEncoder, ViewCommand {
    /**
     * The role tag. The constructors shown set 17 for preview options, 26 for fling physics, 9 for
     * the image host, 6 for the memory cache and 25 for the long buffer, or pass it through
     * unchanged. toString gives special output only for 5.
     */
    @JvmField
    var kind: Int = 0

    /**
     * The untyped payload behind every method. Its runtime type must match the cast each method
     * performs.
     */
    @JvmField
    var `object`: Any? = null

    /**
     * The caller's options are stored and then changed in place by configurePreview, so the caller
     * sees the preview defaults too.
     */
    constructor(args: OptionsBuilder) {
        this.kind = 17
        this.`object` = args
        configurePreview(args)
    }

    constructor(density: DensityProvider) {
        this.kind = 26
        // Fling methods later read friction and the physical coefficient from this model, so the
        // density decides how far and how long a fling runs.
        this.`object` = FlingModel(FlingDefaults.friction, density)
    }

    constructor(host: ImageRequestHost, logger: ImageLogger) {
        this.kind = 9
        // Only the host is kept. readFromMemoryCache and computeCacheKey read its memory cache and
        // its keyers.
        this.`object` = host
    }

    constructor(context: Context) {
        this.kind = 6
        val window = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Apps that declare a large heap get the larger memory class.
        val largeHeap = context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP != 0
        // The memory class is in megabytes and is multiplied into bytes. For example, 256 becomes
        // 268,435,456.
        val memoryClass = (if (largeHeap) window.largeMemoryClass else window.memoryClass) * 1048576L
        // The cache gets one seventh of the app's memory budget. For example, 268,435,456 / 7
        // truncates to 38,347,922 bytes.
        this.`object` = MemoryLruCache((memoryClass / 7L).toInt())
    }

    constructor(value: Int) {
        this.kind = value
        // 7 leaves `object` null, 16 creates a StateHolder, 17 creates fresh preview options and
        // 23 creates an empty Region. Any other value gets a ListStore with 16 empty slots.
        when (value) {
            7 -> {}
            16 -> this.`object` = StateHolder()
            17 -> {
                val options = OptionsBuilder.create()
                this.kind = 17
                this.`object` = options
                configurePreview(options)
            }
            23 -> this.`object` = Region()
            else -> this.`object` = ListStore(arrayOfNulls<VectorEntry>(16))
        }
    }

    /**
     * The caller supplies both the payload and the tag, and nothing checks that they agree.
     */
    constructor(magicValue: Any?, value: Int) {
        this.kind = value
        this.`object` = magicValue
    }

    /**
     * Kind 25 holds a buffer of longs. A non-null array is copied in, so later changes to the
     * caller's array do not reach the buffer. Null gives an empty buffer created with 16.
     */
    constructor(keys: LongArray?) {
        this.kind = 25
        val builder = if (keys != null) {
            val toAdd = Arrays.copyOf(keys, keys.size)
            val buffer = LongArrayBuffer(toAdd.size)
            // The insertion point is the buffer's current size, so the keys are appended after
            // whatever the buffer already holds.
            val startIndex: Int = buffer.size
            if (startIndex < 0) {
                CoroutineFinisher.fail("")
                throw NullPointerException()
            } else if (toAdd.isNotEmpty()) {
                val requiredCapacity: Int = toAdd.size + startIndex
                var currentArr: LongArray = buffer.content
                if (currentArr.size < requiredCapacity) {
                    // The buffer grows to at least the required capacity, otherwise to one and a
                    // half times its current length. For example, a length of 4 with 5 required
                    // grows to max(5, 6) = 6.
                    currentArr = Arrays.copyOf(currentArr, kotlin.math.max(requiredCapacity, currentArr.size * 3 / 2))
                    buffer.content = currentArr
                }
                val destination = buffer.content
                val defaultMoveFrom: Int = buffer.size
                // This branch shifts existing elements only when the insertion point is not the
                // end. startIndex was read from the same size, so here it is the end.
                if (startIndex != defaultMoveFrom) {
                    ListBuilderUtils.copyRange(toAdd.size + startIndex, startIndex, defaultMoveFrom, destination, destination)
                }
                ListBuilderUtils.copyRange(startIndex, 0, toAdd.size, toAdd, destination)
                // The size is updated only after the copy, so it never counts slots that have not
                // been written yet.
                buffer.size += toAdd.size
            }
            buffer
        } else {
            LongArrayBuffer(16)
        }
        this.`object` = builder
    }

    // Marks the options as a preview use case and fills in defaults that are not set yet.
    private fun configurePreview(args: OptionsBuilder) {
        // An absent option surfaces as an IllegalArgumentException, which is treated the same as
        // unset.
        var actualUseCaseClass: Class<*>? = null
        try {
            actualUseCaseClass = args.retrieveOption(ConfigKeys.TARGET_CLASS) as Class<*>?
        } catch (ignored: IllegalArgumentException) {
        }

        // A target class that is unset or already the preview class is accepted. Any other class
        // is rejected before any option is written.
        if (actualUseCaseClass != null && actualUseCaseClass != PreviewUseCase::class.java) {
            Failures.illegalArgument("Invalid target class configuration for ", this, ": ", actualUseCaseClass)
            throw NullPointerException()
        }
        // The capture type and target class are overwritten on every call, unlike the name and
        // mirror mode below.
        args.insertOption(SettingsKeys.CAPTURE_TYPE, CameraUseCaseType.PREVIEW)
        args.insertOption(ConfigKeys.TARGET_CLASS, PreviewUseCase::class.java)
        val storedKey = try {
            args.retrieveOption(ConfigKeys.TARGET_NAME)
        } catch (ignored: IllegalArgumentException) {
            null
        }
        // A name the caller has already set is kept. Otherwise the name becomes the preview
        // class's canonical name, a dash and a random UUID, so two unnamed configurations never
        // share a name.
        if (storedKey == null) {
            val generatedKey = PreviewUseCase::class.java.canonicalName + "-" + UUID.randomUUID()
            args.insertOption(ConfigKeys.TARGET_NAME, generatedKey)
        }
        val mirrorMode = try {
            args.retrieveOption(SizeKeys.MIRROR_MODE)
        } catch (ignored: IllegalArgumentException) {
            -1
        }
        // -1 marks an absent mirror mode, and only then is the default 2 written. A value the
        // caller has set is left alone.
        if ((mirrorMode as Int) == -1) {
            args.insertOption(SizeKeys.MIRROR_MODE, 2)
        }
    }

    override fun getMutableOptions(): OptionsBuilder {
        // This is valid only for instances whose payload is an options builder, which is kind 17
        // from either constructor.
        return this.`object` as OptionsBuilder
    }

    override fun onDismiss() {}
    override fun onInvalidate() {
        (this.`object` as PlayerFragment).binding.overlayView.postInvalidate()
    }
    override fun getCount(): Int {
        return (this.`object` as androidx.recyclerview.widget.RecyclerView.LayoutManager).G()
    }
    override fun getOptions(): SettingsKeys {
        // A new Configuration is built from the builder's current state on each call.
        return Configuration(ConfigMapper.snapshot(this.`object` as OptionsBuilder))
    }
    override fun getChildAt(index: Int): View? {
        return (this.`object` as androidx.recyclerview.widget.RecyclerView.LayoutManager).u(index)
    }
    fun takeResult(): LookupResult? {
        // The holder's store doubles as the lock.
        val holder = this.`object` as LockHolder
        val store = holder.store as EntryStore
        // Activation and lookup happen inside one synchronized block on the store. Other code that
        // locks the same store cannot run between them.
        val result = synchronized(store) {
            holder.setActive(true)
            store.lookup((holder.key as EntryKey).id)
        }
        // A miss returns null rather than an empty result. A hit is wrapped together with 1.
        if (result != null) {
            return LookupResult(result, 1)
        }
        return null
    }
    override fun getStartOffset(child: View): Int {
        val params = child.getLayoutParams() as RecyclerLayoutParams
        // The start edge is moved left by the left margin and the end edge right by the right
        // margin, so the span between them includes both margins.
        return androidx.recyclerview.widget.k.A(child) - params.leftMargin
    }
    override fun getEndOffset(child: View): Int {
        val params = child.getLayoutParams() as RecyclerLayoutParams
        return androidx.recyclerview.widget.k.B(child) + params.rightMargin
    }
    fun readFromMemoryCache(
        request: ImageRequest,
        cacheKey: MemoryCache.Key,
        size: ImageSize,
        scale: Int,
    ): CacheResult? {
        // When the request's memory-cache policy disallows reads, no cache is consulted at all.
        if (!BindingErrors.isReadEnabled(request.memoryCachePolicy)) {
            return null
        }
        // If the host has no memory cache, cacheValue becomes null and the method returns null.
        val strongMemoryCache = ((`object` as ImageRequestHost).memoryCache.value) as AuthStatePair?
        val cacheValue = if (strongMemoryCache != null) {
            // The strong cache is checked first. The weak cache is read, under its own lock, only
            // on a strong-cache miss.
            strongMemoryCache.strongCache.get(cacheKey) ?: run {
                val cache: WeakMemoryCache = strongMemoryCache.weakCache
                synchronized(cache) {
                    // When there is no list for this key, the lambda exits with null.
                    val values = (cache.cache as LinkedHashMap<*, *>)[cacheKey] as ArrayList<*>?
                        ?: return@run null
                    // First entry whose bitmap has not been collected yet.
                    var value: CacheResult? = null
                    for (i in 0 until values.size) {
                        val entry = values[i] as WeakCacheEntry
                        val bitmap = entry.bitmapReference.get() as Bitmap?
                        value = if (bitmap != null) CacheResult(bitmap, entry.extras) else null
                        if (value != null) {
                            break
                        }
                    }
                    // The counter is compared before it increments. Cleanup runs on any lookup
                    // that finds it at 10 or more, for example the eleventh lookup after it was
                    // last zero.
                    if (cache.operationCount++ >= 10) {
                        cache.cleanUp()
                    }
                    value
                }
            }
        } else null

        if (cacheValue != null) {
            val bitmap = cacheValue.bitmap
            // Reject bitmaps that do not satisfy the hardware requirements.
            if ((bitmap.config ?: Bitmap.Config.ARGB_8888) != Bitmap.Config.HARDWARE || request.allowHardware) {
                // Only return the cached value if it is sampled and/or transformed with the same
                // size as the request.
                val isCachedValueValid = cacheValue.extras["coil#is_sampled"] == true // Sampled
                // A request for the original size accepts only entries that were not sampled.
                val smartCast = if (size == ImageSize.ORIGINAL) {
                    !isCachedValueValid
                } else {
                    val transformationSize = cacheKey.extras["coil#transformation_size"] // Transformation size
                    // When the key recorded a transformation size, it must equal the requested
                    // size's string exactly. computeCacheKey stores the value in the same toString
                    // form.
                    if (transformationSize != null) {
                        transformationSize == size.toString()
                    } else {
                        val srcWidth = bitmap.width
                        val srcHeight = bitmap.height
                        // A dimension that is not given in pixels is treated as Int.MAX_VALUE,
                        // meaning unbounded.
                        val dstWidth = (size.width as? FloatValue)?.pixels ?: Int.MAX_VALUE
                        val dstHeight = (size.height as? FloatValue)?.pixels ?: Int.MAX_VALUE

                        val multiplier = DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale)
                        val isSizeValid = UnsafeCasHelper.allowInexactSize(request)
                        run {
                            // With inexact sizes allowed, the multiplier is capped at 1 so an
                            // entry is never judged by upscaling. It then matches if either scaled
                            // side is within 1 px of the target. For example, a 200x100 bitmap
                            // with a multiplier of 0.5 gives a width of 100 and matches a target
                            // width of 100.
                            if (isSizeValid) {
                                val m = if (multiplier > 1.0) 1.0 else multiplier
                                if (abs(dstWidth - (srcWidth * m)) <= 1.0 ||
                                    abs(dstHeight - (m * srcHeight)) <= 1.0
                                ) {
                                    return@run true
                                }
                            } else if ((dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE || abs(dstWidth - srcWidth) <= 1) &&
                                (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE || abs(dstHeight - srcHeight) <= 1)
                            ) {
                                return@run true
                            }
                            (multiplier == 1.0 || isSizeValid) && (!(multiplier > 1.0) || !isCachedValueValid)
                        }
                    }
                }

                // Despite its name, smartCast holds the final verdict on whether the cached entry
                // fits the request.
                if (smartCast) return cacheValue
            }
        }

        return null
    }

    fun computeCacheKey(
        request: ImageRequest,
        data: Any,
        size: RequestContext,
        logger: RequestLogger,
    ): MemoryCache.Key? {
        val transformations = request.transformations
        // Memory cache key (Data).
        val keyers = (`object` as ImageRequestHost).components.keyers
        var key: String? = null
        for (i in 0 until keyers.size) {
            val entry = keyers[i] as KeyerEntry
            val keyer = entry.keyer as IntWrapper
            if ((entry.type as Class<*>).isAssignableFrom(data.javaClass)) {
                // Type 0 treats the data as a File. Its key joins the path and the last-modified
                // time, so editing the file produces a new key.
                key = when (keyer.type) {
                    0 -> {
                        val file = data as File
                        file.path + ":" + file.lastModified()
                    }
                    else -> {
                        val uri = data as Uri
                        if (uri.scheme == "android.resource") {
                            // Includes the night-mode bits of the current uiMode.
                            "$uri-${size.context.resources.configuration.uiMode and 0x30}"
                        } else {
                            uri.toString()
                        }
                    }
                }
                if (key != null) {
                    break
                }
            }
        }
        // Without a matching keyer there is no key and memory caching is skipped.
        if (key == null) {
            return null
        }

        // Memory cache key (Extras).
        val parameters = request.parameters.map
        val extras: Map<String, String>
        if (parameters.isEmpty()) {
            extras = emptyMap()
        } else {
            extras = LinkedHashMap()
            val iterator = parameters.entries.iterator()
            if (iterator.hasNext()) {
                iterator.next()
                ErrorHelper.raise()
                return null
            }
        }
        // With neither transformations nor extras, the key carries an empty extras map.
        if (transformations.isEmpty() && extras.isEmpty()) {
            return MemoryCache.Key(key, emptyMap())
        }
        val combined = LinkedHashMap<String, String>(extras)
        if (!transformations.isEmpty()) {
            if (transformations.size > 0) {
                transformations[0]
                ErrorHelper.raise()
                return null
            }
            // The target size is recorded under the same extra that readFromMemoryCache compares
            // against, in the same toString form.
            combined["coil#transformation_size"] = size.targetSize.toString()
        }
        return MemoryCache.Key(key, combined)
    }
    override fun getFlingDistance(position: Float, velocity: Float): Float {
        // Each fling method reads the FlingModel stored by the density constructor, so only kind
        // 26 supports them.
        val flingModel = `object` as FlingModel
        val distance = flingModel.deceleration(velocity)
        val c = FlingConstants.decelerationRate
        val absFlingFriction = flingModel.friction * flingModel.physicalCoefficient
        // The distance is exp(c / (c - 1) * deceleration) scaled by the model's friction times its
        // physical coefficient.
        val scaled = (exp(c / (c - 1.0) * distance) * absFlingFriction).toFloat()
        // The sign follows the velocity. A velocity of zero gives a signum of 0, so the result is
        // just the start position.
        return Math.signum(velocity) * scaled + position
    }
    override fun getFlingDuration(velocity: Float): Long {
        // The exponential is read as seconds, multiplied into milliseconds, truncated, then
        // converted to nanoseconds. For example, 0.75 becomes 750 ms, then 750,000,000 ns.
        return (exp((`object` as FlingModel).deceleration(velocity) / (FlingConstants.decelerationRate - 1.0)) * 1000.0).toLong() * 1_000_000L
    }
    override fun getInterpolatedValue(playTimeNanos: Long, position: Float, velocity: Float): Float {
        val playTimeMillis = playTimeNanos / 1_000_000L
        val flingModel = `object` as FlingModel
        val flingInfo = flingModel.flingInfo(velocity)
        val splineDuration = flingInfo.duration
        val splinePositionInterpolation =
            if (splineDuration > 0L) playTimeMillis.toFloat() / splineDuration else 1.0f
        val distance = flingInfo.distance
        // The spline's distance coefficient at that fraction scales the total fling distance. The
        // result is signed by the fling velocity and offset by the start position.
        return Math.signum(flingInfo.velocity) * distance *
            FlingSpline.interpolate(splinePositionInterpolation).distanceCoefficient + position
    }
    override fun getValue(): Float {
        // This always reports 0, whatever the payload holds.
        return 0.0f
    }
    override fun fromSize(v: Size): Any {
        (`object` as OptionsBuilder).insertOption(SizeKeys.TARGET_RESOLUTION, v)
        return this
    }
    override fun fromIndex(v: Int): Any {
        (this.`object` as OptionsBuilder).insertOption(SizeKeys.TARGET_ROTATION, v)
        (this.`object` as OptionsBuilder).insertOption(SizeKeys.APP_TARGET_ROTATION, v)
        return this
    }
    override fun onNotification(builder: Notification) {
        val notification = this.`object` as NotificationDetailActivity
        // When the screen's title value equals this constant, every notification opens the intent
        // from AppEventsFlusher with its id, and routing by type is skipped.
        if ((notification.titleRes.value as Number).toInt() == 2131953810) {
            val messageType: Long = builder.getId()
            notification.startActivity(AppEventsFlusher.createIntent(notification, messageType))
            return
        }
        // Notifications tied to a movie open the player for it. All other routing happens only
        // when no movie is attached.
        if (builder.getRelMovie() != null) {
            val movie: Movie? = builder.getRelMovie()
            if (movie != null) {
                notification.startActivity(
                    MoviePlayerIntents.create(
                        MoviePlayerActivity.intents,
                        notification,
                        movie,
                        MovieStatus.SINGLE,
                        false,
                        null,
                        null,
                        0,
                        false,
                        248
                    )
                )
                return
            }
        } else {
            // Routing falls back on the notification kind: 12 opens the board comment screen, 13
            // and 16 use the first related user, and any other kind follows the link.
            val kind = builder.kind
            if (kind == 12) {
                notification.startActivity(
                    DialogPresenter.createIntent(
                        BoardCommentActivity.presenter,
                        notification,
                        null,
                        6
                    )
                )
                return
            }
            if (builder.kind == 13) {
                val users = builder.getRelUsers()
                val user: User? = users?.getOrNull(0)
                // A kind 13 notification with no related user does nothing, because the link
                // branch is reserved for other kinds.
                if (user != null) {
                    val userId: Long = user.id
                    val activity: SessionDataSource = SessionDataSource(notification, 10)
                    DialogPresenter.open(notification, userId, activity)
                    return
                }
            } else if (builder.kind == 16) {
                val users = builder.getRelUsers()
                val user2: User? = users?.getOrNull(0)
                if (user2 != null) {
                    val userId2: Long = user2.id
                    val userName = user2.name
                    val profileImageUrl = user2.profileImagePath
                    val intent = Intent(notification, DirectMessageActivity::class.java)
                    intent.putExtra("userId", userId2)
                    // The name and profile image extras are added only when present, so the
                    // receiving screen must cope without them.
                    if (userName != null) {
                        intent.putExtra("userName", userName)
                    }
                    if (profileImageUrl != null) {
                        intent.putExtra("profileImageUrl", profileImageUrl)
                    }
                    notification.startActivity(intent)
                    return
                }
            } else {
                val url = builder.link
                // An empty link does nothing.
                if (url.length > 0) {
                    val urlRoutingManager = UrlRoutingManager.INSTANCE
                    // Links the routing manager can handle go through it after beforeRouting. Any
                    // other non-empty link opens in the web screen.
                    if (urlRoutingManager.isRoutable(notification, builder.link)) {
                        BaseActivity.beforeRouting(notification)
                        urlRoutingManager.rotate(
                            notification,
                            builder.link,
                            NotificationRoutingListener(notification)
                        )
                        return
                    }
                    notification.startActivity(
                        IntentFactory.create(
                            WebActivity.intents,
                            notification,
                            builder.link,
                            28
                        )
                    )
                }
            }
        }
    }
    override fun attachCompleter(completer: CompletionCallback): Any? {
        val future = this.`object` as CombinedListenableFuture
        // A completer can be attached only once. A second call fails this check before anything is
        // overwritten.
        StateChecks.checkState(future.completer == null, "The result can only set once!")
        future.completer = completer
        // The returned value is only a descriptive tag built from this object's string form.
        return "ListFuture[" + this + "]"
    }
    override fun dispatchEvent(event: PositionEvent) {
        val fragment = this.`object` as PlayerFragment
        val trackerCore = fragment.eventTracker
        // The tracker first transforms the raw event. The binding's decorator may then drop it by
        // returning null, in which case nothing is recorded.
        val positionUpdate = trackerCore.transform(event)
        val decoratedEvent = fragment.binding.eventDecorator.decorate(positionUpdate)
        if (decoratedEvent != null) {
            trackerCore.record(decoratedEvent)
        }
        // The UI runnable is posted whether or not the event was recorded.
        fragment.runOnUiThread(DelegateRunnable(this, 4))
    }
    override fun validate(data: Any, file: File, options: EncodeOptions): Boolean {
        var success = false
        val inputStream = data as InputStream
        // The buffer is borrowed from a shared pool and must go back to it, which the finally
        // block guarantees on every path.
        val arrayPool: ByteArrayPool = `object` as ByteArrayPool

        val buffer: ByteArray = arrayPool.get(
            kotlin.ByteArray::class.java,
            65536
        ) as ByteArray
        var os: OutputStream? = null
        try {
            os = FileOutputStream(file)
            val data = buffer
            // The loop copies in chunks of up to 64 KiB until read returns -1. The input stream
            // itself is left open for the caller.
            while (true) {
                val read: Int = inputStream.read(data)
                if (read == -1) {
                    break
                }
                os.write(data, 0 as Int, read)
            }
            os.close()
            // Success is set only after the output closes without error, so a failed flush on
            // close also counts as failure.
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (os != null) {
                try {
                    // Closing again after a successful close is harmless. This close matters on
                    // the failure path, where the stream is still open.
                    os.close()
                } catch (e: IOException) {
                    // Do nothing.
                }
            }
            arrayPool.put(buffer)
        }
        return success
    }
    override fun registerListener(l: PositionEvent) {
        (this.`object` as PlayerFragment).eventTracker.record(l)
    }
    override fun computeFlingDelta(velocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1_000_000L
        val flingModel = `object` as FlingModel
        val flingInfo = flingModel.flingInfo(velocity)
        val duration = flingInfo.duration
        val playTimeFraction = FlingSpline.interpolate(
            if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
        ).velocityCoefficient
        // The spline's velocity coefficient times distance over the duration in milliseconds is
        // multiplied by 1000 to give a per-second rate, signed like the fling velocity.
        return Math.signum(flingInfo.velocity) * playTimeFraction * flingInfo.distance / duration * 1000.0f
    }
    override fun onMovieSelected(movie: Movie) {
        val fragment = this.`object` as MovieFragmentHolder
        val delegate = fragment.listener
        // With no listener set, the selection is dropped silently.
        delegate?.onMovieSelected(movie)
    }
    override fun toString(): String {
        when (kind) {
            5 -> {
                // Only kind 5 gets a custom description. Every other kind falls back to the
                // default object string.
                val s = "Value: " + (`object` as ResultValue)
                return "[Result: <$s>]"
            }
            else -> return super.toString()
        }
    }

    // Closes the mirroring overlay and ends the broadcast in the way the current mode requires.
    fun dismissOverlay(view: FloatingOverlayView) {
        val controller = this.`object` as OverlayController
        val state = controller.state
        // The view is removed only while it is still attached, so dismissing twice does not fail
        // on the window manager.
        if (view.parent != null) {
            controller.windowManager().removeView(view)
        }
        val mode = (state.mode as ObservableValue<*>).getValue() as MirroringMode?
        if (mode == MirroringMode.SERVICE) {
            val connection = controller.serviceConnection
            if (connection != null) {
                val service = connection.service as MirroringBroadcastService
                // This assertion comes before the service state changes, so the method must run on
                // the main thread in this mode.
                ThreadAssertions.ensureMain()
                service.stopRequested = true
                service.broadcaster().stopStream()
                return
            }
        } else {
            val context: Context = state.application as Application
            val currentMode = (state.mode as ObservableValue<*>).getValue() as MirroringMode?
            when (currentMode) {
                MirroringMode.IN_APP -> {
                    // In in-app mode the mirroring screen is reopened with the finish action,
                    // which reuses an existing instance instead of stacking a new one.
                    val intent = MirroringIntents.create(context, false)
                    // NEW_TASK | CLEAR_TOP | SINGLE_TOP
                    intent.setFlags(872415232)
                    intent.setAction("actionFinishMirroringBroadcast")
                    context.startActivity(intent)
                    return
                }
                MirroringMode.EXTERNAL -> {
                    val intent = EntranceActivity.buildIntent(context)
                    intent.setAction("android.intent.action.VIEW")
                    val finishIntent = MirroringIntents.create(context, false)
                    finishIntent.setAction("actionFinishMirroringBroadcast")
                    // In external mode a two-screen task is started, the entrance screen below the
                    // finishing mirroring screen, so going back after finishing lands on the
                    // entrance. Any other mode does nothing.
                    TaskStackBuilder.create(context).addNextIntent(intent).addNextIntent(finishIntent).startActivities()
                    return
                }
                else -> {}
            }
        }
    }

    fun showEventFragment() {
        val fragment = this.`object` as MovieInfoFragment
        // The state is refreshed first, so the secret key, event kind and creator id read below
        // are current.
        fragment.refreshState()
        val secretKey = fragment.movieSecretKey
        val eventKind = fragment.eventKind.value
        val creatorId = fragment.creatorId
        // The draft flag is derived from the movie's status rather than stored.
        val isDraft = fragment.movieStatus() == MovieStatus.DRAFT
        val eventFragment = EventEntryFragment()
        val bundle = Bundle()
        bundle.putString("MOVIE_SECRET_KEY", secretKey)
        bundle.putInt("EVENT_KIND_KEY", eventKind)
        bundle.putLong("MOVIE_CREATOR_ID_KEY", creatorId)
        bundle.putBoolean("MOVIE_IS_DRAFT_KEY", isDraft)
        // The new fragment receives all four values as arguments under these fixed keys, and it
        // must read them back under the same names.
        eventFragment.arguments = bundle
        val childFragmentManager = fragment.childFragmentManager
        val transaction = childFragmentManager.beginTransaction()
        transaction.e(2131362259, eventFragment, null)
        val commitRunnable = CommitRunnable(eventFragment, 2)
        if (!transaction.g) {
            transaction.h = false
            if (transaction.q == null) {
                transaction.q = ArrayList()
            }
            transaction.q.add(commitRunnable)
            transaction.g(false)
            return
        }
        StateErrors.illegalState("This transaction is already being added to the back stack")
    }

    suspend fun canShow(now: Long, first: List<*>, second: List<*>): Boolean {
        // With both lists empty there is nothing to show.
        if (second.size + first.size == 0) {
            return false
        }
        val store = this.`object` as TimestampStore
        // The timestamps are loaded on the store's own dispatcher, so the caller may suspend here.
        val timestamps = withContext(store.dispatcher) { store.loadTimestamps() } as List<*>
        // Three or more stored timestamps block showing for good.
        if (timestamps.size >= 3) {
            return false
        }
        val reference = CollectionHelpers.pickOrNull(timestamps) as Long?
        if (reference != null) {
            val elapsed = now - reference
            // Less than an hour ago.
            if (0L <= elapsed && elapsed <= 3600000L) {
                return false
            }
        }
        return true
    }

    override fun resolveSigningKey(
        header: JwsHeader<*>,
        claims: Claims,
    ): Key? {
        // Both overloads ignore the claims or payload and resolve the key from the header alone.
        return resolveEcKey(header)
    }
    override fun resolveSigningKey(
        header: JwsHeader<*>,
        payload: String,
    ): Key? {
        return resolveEcKey(header)
    }
    fun resolveEcKey(header: JwsHeader<*>): ECPublicKey? {
        val holder = this.`object` as LineApiClientHolder
        // The discovery document is fetched first because it supplies the JWK set URI. A failure
        // is turned into an error response with the same code and data.
        val jwksResult = holder.fetchDiscoveryDocument()
        val jwkResult =
            if (!jwksResult.isSuccess()) {
                LineApiResponse.createAsError(
                    jwksResult.responseCode,
                    jwksResult.errorData,
                )
            } else {
                val url = Uri.parse((jwksResult.getResponseData() as UrlHolder).jwksUri)
                val client = holder.httpClient
                val headers = Collections.emptyMap<String?, String?>()
                val queryParams = Collections.emptyMap<String?, String?>()
                // The key set is requested with no extra headers or query parameters and is parsed
                // by the shared JWK set parser.
                val result = client.get(
                    url,
                    headers,
                    queryParams,
                    LineApiClientHolder.JWK_SET_PARSER,
                )
                if (!result.isSuccess()) {
                    Log.e(
                        "LineAuthApiClient",
                        "getJWKSet failed: $result",
                    )
                }
                result
            }
        // Any failure while fetching either document is logged and gives null rather than an
        // exception.
        if (!jwkResult.isSuccess()) {
            Log.e("OpenIdSignKeyResolver", "failed to get LINE JSON Web Key Set [JWK] document.")
            return null
        }
        val jwkSet = jwkResult.getResponseData() as JwkSet
        val keyId = header.getKeyId()
        var jwk: Jwk? = null
        for (candidate in jwkSet.keys) {
            val key = candidate as Jwk
            // Keys are matched by id with TextUtils.equals, which treats two nulls as equal, so a
            // header without a key id matches the first key that also lacks one.
            if (TextUtils.equals(key.keyId, keyId)) {
                jwk = key
                break
            }
        }
        if (jwk == null) {
            Log.e("OpenIdSignKeyResolver", "failed to find Key by Id: $keyId")
            return null
        }

        val algName = header.algorithm
        val alg = SignatureAlgorithm.forName(algName)
        // Unlike the lookup failures above, a non-elliptic-curve algorithm throws instead of
        // returning null.
        if (!alg.isEllipticCurve()) {
            throw io.jsonwebtoken.security.SecurityException(
                "Unsupported signature algorithm '" + algName + "'"
            )
        }
        try {
            val x = jwk.x
            val y = jwk.y
            // The coordinates are URL-safe Base64 and read as unsigned, since a signum of 1 keeps
            // a set high bit from making the number negative.
            val xCoordinate = BigInteger(1, Base64.decode(x, Base64.URL_SAFE))
            val yCoordinate = BigInteger(1, Base64.decode(y, Base64.URL_SAFE))
            val keyFactory = KeyFactory.getInstance("EC")
            val ecPoint = ECPoint(xCoordinate, yCoordinate)
            val crv = jwk.curve
            // The curve named in the JWK chooses the curve, generator and order for the key
            // parameters.
            val paramSpec = ContentRendererFactory.forCurve(crv)
            val ecParameterSpec = NamedCurveSpec(
                paramSpec.curve,
                paramSpec.generator,
                paramSpec.order,
            )
            val keySpec = ECPublicKeySpec(
                ecPoint,
                ecParameterSpec,
            )
            return keyFactory.generatePublic(keySpec) as ECPublicKey
        } catch (e: NoSuchAlgorithmException) {
            Log.e(
                "OpenIdSignKeyResolver",
                "failed to generate EC Public Key from JWK: $jwk",
                e,
            )
        } catch (e: InvalidKeySpecException) {
            Log.e(
                "OpenIdSignKeyResolver",
                "failed to generate EC Public Key from JWK: $jwk",
                e,
            )
        }
        return null
    }
    override fun getRemainingCount(): Int {
        val helper = this.`object` as androidx.recyclerview.widget.RecyclerView.LayoutManager
        return helper.n - helper.H()
    }
    override fun dismissView(view: View): Boolean {
        val behavior = this.`object` as SwipeDismissBehavior<*>
        // A view the behavior refuses to dismiss is left untouched, and false is returned.
        if (behavior.canSwipeDismissView(view)) {
            // We check the views layout direction to handle RTL properly
            val rtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val direction = behavior.e
            // The view leaves toward the left when swiping start-to-end in right-to-left layouts
            // or end-to-start in left-to-right layouts. Otherwise it leaves to the right.
            val swipingLeft = (direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && rtl) ||
                (direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !rtl)
            // Swipe the view out horizontally to the correct side
            val outRightEdge = view.width
            val outLeftEdge = -view.width
            val targetX =
                if (swipingLeft) outLeftEdge else outRightEdge
            // It moves by its full width in one step, without animation, which places it just
            // outside its original bounds.
            view.offsetLeftAndRight(targetX)

            // The view is hidden before the listener runs, and the listener is notified only when
            // one is set.
            view.setAlpha(0.0f)
            val listener = behavior.b
            if (listener != null) {
                listener.onDismiss(view)
            }
            return true
        }
        return false
    }

    companion object {
        @JvmStatic
        fun buildDrawableResult(
            decoder: BufferedImageReaderWrapper?,
            request: ImageRequest,
            cacheKey: MemoryCache.Key,
            cacheValue: CacheResult,
        ): ImageSuccessResult {
            val resources = request.context.resources
            // The cached bitmap is wrapped with the request context's resources, so its density
            // follows that context.
            val drawable = BitmapDrawable(resources, cacheValue.bitmap)
            val extras = cacheValue.extras
            // Extras of the wrong type are read as absent. The disk-cache key becomes null and the
            // sampled flag false.
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            // The placeholder counts as cached only when a decoder is given and reports it.
            val isPlaceholderCached = decoder != null && decoder.placeholderCached
            return ImageSuccessResult(
                drawable,
                request,
                1,
                cacheKey,
                diskCacheKey,
                isSampled,
                isPlaceholderCached,
            )
        }
    }
}
