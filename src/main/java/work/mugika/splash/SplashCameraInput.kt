/*
 * Drives a legacy Android camera as a texture source for a GL rendering pipeline, bound to a
 * lifecycle owner. On start it opens and configures the device on a dedicated handler thread,
 * retrying on failure, and publishes facing and sensor orientation through cameraState. On stop it
 * releases the device and tears the thread down. The renderer calls onPreRender, which lazily
 * creates an external OES texture and a SurfaceTexture, attaches it to the camera and posts
 * startPreview back to the camera thread. Camera access is guarded by the instance monitor, and
 * initialized is volatile because it is written by lifecycle and camera-thread code and read from
 * onPreRender.
 */
package work.mugika.splash

import android.annotation.TargetApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.opengl.GLES11Ext
import android.opengl.GLES20.GL_CLAMP_TO_EDGE
import android.opengl.GLES20.GL_LINEAR
import android.opengl.GLES20.GL_TEXTURE_MAG_FILTER
import android.opengl.GLES20.GL_TEXTURE_MIN_FILTER
import android.opengl.GLES20.GL_TEXTURE_WRAP_S
import android.opengl.GLES20.GL_TEXTURE_WRAP_T
import android.opengl.GLES20.glBindTexture
import android.opengl.GLES20.glGenTextures
import android.opengl.GLES20.glTexParameteri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import work.mugika.splash.gl.EglCore
import work.mugika.splash.gl.TextureIds
import java.io.IOException
import java.util.Collections
import java.util.Comparator
import java.util.NoSuchElementException
import kotlin.math.abs

/**
 * previewWidth and previewHeight are only a target for choosing a supported preview size; the size
 * actually used ends up in width and height.
 */
class SplashCameraInput(owner: LifecycleOwner, private var cameraId: Int, private val previewWidth: Int, private val previewHeight: Int) : LifecycleObserver, Connectable, Attributed {
    companion object {
        /**
         * Camera fps ranges are scaled by 1000, so 30000 means 30 frames per second.
         */
        private const val PREFERRED_PREVIEW_FPS = 30000
    }

    /**
     * Stays 0 until configureCamera records a preview size the device accepted.
     */
    override var width = 0
        private set
    override var height = 0
        private set

    @Volatile
    override var initialized = false
        private set
    /**
     * init generates a real GL texture only while this is -1, so a texture made once is reused
     * across camera restarts.
     */
    override var textureId = TextureIds.create()
        private set

    override var frameListener: Renderer.FrameListener? = null
    override val connections = mutableListOf<Connection>()


    /**
     * Recreated on every successful init; each frame that arrives on it is forwarded to
     * frameListener.
     */
    override var surfaceTexture: SurfaceTexture? = null
        private set
    private var camera: Camera? = null
    /**
     * Written with postValue from the camera and lifecycle paths, so observers receive the status
     * on the main thread.
     */
    val cameraState = MutableLiveData<CameraStatus>()

    /**
     * Created lazily by postToCameraThread and discarded in closeCamera, so each open after a stop
     * runs on a fresh thread.
     */
    private var cameraThread: CameraThread? = null

    init {
        owner.lifecycle.addObserver(this)
    }

