package unnamed

import android.content.Context
import android.view.View
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.TagBundle
import java.io.File
import java.io.IOException
import tv.quasalia.util.toDp as intToDp

/*
 * The roles that R8 merged into SessionDataSource, under the names it gives them: each is the
 * library type where one is served, else written with the members SessionDataSource overrides.
 */

/** CameraX's image reader: the role that wraps another reader and hands out its images resized (kind target: the wrapped reader). */
typealias ImageReaderSource = ImageReaderProxy

/** CameraX's image-available callback. */
typealias ImageListener = ImageReaderProxy.OnImageAvailableListener

/** The Vungle SDK's ad listener (the interstitial adapter's events; the SDK's stand-in is in stubs/). */
typealias AdEventListener = com.vungle.ads.BaseAdListener

/** Picasso's load callback (the movie event thumbnail). */
typealias ThumbnailLoadCallback = com.squareup.picasso.Callback

/** A start check's answer: the activity and the intent to start, or the failed call. */
typealias NavigationCallback = FragmentResultCallback

/** CameraX's empty tag bundle, as the reader's image info takes it. */
object OptionsContainer {
    @JvmField
    val EMPTY: TagBundle = TagBundle.emptyBundle()
}

/**
 * The wrapping reader's image-available callback (R8's merged listener, kind 16): a new image in the
 * wrapped reader is reported to [listener] as an image of [owner].
 */
class ListenerWrapper(
    private val owner: ImageReaderProxy,
    private val listener: ImageReaderProxy.OnImageAvailableListener?,
    private val kind: Int,
) : ImageReaderProxy.OnImageAvailableListener {
    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        listener?.onImageAvailable(owner)
    }
}

/** A purchase or request's answer with a message on failure (the live game's toast). */
interface RequestResultCallback {
    fun onSuccess()
    fun onFailure(message: String?)
}

/** RecyclerView's bounds check callback (ViewBoundsCheck.Callback is package-private there): a layout manager's children and edges. */
interface ViewBoundsCallback {
    fun getChildAt(i: Int): View
    fun getParentStart(): Int
    fun getParentEnd(): Int
    fun getChildStart(view: View): Int
    fun getChildEnd(view: View): Int
}

/** A native crash's marker file, as a session's files hold it. */
interface CrashMarker

/** The files of one crash session (kind 21 reads them from [ImageOutputFiles]). */
interface FilePaths {
    fun getCacheDir(): File
    fun getDataSignature(): CrashMarker?
    fun getMetadataFile(): File
    fun getDataFile(): File
    fun getTempFile(): File
    fun getBackupFile(): File
    fun getSessionFile(): File
}

/**
 * One crash session's files: its cache directory, the native crash's files (the data file second,
 * its marker third) when it has one, and the metadata, temp, backup and session files.
 */
class ImageOutputFiles(
    @JvmField val cacheDir: File,
    @JvmField val nativeFiles: Triple<Any?, Any?, Any?>?,
    @JvmField val metadataFile: File,
    @JvmField val tempFile: File,
    @JvmField val backupFile: File,
    @JvmField val sessionFile: File,
)

/** The screen mirroring's steps (MirroringBroadcastActivity): the service's overlay and audio permissions, then the screen capture. */
typealias PermissionCheckStep = StreamState

/** The mirroring screen's granted-permissions action (kind 2 goes on to the screen capture). */
typealias PermissionGrantedAction = MirroringActivityAction<Any?>

/** The mirroring screen's permission step role. */
interface PermissionStepListener

/** The text magnifier's role (show at a packed position). */
interface MagnifierController

/** The clock an SNTP answer is read against. */
interface TimeProvider

/** The SNTP sync's options. */
interface TimeSyncOptions

/** The SNTP sync's listener. */
interface TimeSyncCallback

/** An SNTP answer: the device's wall time and elapsed time when it came, and the clock offset. */
class NtpResult(
    @JvmField val responseTime: Long,
    @JvmField val responseTicks: Long,
    @JvmField val clockOffset: Long,
    @JvmField val clock: TimeProvider,
)

/** An SNTP reply the client does not trust. */
class NtpResponseException(message: String) : IOException(message)

/** String building helpers the merged classes call. */
object StringHelper {
    /** [prefix] followed by [value], e.g. "untrusted mode: 3". */
    @JvmStatic
    fun appendNumber(value: Int, prefix: String): String = prefix + value
}

/** Dp to pixels, in the argument order the merged classes call it. */
fun toDp(value: Int, ctx: Context): Int = value.intToDp(ctx)

/** A byte string as the rope balancer sees it (protobuf's ByteString: its size and whether it is balanced are not reachable there). A leaf is balanced. */
abstract class ByteSequence {
    abstract fun size(): Int
    open fun isBalanced(): Boolean = true
    internal open fun treeDepth(): Int = 0
}

/** Two byte strings joined (protobuf's RopeByteString): balanced while its length reaches the minimum for its depth. */
class ConcatenatedByteSequence(@JvmField val left: ByteSequence, @JvmField val right: ByteSequence) : ByteSequence() {
    @JvmField
    val totalLength: Int = left.size() + right.size()
    private val depth: Int = maxOf(left.treeDepth(), right.treeDepth()) + 1

    override fun size(): Int = totalLength
    override fun isBalanced(): Boolean = totalLength >= minLengthByDepth[depth]
    override fun treeDepth(): Int = depth

    companion object {
        /** The Fibonacci lengths a rope of each depth must reach to count as balanced, then Int.MAX_VALUE. */
        @JvmField
        val minLengthByDepth: IntArray = run {
            val lengths = ArrayList<Int>()
            var a = 1
            var b = 1
            while (b > 0) {
                lengths.add(b)
                val next = a + b
                a = b
                b = next
            }
            lengths.add(Int.MAX_VALUE)
            lengths.toIntArray()
        }
    }
}

/** The movie features' debug log. */
object RecorderConfig {
    @JvmStatic
    fun log(message: String) {
        android.util.Log.d("Quasalia", message)
    }
}

/** One dimension's animation of a vector spring (compose's FloatAnimationSpec), as the merged class hands them out by index. */
interface ScalarAnimation : ItemHandle, androidx.compose.animation.core.FloatAnimationSpec

/** Compose's spring for one dimension (FloatSpringSpec): damping ratio, stiffness and visibility threshold. */
class SpringScalarAnimation(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float) :
    ScalarAnimation,
    androidx.compose.animation.core.FloatAnimationSpec by androidx.compose.animation.core.FloatSpringSpec(dampingRatio, stiffness, visibilityThreshold)
