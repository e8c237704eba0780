/*
 * Adapts one object, held in target, to whichever callback or provider interface the caller needs,
 * with kind fixing the role it was built for. Most methods cast target to their role's type and
 * either forward to it or compute a result from it, so a call made under the wrong role fails with
 * a cast exception. Other roles run a full task: an SNTP time query, compositing a label onto a
 * carousel thumbnail, merging rope pieces onto a stack, and driving the screen-capture permission
 * steps. The NTP helpers in the companion object parse and check raw reply bytes for requestTime.
 */
package unnamed
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader

import android.Manifest
import androidx.camera.core.ImageProxy as ImageBuffer
import androidx.camera.core.SettableImageProxy as SizedImage
import androidx.camera.core.internal.CameraCaptureResultImageInfo as SampleHolder
import androidx.camera.core.streamsharing.VirtualCameraCaptureResult as TimestampedSample
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.media.browse.MediaBrowser
import android.media.projection.MediaProjectionConfig
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.SystemClock
import android.provider.Settings
import android.service.media.MediaBrowserService
import android.text.TextUtils
import android.util.Log
import android.util.Size
import android.util.SparseArray
import android.view.Surface
import android.view.View
import android.widget.Magnifier

import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.vungle.mediation.VungleInterstitialAdapter
import com.vungle.ads.VungleError as SdkErrorException2

import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.Arrays
import java.util.Objects
import java.util.Stack
import java.util.concurrent.Executor

import tv.quasalia.android.MirroringBroadcastActivity
import tv.quasalia.android.MoviePlayerFragment
import tv.quasalia.android.NotificationDetailActivity
import tv.quasalia.android.R
import tv.quasalia.util.CrashlyticsLogger
import tv.quasalia.util.DialogUtils
import tv.quasalia.util.Display
import tv.quasalia.util.showErrorToast
import tv.quasalia.util.toDp
import tv.quasalia.widget.UgsvSelectionCarouselView
import tv.quasalia.widget.UgsvSelectionView
import tv.quasalia.widget.labelRes