    /**
     * Makes up to 10 attempts spaced 300 ms apart, about 3 seconds in all. A failed open leaves
     * camera null, so the loop sleeps and tries again; on success it reads CameraInfo for the same
     * id and stops.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun openCamera() {
        postToCameraThread {
            for (i in 0 until 10) {
                openCameraDevice()
                if (camera != null) {
                    val cameraInfo = Camera.CameraInfo()
                    Camera.getCameraInfo(cameraId, cameraInfo)
                    cameraState.postValue(CameraStatus(true, cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT, cameraInfo.orientation))
                    break
                }
                try {
                    Thread.sleep(300)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    @Synchronized
    private fun openCameraDevice() {
        // Returns early when a camera is already open, so retries and repeated starts never open
        // the device twice.
        if (camera != null) {
            return
        }
        try {
            camera = Camera.open(cameraId).also {
                it.setDisplayOrientation(0)
            }
        } catch (e: RuntimeException) {
            f.a.a.c(e, null)
            camera?.release()
        }
        // Configuration runs only after Camera.open returned a device.
        if (camera != null) {
            configureCamera()
        }
    }


    @Synchronized
    private fun configureCamera() {
        // The size is recorded first because trySetPreviewSize has already pushed it to the
        // device; the remaining parameters are then read back and written on top of it.
        chooseBestPreviewSize()?.let {
            width = it.width
            height = it.height
        }
        camera?.let {
            // Reads the current parameters, adjusts antibanding, white balance, fps range, focus
            // and stabilisation, and writes them back in one set call.
            it.parameters = it.parameters?.apply {
                antibanding = Camera.Parameters.ANTIBANDING_AUTO
                whiteBalance = Camera.Parameters.WHITE_BALANCE_AUTO
                setPreviewFpsRange(this)
                enableContinuousFocus(this)
                enableVideoStabilization(this)
            }
        }
    }

    @Synchronized
    private fun chooseBestPreviewSize(): Camera.Size? {
        // Returns null only when no camera is open or it has no parameters.
        camera?.let { camera ->
            camera.parameters?.let { params ->
                // Sizes covering the requested size come first, then the one closest in area
                for (size in params.supportedPreviewSizes.sortedWith(Comparator<Camera.Size> { o1, o2 ->
                    compareValues(
                            (if (o1.width >= previewWidth && o1.height >= previewHeight) 1 else 1000) * abs(o1.width * o1.height - previewWidth * previewHeight),
                            (if (o2.width >= previewWidth && o2.height >= previewHeight) 1 else 1000) * abs(o2.width * o2.height - previewWidth * previewHeight))
                })) {
                    // The first size the device accepts wins. Example with a 1280x720 request
                    // (921600 px): 1920x1080 covers it and scores 1*|2073600-921600| = 1152000,
                    // while 960x720 does not and scores 1000*|691200-921600| = 230400000, so
                    // 1920x1080 is tried first.
                    if (trySetPreviewSize(params, size)) {
                        return size ?: throw RuntimeException("All preview sizes are invalid")
                    }
                }
                // Reached only when the device rejected every supported size.
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
        }
        return null
    }

    /**
     * Mutates the shared params before trying them; a RuntimeException from the device marks the
     * size as rejected, and the next candidate simply overwrites the size.
     */
    private fun trySetPreviewSize(params: Camera.Parameters, size: Camera.Size): Boolean {
        return camera?.let {
            params.setPreviewSize(size.width, size.height)
            try {
                it.parameters = params
                true
            } catch (ignored: RuntimeException) {
                false
            }
        } ?: false
    }


    /**
     * Used with Collections.max: a range whose upper bound is closer to 30000 ranks higher, and on
     * a tie the lower minimum ranks higher. For example, [15000,30000] beats [30000,30000].
     */
    private object FpsRangeComparator : Comparator<IntArray> {
        override fun compare(o1: IntArray, o2: IntArray): Int {
            val d1 = abs(o1[1] - PREFERRED_PREVIEW_FPS)
            val d2 = abs(o2[1] - PREFERRED_PREVIEW_FPS)
            val difference = d2 - d1
            return when (difference) {
                0 -> o2[0] - o1[0]
                else -> difference
            }
        }
    }

    // Picks the widest range whose upper bound does not exceed the preferred fps
    private fun setPreviewFpsRange(params: Camera.Parameters) {
        var bestFpses: IntArray? = null
        var bestIndex = -1
        params.supportedPreviewFpsRange.forEachIndexed { index, it ->
            if (it[1] > PREFERRED_PREVIEW_FPS) return@forEachIndexed
            val cost = it[1] - it[0]
            // Compares against the width of the best range so far, or 0 when there is none.
            // Because of >=, a later range of equal width replaces an earlier one, and
            // [15000,30000] (width 15000) beats [30000,30000] (width 0).
            if (cost >= (bestFpses?.let { it[1] - it[0] } ?: 0)) {
                bestFpses = it
                bestIndex = index
            }
        }
        // bestIndex stays -1 only when every upper bound exceeds 30000, for example if only
        // [60000,60000] is offered.
        if (bestIndex != -1) {
            val range: IntArray = params.supportedPreviewFpsRange[bestIndex]
            params.setPreviewFpsRange(range[0], range[1])
        } else {
            setMaxFpsRange(params)
        }
    }

    /**
     * Picks the range nearest the preferred rate by FpsRangeComparator and returns its upper
     * bound.
     */
    private fun setMaxFpsRange(params: Camera.Parameters): Int {
        val supportedPreviewFpsRanges = params.supportedPreviewFpsRange
        val range = Collections.max(supportedPreviewFpsRanges, FpsRangeComparator)
        params.setPreviewFpsRange(range[0], range[1])
        return range[1]
    }

