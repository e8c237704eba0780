/*
 * Base for a stream producer that forwards start, stop and packet callbacks to the splash encoder
 * a subclass returns, skipping each call when that encoder is null. It registers itself on the
 * given lifecycle when built, with empty callbacks for subclasses to override. The companion holds
 * render and encode sizes chosen per HD flag and per device.
 */
package tv.quasalia.media.broadcast

import android.os.Build
import android.view.SurfaceView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import tv.quasalia.media.encoder.SplashVideoEncoder
import tv.quasalia.service.data.OtherResolutionDevice
import unnamed.GlRenderThread
import unnamed.RemoteConfigFetcher
import unnamed.SendFrameListener

abstract class LiveStreamProducer(lifecycleOwner: LifecycleOwner) : PacketProducer, DefaultLifecycleObserver {

    /**
     * Each render size equals the encode size with width and height swapped, e.g. HD renders
     * 576x1024 and encodes 1024x576.
     */
    companion object {
        val RENDER_WIDTH = VariableDimension(
            hd = 576,
            normal = 480,
            other = 480
        )
        val RENDER_HEIGHT = VariableDimension(
            hd = 1024,
            normal = 854,
            other = 720
        )
        val ENCODE_WIDTH = VariableDimension(
            hd = 1024,
            normal = 854,
            other = 720
        )
        val ENCODE_HEIGHT = VariableDimension(
            hd = 576,
            normal = 480,
            other = 480
        )
    }

    data class VariableDimension(
        val hd: Int,
        val normal: Int,
        val other: Int
    ) {
        // True when this device is listed in the remote "other_resolution_device" config
        val isOtherResolutionDevice: Boolean by lazy {
            // Lazy per instance, so each of the four companion values fetches and parses the
            // config on its own first non-HD lookup.
            val json = RemoteConfigFetcher.getInstance().getString("other_resolution_device")
            // Any exception while parsing, a null result or a missing device list yields false.
            runCatching {
                val moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                val adapter = moshi.adapter(OtherResolutionDevice::class.java)
                adapter.fromJson(json)?.targetDevice?.any { device ->
                    device.manufacturer == Build.MANUFACTURER &&
                        device.model == Build.MODEL
                }
            }.getOrNull() ?: false
        }

        /**
         * HD wins over the device check, which is only reached when HD is off; e.g.
         * RENDER_HEIGHT[false] gives 720 on a listed device and 854 otherwise, while
         * RENDER_HEIGHT[true] gives 1024 everywhere.
         */
        operator fun get(isHdEnable: Boolean): Int = when (isHdEnable) {
            true -> hd
            false -> when (isOtherResolutionDevice) {
                true -> other
                false -> normal
            }
        }
    }

    val splashProcessor = GlRenderThread()

    var renderToDisplay = true

    abstract fun updateScreenOrientation(isPortrait: Boolean, rotation: Int)

    abstract fun connectSurfaceView(surfaceView: SurfaceView)

    abstract fun getSplashEncoder(): SplashVideoEncoder?

    var trtcSendFrameListener: SendFrameListener? = null
    fun invalidateEncoderTimer() {
        getSplashEncoder()?.resetTime()
    }

    /**
     * addObserver replays lifecycle events up to the owner's current state right away, so
     * overrides may run within this constructor.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Lifecycle
     */
    override fun onCreate(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}

    /**
     * PacketProducer
     */
    override fun setPacketCallback(callback: PacketProducer.PacketCallback?) {
        // A null callback is not forwarded to the encoder.
        callback?.let {
            getSplashEncoder()?.setPacketCallback(it)
        }
    }

    override fun start() {
        getSplashEncoder()?.start()
    }

    override fun stop() {
        getSplashEncoder()?.stop()
    }
}