// Shared implementation of several callbacks; kind selects the role an instance plays
// and target holds the object it works on.
class SessionDataSource(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : ViewBoundsCallback, ThumbnailLoadCallback, RequestResultCallback, ImageReaderSource, AdEventListener,
    NavigationCallback, NotificationHandler, ModelLoaderFactory<Int, AssetFileDescriptor>, FilePaths, MagnifierController, IndexedProvider,
    PermissionStepListener, androidx.constraintlayout.helper.widget.Carousel.Adapter {

    /**
     * Chooses the container target starts with, from kind alone: kind 19 gets a Stack for
     * appendRope, kind 24 a SparseArray, kind 25 leaves target null, and every other kind gets an
     * ObservableField.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            19 -> target = Stack<Any>()
            24 -> target = SparseArray<Any>()
            25 -> {}
            else -> {
                target = ObservableField<Any?>()
                HashMap<Any, Any>()
            }
        }
    }

    /**
     * Stores the time provider as target under kind 22; requestTime later casts target back to
     * TimeProvider and hands it to each NtpResult.
     */
    constructor(timeProvider: TimeProvider, options: TimeSyncOptions, callback: TimeSyncCallback) :
        this(timeProvider, 22)

    /**
     * Builds one spring animation per element of series, each starting from the same f and g, so
     * get(i) lines up with series.get(i).
     */
    constructor(f: Float, g: Float, series: ScalarSeries) : this(null, 27) {
        val k = series.size()
        target = Array(k) { SpringScalarAnimation(f, g, series.get(it)) }
    }

    private fun release() {}

    /**
     * Only UgsvSelectionView children with a non-null view model are filled. The first render of a
     * tab builds a composite bitmap and caches it on the tab's CaptureMode, so later binds of that
     * tab reuse it without decoding again.
     */
    fun bindView(i: Int, view: View) {
        val carouselView: UgsvSelectionCarouselView =
            target as UgsvSelectionCarouselView
        val tabs = carouselView.tabs
        if (view is UgsvSelectionView) {
            val viewModel: LiveBroadcastSelectionViewModel? = carouselView.viewModel
            if (viewModel != null) {
                // Shifts the slot index back by one and wraps slot 0 to the last tab; with 4 tabs,
                // i=0 shows tab 3 and i=2 shows tab 1.
                val index = if (i == 0) getItemCount() - 1 else i - 1
                val icon: Bitmap? = (tabs[index] as CaptureMode).icon
                if (icon != null) {
                    view.setImageBitmap(icon)
                } else {
                    val mode: CaptureMode = tabs[index] as CaptureMode
                    val targetHeight: Int = viewModel.previewHeight
                    val iconRes = mode.iconRes
                    val decodeResource: Bitmap =
                        BitmapFactory.decodeResource(view.resources, iconRes)
                    val display = Display(view.context)
                    var height = decodeResource.height
                    var width = decodeResource.width
                    val screenWidth = display.widthPixels
                    // Smaller-over-larger ratio of bitmap width to screen width, so it is always
                    // at most 1; width 1080 on a 720 screen gives 0.667, width 540 on a 1080
                    // screen gives 0.5. It scales the 16dp left inset of the label.
                    val scaleW: Double = if (width > screenWidth) {
                        screenWidth.toDouble() / width
                    } else {
                        width.toDouble() / screenWidth
                    }
                    val smaller: Double
                    val larger: Double
                    if (height > targetHeight) {
                        smaller = targetHeight.toDouble()
                        larger = height.toDouble()
                    } else {
                        smaller = height.toDouble()
                        larger = targetHeight.toDouble()
                    }
                    // Same smaller-over-larger ratio for bitmap height against the preview height;
                    // it scales the 32dp bottom margin of the label.
                    var scaleH = smaller / larger
                    var labelX: Float = (toDp(16, view.context) * scaleW).toFloat()
                    val bitmapHeight = decodeResource.height
                    val bitmapWidth = decodeResource.width
                    val currentScreenWidth = display.widthPixels
                    val offsetY: Int
                    // For a portrait bitmap, compares its width/height ratio with the preview's
                    // screenWidth/targetHeight ratio to find which axis the preview crops. width
                    // and height then become the visible part of the bitmap, not its full size.
                    if (bitmapHeight > bitmapWidth) {
                        val targetHeightD = targetHeight.toDouble()
                        val screenRatio = currentScreenWidth / targetHeightD
                        val bitmapRatio = decodeResource.width.toDouble() / decodeResource.height
                        if (!(bitmapRatio < screenRatio)) {
                            if (bitmapRatio > screenRatio) {
                                // Bitmap is wider than the preview, so only a centred strip of
                                // width height*screenRatio shows; the label's x moves right by the
                                // cropped half, cropX, so it stays inside the visible strip.
                                width = (decodeResource.height * screenRatio).toInt()
                                val widthPixels = display.widthPixels
                                val widthScale: Double = if (width > widthPixels) {
                                    widthPixels.toDouble() / width
                                } else {
                                    width.toDouble() / widthPixels
                                }
                                val cropX = (decodeResource.width - width) / 2
                                labelX = cropX.toFloat() + (toDp(16, view.context) * widthScale).toFloat()
                            }
                            offsetY = 0
                        } else {
                            // Bitmap is taller than the preview. For a 1080x1920 bitmap, screen
                            // width 1080 and preview height 1440: heightScale=1.333, visible
                            // height=1440, scaleH=1, offsetY=(1920-1440)/2=240.
                            val heightScale = targetHeightD / display.widthPixels
                            height = (decodeResource.width * heightScale).toInt()
                            scaleH = if (height > targetHeight) {
                                targetHeightD / height
                            } else {
                                height / targetHeightD
                            }
                            offsetY = (decodeResource.height - height) / 2
                        }
                    } else if (targetHeight >= currentScreenWidth) {
                        offsetY = 0
                    } else {
                        val heightScale = targetHeight.toDouble() / currentScreenWidth
                        height = (decodeResource.height * heightScale).toInt()
                        offsetY = ((1.0 - heightScale) * decodeResource.height / 2.0).toInt()
                    }
                    // The label is 80% of the visible width, and its height follows from the label
                    // bitmap's own aspect ratio.
                    val labelWidth = (width * 0.8f).toInt()
                    val labelRes = mode.labelRes
                    val decodeResource2: Bitmap =
                        BitmapFactory.decodeResource(view.resources, labelRes)
                    val createScaledBitmap: Bitmap = Bitmap.createScaledBitmap(
                        decodeResource2,
                        labelWidth,
                        (labelWidth * (decodeResource2.height.toDouble() / decodeResource2.width)).toInt(),
                        true
                    )
                    val labelMargin: Float = (toDp(32, view.context) * scaleH).toFloat()
                    // Places the label's bottom one scaled margin above the bottom of the visible
                    // band; offsetY moves it from visible-band coordinates into full-bitmap
                    // coordinates.
                    val labelY: Float = height - (createScaledBitmap.height + labelMargin) + offsetY
                    // Draws onto a new ARGB bitmap of the full decoded size, so the cached icon
                    // keeps the original dimensions and only the label is added.
                    val createBitmap: Bitmap = Bitmap.createBitmap(
                        decodeResource.width,
                        decodeResource.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(createBitmap)
                    canvas.drawBitmap(decodeResource, 0.0f, 0.0f, null)
                    canvas.drawBitmap(createScaledBitmap, labelX, labelY, null)
                    (tabs[index] as CaptureMode).icon = createBitmap
                    view.setImageBitmap(createBitmap)
                }
                // The first bound view with no selection yet selects index 0 and refreshes the
                // indicators.
                if (carouselView.selectedIndex == -1) {
                    carouselView.selectedIndex = 0
                    UgsvSelectionCarouselView.updateIndicators(carouselView)
                }
            }
        }
    }

    // Sends an SNTP request to the host and computes the clock offset from the reply.
    @Throws(IOException::class)
    fun requestTime(host: String, timeoutMs: Long?): NtpResult {
        // Declared outside the try so the finally block can close the socket whether the exchange
        // returns or throws.
        var socket: DatagramSocket? = null
        try {
            val address = InetAddress.getByName(host)
            socket = DatagramSocket()
            // The timeout must be non-null; a null value throws before any packet is sent, and a
            // reply slower than the timeout makes receive throw.
            socket.soTimeout = timeoutMs!!.toInt()
            val buffer = ByteArray(48)
            val request = DatagramPacket(buffer, 48, address, 123)
            // Only the first header byte and the transmit timestamp at bytes 40..47 are filled;
            // the rest of the 48-byte request stays zero.
            buffer[0] = 27
            val currentTimeMillis = System.currentTimeMillis()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val seconds = currentTimeMillis / 1000L
            // Moves Unix seconds to the NTP era by adding the 1970-minus-1900 gap, which
            // readNtpTimestamp subtracts again.
            val ntpSeconds = seconds + 2208988800L
            buffer[40] = (ntpSeconds shr 24).toInt().toByte()
            buffer[41] = (ntpSeconds shr 16).toInt().toByte()
            buffer[42] = (ntpSeconds shr 8).toInt().toByte()
            buffer[43] = ntpSeconds.toInt().toByte()
            // Turns the sub-second milliseconds into a 32-bit binary fraction; 500 ms becomes
            // 2^31. Only its top three bytes are written.
            val fraction = (currentTimeMillis - seconds * 1000L) * 4294967296L / 1000L
            buffer[44] = (fraction shr 24).toInt().toByte()
            buffer[45] = (fraction shr 16).toInt().toByte()
            buffer[46] = (fraction shr 8).toInt().toByte()
            // Fills the lowest fraction byte with random data, overwriting the low bits of the
            // transmit time.
            buffer[47] = (Math.random() * 255.0).toInt().toByte()
            socket.send(request)
            // The reply goes into a copy of the request buffer, so the request bytes are kept and
            // the reply overwrites the copy.
            val response = Arrays.copyOf(buffer, 48)
            socket.receive(DatagramPacket(response, response.size))
            val responseTicks = SystemClock.elapsedRealtime()
            // Reply time on the wall clock is the send wall time plus the elapsed-realtime
            // difference, so a wall-clock change during the exchange does not distort the round
            // trip.
            val responseTime = responseTicks - elapsedRealtime + currentTimeMillis
            val header = response[0].toInt()
            val stratum = response[1].toInt() and 0xff
            val originateTime = readNtpTimestamp(24, response)
            val receiveTime = readNtpTimestamp(32, response)
            val transmitTime = readNtpTimestamp(40, response)
            // The leap indicator is the top two bits of the first reply byte and the mode is its
            // low three bits; any failed check throws NtpResponseException, and the socket is
            // still closed.
            validateServerResponse(
                ((header shr 6) and 3).toByte(),
                (header and 7).toByte(),
                stratum,
                transmitTime
            )
            // Averages the two one-way differences. Sending at 1000, server receive 1100, server
            // transmit 1101 and reply at 1021 give ((1101-1021)+(1100-1000))/2 = 90 ms, so the
            // local clock is 90 ms behind.
            val clockOffset = (transmitTime - responseTime + (receiveTime - originateTime)) / 2L
            return NtpResult(responseTime, responseTicks, clockOffset, target as TimeProvider)
        } finally {
            socket?.close()
        }
    }

    /**
     * Items arrive as raw Parcels. Each one is rewound to position 0 before it is read as a
     * MediaItem, then recycled, so a Parcel passed here must not be used again. Any other value,
     * null included, sends a null result.
     */
    fun deliverBrowserResult(result: Any?) {
        val browserResult = target as MediaBrowserService.Result<Any?>
        if (result is List<*>) {
            val items = ArrayList<Any?>(result.size)
            for (parcel in result as List<Parcel>) {
                parcel.setDataPosition(0)
                items.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel))
                parcel.recycle()
            }
            browserResult.sendResult(items)
            return
        }
        if (result is Parcel) {
            result.setDataPosition(0)
            browserResult.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(result))
            result.recycle()
            return
        }
        browserResult.sendResult(null)
    }

    /**
     * Unpacks the position as two floats stored bit-for-bit: x in the high 32 bits and y in the
     * low 32 bits.
     */
    fun showMagnifier(packedPosition: Long, packedMagnifierCenter: Long) {
        (target as Magnifier).show(
            Float.fromBits(((packedPosition shr 32).toInt())),
            Float.fromBits(((packedPosition and 4294967295L).toInt()))
        )
    }

    /**
     * Loads an Int resource id as an AssetFileDescriptor: ResourceLoader turns the id into a Uri
     * through the Resources in target, and a Uri loader taken from the registry opens it.
     */
    override fun build(registry: MultiModelLoaderFactory): ModelLoader<Int, AssetFileDescriptor> {
        return ResourceLoader(
            target as Resources,
            registry.build(
                Uri::class.java,
                AssetFileDescriptor::class.java,
            )
        )
    }

    // Glide's resource asset factory holds nothing to release.
    override fun teardown() {}

    /**
     * Each acquired image is wrapped with its size and timestamp by wrapImageProxy; a null from
     * the reader stays null.
     */
    override fun acquireLatestImage(): ImageBuffer? {
        return wrapImageProxy((target as ImageReaderSource).acquireLatestImage())
    }

    override fun getImageFormat(): Int {
        return (target as ImageReaderSource).getImageFormat()
    }

    /**
     * With getChildEnd, getParentStart and getParentEnd, measures along the vertical axis of the
     * LayoutManager in target: a child spans from its decorated top minus its top margin to its
     * decorated bottom plus its bottom margin.
     */
    override fun getChildStart(view: View): Int {
        val layoutParams = view.layoutParams as RecyclerLayoutParams
        return (target as androidx.recyclerview.widget.RecyclerView.LayoutManager).getDecoratedTop(view) - layoutParams.topMargin
    }

    override fun close() {
        (target as ImageReaderSource).close()
    }

    override fun clearOnImageAvailableListener() {
        (target as ImageReaderSource).clearOnImageAvailableListener()
    }

    override fun getCacheDir(): File {
        return ((target as ImageOutputFiles).cacheDir)
    }

    /**
     * Returns null when nativeFiles is null, unlike getDataFile, which throws in that case.
     */
    override fun getDataSignature(): CrashMarker? {
        val nativeFiles = (target as ImageOutputFiles).nativeFiles
        if (nativeFiles != null) {
            return nativeFiles.third as CrashMarker?
        }
        return null
    }

    override fun getParentStart(): Int {
        return (target as androidx.recyclerview.widget.RecyclerView.LayoutManager).paddingTop
    }

    override fun get(i: Int): ScalarAnimation {
        return (target as Array<SpringScalarAnimation>)[i]
    }

    override fun getHeight(): Int {
        return (target as ImageReaderSource).getHeight()
    }

    override fun getMetadataFile(): File {
        return ((target as ImageOutputFiles).metadataFile)
    }

    override fun getSurface(): Surface? {
        return (target as ImageReaderSource).getSurface()
    }

    override fun getWidth(): Int {
        return (target as ImageReaderSource).getWidth()
    }

    override fun getMaxImages(): Int {
        return (target as ImageReaderSource).getMaxImages()
    }

    override fun getDataFile(): File {
        // The non-null assertion throws if nativeFiles is null; the file is the second element of
        // the triple.
        return ((target as ImageOutputFiles).nativeFiles!!.second as File)
    }

    /**
     * The listener is wrapped in a ListenerWrapper built with this adapter and kind 16 before it
     * reaches the real reader.
     */
    override fun setOnImageAvailableListener(listener: ImageListener, executor: Executor) {
        (target as ImageReaderSource).setOnImageAvailableListener(
            ListenerWrapper(this, listener, 16),
            executor
        )
    }

    override fun getTempFile(): File {
        return ((target as ImageOutputFiles).tempFile)
    }

    override fun acquireNextImage(): ImageBuffer? {
        return wrapImageProxy((target as ImageReaderSource).acquireNextImage())
    }

    override fun getBackupFile(): File {
        return ((target as ImageOutputFiles).backupFile)
    }

    /**
     * The bottom limit is the LayoutManager height less its bottom padding.
     */
    override fun getParentEnd(): Int {
        return (target as androidx.recyclerview.widget.RecyclerView.LayoutManager).height - (target as androidx.recyclerview.widget.RecyclerView.LayoutManager).paddingBottom
    }

    /**
     * A subscriber that is not a PagingLoadEvent is passed as null for the first argument but
     * still reaches the IndexedCallback.
     */
    fun subscribeTo(subscriber: PagingEvent) {
        val subscriptions = (target as PagingViewModel2).subscriptions
        (subscriptions.value as Registry)
            .subscribe(subscriber as? PagingLoadEvent, IndexedCallback(subscriber, 6))
    }

    /**
     * Each Vungle callback here forwards only when VungleInterstitialAdapter.k(adapter) is
     * non-null; otherwise the event is dropped.
     */
    override fun onAdClicked(ad: com.vungle.ads.BaseAd) {
        val a = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(a) != null) {
            VungleInterstitialAdapter.k(a).onAdClicked(a)
        }
    }

    override fun onAdEnd(ad: com.vungle.ads.BaseAd) {
        val adapter: VungleInterstitialAdapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdClosed(adapter)
        }
    }

    /**
     * The Vungle error is converted and logged before forwarding, so the log entry is written even
     * when nothing receives the event.
     */
    override fun onAdFailedToLoad(
        ad: com.vungle.ads.BaseAd,
        adError: SdkErrorException2,
    ) {
        val error: AdError = VungleMediationAdapter.getAdError(adError)
        Log.w(VungleMediationAdapter.TAG, error.toString())
        val adapter: VungleInterstitialAdapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdFailedToLoad(adapter, error)
        }
    }

    /**
     * A play failure is only logged and reaches no one else.
     */
    override fun onAdFailedToPlay(ad: com.vungle.ads.BaseAd, adError: SdkErrorException2) {
        val error: AdError = VungleMediationAdapter.getAdError(adError)
        Log.w(VungleMediationAdapter.TAG, error.toString())
    }

    override fun onAdImpression(ad: com.vungle.ads.BaseAd) {
    }

    override fun onAdLeftApplication(ad: com.vungle.ads.BaseAd) {
        val adapter: VungleInterstitialAdapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdLeftApplication(adapter)
        }
    }

    override fun onAdLoaded(ad: com.vungle.ads.BaseAd) {
        val adapter: VungleInterstitialAdapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdLoaded(adapter)
        }
    }

    override fun onAdStart(ad: com.vungle.ads.BaseAd) {
        val adapter: VungleInterstitialAdapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdOpened(adapter)
        }
    }

    override fun onError() {
        RecorderConfig.log("Picasso failed to load movie event thumbnail.")
    }

    /**
     * An empty or null message shows no toast.
     */
    override fun onFailure(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            showErrorToast(
                (target as LivegameHost).context, message
            )
        }
    }

    /**
     * Kind 0 does nothing. Any other kind expects a WeakReference to the player fragment and sets
     * its refresh flag; a collected fragment or a null refreshRequested makes this a no-op.
     */
    override fun onSuccess() {
        when (kind) {
            0 -> {}
            else -> {
                val moviePlayerFragment: MoviePlayerFragment? =
                    (target as WeakReference<*>).get() as MoviePlayerFragment?
                if (moviePlayerFragment != null) {
                    moviePlayerFragment.fragmentViewModel
                        .refreshRequested?.value = true
                }
            }
        }
    }

    override fun getChildAt(i: Int): View {
        return (target as androidx.recyclerview.widget.RecyclerView.LayoutManager).getChildAt(i)!!
    }

    override fun getSessionFile(): File {
        return ((target as ImageOutputFiles).sessionFile)
    }

    fun getItemCount(): Int {
        return (target as UgsvSelectionCarouselView).tabs.size
    }

    // The carousel's adapter (kind 26): its slides are the carousel view's tabs.
    override fun count(): Int = getItemCount()

    /**
     * Argument order is swapped to match bindView(index, view).
     */
    override fun populate(view: View, index: Int) = bindView(index, view)

    /**
     * Records the carousel's new current index and refreshes the indicators, the same step
     * bindView takes for the first bound item.
     */
    override fun onNewItem(index: Int) {
        val carouselView = target as UgsvSelectionCarouselView
        carouselView.selectedIndex = index
        UgsvSelectionCarouselView.updateIndicators(carouselView)
    }

    // Pushes the balanced pieces of a rope onto the stack, merging neighbours by depth bin.
    fun appendRope(t: ByteSequence) {
        // A balanced piece goes onto the stack, merged with its neighbours. A concatenation that
        // is not balanced is split, and its left and right halves are appended in that order so
        // the byte order is kept.
        if (t.isBalanced()) {
            val size = t.size()
            val depths = ConcatenatedByteSequence.minLengthByDepth
            var depthBin = Arrays.binarySearch(depths, size)
            // A miss returns -(insertion point)-1. The two steps map it to insertion point minus
            // 1, the bin of the largest entry below size; size 4 on a table starting 1,1,2,3,5
            // gives -5, then bin 3 (entry 3).
            if (depthBin < 0) {
                depthBin++
                depthBin = -depthBin - 1
            }
            val binEnd = depths[depthBin + 1]
            val stack = target as Stack<ByteSequence>
            // A smaller top-of-stack piece is not left under this one. Pieces below the bin's
            // lower bound are first folded together, then joined to t.
            if (!stack.isEmpty() && stack.peek().size() < binEnd) {
                val binStart = depths[depthBin]
                var newTree: ByteSequence = stack.pop()
                while (!stack.isEmpty() && stack.peek().size() < binStart) {
                    val left = stack.pop()
                    newTree = ConcatenatedByteSequence(left, newTree)
                }
                var rope = ConcatenatedByteSequence(newTree, t)
                // The merged rope keeps absorbing the piece beneath it until that piece is at
                // least the bound of the bin above the rope's own length, so stack sizes keep
                // growing from top to bottom.
                while (!stack.isEmpty()) {
                    val lengths = ConcatenatedByteSequence.minLengthByDepth
                    var ropeBin = Arrays.binarySearch(lengths, rope.totalLength)
                    if (ropeBin < 0) {
                        ropeBin++
                        ropeBin = -ropeBin - 1
                    }
                    ropeBin++
                    val threshold = lengths[ropeBin]
                    if (stack.peek().size() >= threshold) {
                        break
                    }
                    val left = stack.pop()
                    rope = ConcatenatedByteSequence(left, rope)
                }
                stack.push(rope)
                return
            }
            stack.push(t)
            return
        }
        if (t is ConcatenatedByteSequence) {
            this.appendRope(t.left)
            this.appendRope(t.right)
            return
        }
        // Any piece that is neither balanced nor a ConcatenatedByteSequence is rejected with an
        // IllegalArgumentException naming its class.
        val className = t.javaClass.toString()
        ConfigurableDispatcher.throwIllegalArgument(
            ApiUrlBuilder.concat(
                StringBuilder(className.length + 49),
                "Has a new type of ByteString been created? Found ",
                className
            )
        )
    }

    /**
     * Packs width into the high 32 bits and height into the low 32 bits, the same split
     * showMagnifier uses for its position.
     */
    val magnifierSize: Long
        get() {
            val magnifier = target as Magnifier
            return ((magnifier.width.toLong()) shl 32) or
                    ((magnifier.height.toLong()) and 4294967295L)
        }

    override fun getChildEnd(view: View): Int {
        val layoutParams = view.layoutParams as RecyclerLayoutParams
        return (target as androidx.recyclerview.widget.RecyclerView.LayoutManager).getDecoratedBottom(view) + layoutParams.bottomMargin
    }

    /**
     * Requests the other game titles with an ApiClient2 built from the fragment view model's
     * application, which must be non-null or requireNonNull throws; GameTitleCallback receives the
     * result with the same view model.
     */
    fun requestGameTitles() {
        val fragmentViewModel: FragmentViewModel = (target as SearchResultFragment)
            .fragmentViewModel
        val apiClient = ApiClient2(
            Objects.requireNonNull(fragmentViewModel.getApplication())
        )
        val callback = GameTitleCallback(fragmentViewModel)
        apiClient.execute(
            ApiClient2.newApiUrlBuilder("/v4/game/title/other").build(),
            callback
        )
    }

    fun requestCapturePermission(step: PermissionCheckStep) {
        val activity = target as MirroringBroadcastActivity

        // Step 0 needs the overlay permission first: if it is missing, a dialog is shown and this
        // step ends; if it is granted, RECORD_AUDIO is requested with grant and deny handlers.
        when (step.ordinal) {
            0 -> {
                if (Settings.canDrawOverlays(activity)) {
                    PermissionHelper.requestPermissionsWithCallbacks(
                        activity,
                        arrayOf<String>(Manifest.permission.RECORD_AUDIO),
                        PermissionGrantedAction(2, activity),
                        MirroringActivityHandler(0, activity),
                    )
                    return
                } else {
                    DialogUtils.show(
                        activity,
                        WrapContentDialogFragment(),
                        "MirroringOverlayPermissionDialog",
                    )
                    return
                }
            }

            1 -> {
                CrashlyticsLogger.log("#3531 調査用: MirroringBroadcast onPermissionCheck Stream")
                val manager =
                    activity.getSystemService("media_projection") as MediaProjectionManager
                // From API 34 the capture intent is built for the default display; older versions
                // use the plain intent. Either result comes back to the activity under request
                // code 1.
                val data = if (Build.VERSION.SDK_INT >= 34) manager.createScreenCaptureIntent(
                    MediaProjectionConfig.createConfigForDefaultDisplay()
                )
                else manager.createScreenCaptureIntent()
                activity.startActivityForResult(data, 1)
            }

            else -> ConfigurableDispatcher.throwUnsupportedOperation()
        }
    }

    override fun onFailure(error: ApiError) {
        showErrorToast(
            (target as NotificationDetailActivity),
            R.string.error_post_will_feature_event
        )
    }

    override fun onSuccess(activity: androidx.fragment.app.FragmentActivity, intent: Intent) {
        activity.startActivity(intent)
    }

    companion object {
        @JvmStatic
        fun readUnsignedInt(offset: Int, bytes: ByteArray): Long {
            val b1 = bytes[offset].toInt()
            val b2 = bytes[offset + 1].toInt()
            val b3 = bytes[offset + 2].toInt()
            val b4 = bytes[offset + 3].toInt()
            return (((if ((b1 and 128) == 128) (b1 and 127) + 128 else b1).toLong()) shl 24) +
                    (((if ((b2 and 128) == 128) (b2 and 127) + 128 else b2).toLong()) shl 16) +
                    (((if ((b3 and 128) == 128) (b3 and 127) + 128 else b3).toLong()) shl 8) +
                    (((if ((b4 and 128) == 128) (b4 and 127) + 128 else b4).toLong()))
        }

        // Converts a 64-bit NTP timestamp (seconds since 1900 plus fraction) to Unix milliseconds.
        @JvmStatic
        fun readNtpTimestamp(offset: Int, bytes: ByteArray): Long {
            // The fraction word times 1000 over 2^32 gives milliseconds, so 2^31 adds 500 ms, and
            // the seconds word is moved back to the Unix epoch.
            val seconds: Long = readUnsignedInt(offset, bytes)
            return (readUnsignedInt(offset + 4, bytes) * 1000) / 4294967296L +
                    1000 * (seconds - 2208988800L)
        }

        @JvmStatic
        @Throws(NtpResponseException::class)
        fun validateServerResponse(leapIndicator: Byte, mode: Byte, stratum: Int, transmitTime: Long) {
            // Throws on the first failed check, in this order: leap indicator 3, a mode other than
            // 4 or 5, stratum 0 or above 15, then a zero transmit time.
            if (leapIndicator == 3.toByte()) {
                throw NtpResponseException("unsynchronized server")
            }
            if (mode != 4.toByte() && mode != 5.toByte()) {
                throw NtpResponseException(StringHelper.appendNumber(mode.toInt(), "untrusted mode: "))
            }
            if (stratum == 0 || stratum > 15) {
                throw NtpResponseException(StringHelper.appendNumber(stratum, "untrusted stratum: "))
            } else if (transmitTime == 0L) {
                throw NtpResponseException("zero transmitTime")
            }
        }

        @JvmStatic
        fun wrapImageProxy(image: ImageBuffer?): SizedImage? {
            // A null image stays null. Otherwise the wrapper reports the image's own size and
            // carries its timestamp, with empty capture options.
            return if (image == null) null else SizedImage(
                image,
                Size(image.getWidth(), image.getHeight()),
                SampleHolder(
                    TimestampedSample(
                        OptionsContainer.EMPTY,
                        image.getImageInfo().getTimestamp()
                    )
                )
            )
        }
    }
}