    @TargetApi(15)
    private fun enableVideoStabilization(params: Camera.Parameters) {
        // Stabilisation is touched only on API 19 and above, and only if the device reports
        // support.
        if (Build.VERSION.SDK_INT < 19) {
            return
        }
        if (params.isVideoStabilizationSupported) {
            params.videoStabilization = true
        }
    }

    private fun enableContinuousFocus(params: Camera.Parameters) {
        // Continuous-video focus is set only on API 21 and above, and only when the device lists
        // it.
        if (Build.VERSION.SDK_INT < 21) {
            return
        }
        if (params.supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            params.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
        }
    }

    /**
     * Synchronized so concurrent callers share one lazily created thread; the action is queued
     * before the field is stored, both inside the lock.
     */
    @Synchronized
    private fun postToCameraThread(action: () -> Unit) {
        val thread = cameraThread ?: CameraThread()
        thread.handler.post(action)
        cameraThread = thread
    }

    /**
     * Issues GL calls, so it needs a current GL context. It does nothing while the camera is not
     * open, and any exception leaves initialized false, so onPreRender retries it on later frames.
     */
    override fun init() {
        if (initialized) return
        camera?.let {
            if (textureId == -1) {
                val textures = IntArray(1)
                glGenTextures(1, textures, 0)
                textureId = textures[0]
                glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
                // Linear filtering and clamp-to-edge wrapping on the external OES target.
                glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MIN_FILTER, GL_LINEAR)
                glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MAG_FILTER, GL_LINEAR)
                glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE)
                glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE)
            }
            // The previous SurfaceTexture is released before it is replaced.
            surfaceTexture?.release()
            surfaceTexture = SurfaceTexture(textureId).apply {
                setOnFrameAvailableListener {
                    frameListener?.onFrameAvailable()
                }
            }
            // initialized becomes true only after the texture is attached and startPreview has
            // been queued.
            try {
                it.setPreviewTexture(surfaceTexture)
                startPreview()
                initialized = true
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Retries init on every frame until it succeeds.
     */
    override fun onPreRender(eglCore: EglCore, renderContext: RenderContext) {
        if (!initialized) {
            init()
        }
    }

    private fun startPreview() {
        postToCameraThread {
            // Runs on the camera thread under the instance lock, so it cannot interleave with the
            // release in closeCamera.
            synchronized(this@SplashCameraInput) {
                this@SplashCameraInput.camera?.let {
                    it.startPreview()
                }
            }
        }
    }

    private fun stopPreview() {
        postToCameraThread {
            synchronized(this@SplashCameraInput) {
                camera?.let {
                    try {
                        it.stopPreview()
                    } catch (ex: Exception) {
                        f.a.a.c(ex, null)
                    }
                }
            }
        }
    }

    /**
     * Posts a closed status even when no camera is open.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @Synchronized
    private fun closeCamera() {
        cameraState.postValue(CameraStatus(false))
        camera?.let {
            // Queued camera-thread work is dropped first, so a pending open or startPreview does
            // not run after the release below.
            cameraThread?.handler?.removeCallbacksAndMessages(null)
            stopPreview()
            it.release()
            camera = null
            initialized = false
            // The thread is quit and forgotten, so the next postToCameraThread starts a new one.
            cameraThread?.quit()
            cameraThread = null
        }
    }


    override fun onFinish() {
    }

    /**
     * Does nothing with fewer than two cameras; otherwise it toggles cameraId between 0 and 1. It
     * closes on the camera thread, which quits that thread, and openCamera then queues onto a
     * freshly created one.
     */
    fun switchCamera() {
        postToCameraThread {
            if (Camera.getNumberOfCameras() < 2) {
                return@postToCameraThread
            }
            closeCamera()
            cameraId = if (cameraId == 0) 1 else 0
            openCamera()
        }
    }

    /**
     * Frees the SurfaceTexture and hands textureId to releaseTexture; the camera device itself is
     * released only by closeCamera.
     */
    override fun release() {
        surfaceTexture?.release()
        surfaceTexture = null
        releaseTexture(textureId)
    }

    private class CameraThread : HandlerThread("SplashCameraInputThread") {
        /**
         * start() must run before looper is read, so the looper exists when the Handler is built.
         * The first task posted raises the priority of the camera thread itself.
         */
        val handler: Handler = start().let {
            Handler(looper).also {
                it.post { android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE) }
            }
        }
    }

}
