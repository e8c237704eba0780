/*
 * Plays special-gift overlay videos through an ExoPlayer into a GPURenderedImage shown on a
 * transparent TextureView, and draws two avatar sprites over each frame. After Builder2 creates
 * the player, initPlayer builds the ExoPlayer and wires its frame and position callbacks, and
 * prepare gathers every valid special gift into one repeating playlist with two videos per gift.
 * play then maps the protocol's video path to a playlist window, loads masked avatars and
 * per-frame sprite states, and seeks there. The renderer reads the volatile playerPosition and
 * state lists to pick each frame's sprite state. A position discontinuity that leaves the chosen
 * window ends the gift and notifies ProtocolListener.
 */
package tv.quasalia.widget.gift

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.SparseIntArray
import android.view.Surface
import android.view.TextureView
import android.view.View

import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer as SimpleExoPlayer
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.exoplayer.source.ConcatenatingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.common.util.Util
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import tv.quasalia.android.PlayerEventForwarder
import tv.quasalia.android.R
import tv.quasalia.media.filter.GPUBlitter
import tv.quasalia.media.filter.GPUImageTransparentVideoFilter
import tv.quasalia.media.filter.GPURenderedImage
import tv.quasalia.media.gles.EglCore
import tv.quasalia.media.gles.GPUSpriteDrawer
import tv.quasalia.media.gles.WindowSurface
import tv.quasalia.media.player.CustomRenderersFactory
import tv.quasalia.media.player.MediaCodecCustomVideoRenderer
import tv.quasalia.service.data.BaseGiftProtocol
import tv.quasalia.service.data.SpecialGift
import tv.quasalia.service.data.SpecialGiftProtocol
import tv.quasalia.util.BitmapUtils
import tv.quasalia.util.GiftResourceManager
import jp.co.cyberagent.android.gpuimage.Rotation
import kotlin.math.abs

class SpecialGiftPlayer private constructor(context: Context, private val textureView: TextureView): LifecycleObserver,
    TextureView.SurfaceTextureListener {

    /**
     * Set by play and cleared when playback leaves the gift's window; a surface resize replays the
     * current protocol only while this is true.
     */
    @Volatile private var started = false
    private lateinit var targetUserTarget: Target
    private lateinit var userTarget: Target
    private var mediaSource: ConcatenatingMediaSource? = null
    /**
     * Playlist window of the gift being shown; onPositionDiscontinuity compares the player's
     * window against it to detect the end of the gift.
     */
    @Volatile private var videoIndex = 0
    private var mysteryBitmap: Bitmap? = null
    private var stealthBitmap: Bitmap? = null
    var ready = false
        private set
    private var surfaceTexture: SurfaceTexture? = null
    private var pendingSurfaceTexture: SurfaceTexture? = null
    private var released = false
    /**
     * Hash of the newest Picasso target for the receiver's image; a load callback whose target
     * hash differs from this is dropped.
     */
    @Volatile private var targetImageHash = 0L
    @Volatile private var userImageHash = 0L
    private var player: SimpleExoPlayer? = null
    @JvmField val renderedImage: GPURenderedImage
    private val transparentFilter: GPUImageTransparentVideoFilter
    private var listener: ProtocolListener? = null
    @JvmField var drawer: GPUSpriteDrawer? = null
    private var primarySprite: GPUSpriteDrawer.Sprite? = null
    private var secondarySprite: GPUSpriteDrawer.Sprite? = null
    /**
     * Per-frame sprite states indexed by frame number, written in play and read in
     * drawDisplayExtra, hence volatile.
     */
    @Volatile private var secondaryStates: List<SpecialGiftProtocol.State>? = null
    @Volatile private var primaryStates: List<SpecialGiftProtocol.State>? = null
    private var videoRenderer: MediaCodecCustomVideoRenderer? = null
    @JvmField var scale = PointF(1.0f, 1.0f)
    /**
     * Size of the decoded video, replaced by onVideoSizeChanged; the default is used until the
     * first size report.
     */
    private var displaySize = PointF(854.0f, 480.0f)
    @JvmField var orientation = Rotation.NORMAL
    private var landscape = true
    private var currentProtocol: SpecialGiftProtocol? = null
    private val dataSourceFactory: DataSource.Factory
    private val extractorsFactory: ExtractorsFactory
    /**
     * Set by setSurface and cleared by stop; drawDisplayExtra draws no sprites while it is false.
     */
    private var surfaceReady = false

    @Volatile private var fitPoint = PointF(0.5f, 0.5f)
    /**
     * Player position in milliseconds, refreshed after each available frame and set directly by
     * seekTo.
     */
    @Volatile private var playerPosition = 0L
    private var videoSurface: Surface? = null

    /**
     * Absolute video path to playlist window index, rebuilt by each prepareSources call.
     */
    private var videoIndexMap: MutableMap<String, Int> = HashMap()
    private var userMaskBitmap: Bitmap? = null
    private var userFrameBitmap: Bitmap? = null
    private var targetMaskBitmap: Bitmap? = null
    private var targetFrameBitmap: Bitmap? = null

    init {
        // Registering makes destroy run on the owner's ON_DESTROY event; other contexts must call
        // destroy themselves.
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
        landscape = textureView.width > textureView.height
        textureView.surfaceTextureListener = this
        // Non-opaque so the transparent parts of the filtered video show the views beneath.
        textureView.isOpaque = false

        userMaskBitmap = createAlphaMask(userMaskBitmap)

        // Render size depends on API level: 480x360 up to API 19, 480x480 up to API 22, otherwise
        // 640x720.
        renderedImage = GPURenderedImage(getPresetSize().x, getPresetSize().y, true, false)
        transparentFilter = GPUImageTransparentVideoFilter()
        renderedImage.setFilter(transparentFilter)
        renderedImage.updateImageSize(getPresetSize().x, getPresetSize().y)
        // Placeholder bitmaps, sprites and the drawer are created on the renderer thread, so
        // drawer stays null until this runs and drawDisplayExtra checks for that.
        renderedImage.runOnRendererThread(object : Runnable{
            override fun run() {
                mysteryBitmap = BitmapUtils.circleBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.mysteryman))
                stealthBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.usericon_stealth)
                primarySprite = GPUSpriteDrawer.Sprite(mysteryBitmap)
                secondarySprite = GPUSpriteDrawer.Sprite(mysteryBitmap)
                drawer = GPUSpriteDrawer()
            }
        })
        renderedImage.setExtraDraw(object : GPURenderedImage.ExtraDraw {
            override fun drawEncoderExtra() {

            }

            override fun drawDisplayExtra(core: EglCore, surface: WindowSurface) {
                if (!surfaceReady || drawer==null) return
                // Frame index at 30 fps; falls back to the player position when the two drift apart
                var time = ((getLastRenderedTime()+20_000_000)*30 /1_000_000_000).toInt()
                // Player position as a 30 fps frame number: 2000 ms gives 2000*3/100 = 60. A
                // render timestamp of 61.98 s gives (61.98e9+2e7)*30/1e9 = 1860, and 1860-1800 =
                // 60, so both agree; a gap over 10 frames uses 60 instead.
                val oFrame = playerPosition *3/100
                time -= 1800
                if (abs(time-oFrame) > 10) {
                    time = oFrame.toInt()
                }
                // Frames outside the state list draw nothing, so a sprite disappears before its
                // first and after its last state.
                primaryStates?.let {
                    if (time>=0 && time<it.size) {
                        val state =  it[time]
                        primarySprite?.updateState(state)
                        drawer?.drawSprite(primarySprite)
                    }
                }

                secondaryStates?.let{
                    if (time>=0 && time<it.size) {
                        val state = it[time]
                        secondarySprite?.updateState(state)
                        drawer?.drawSprite(secondarySprite)
                    }
                }
            }
        })
        dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, "TestExoPlayer"), null)
        extractorsFactory = DefaultExtractorsFactory()
    }

    private fun getPresetSize(): Point {
        // SDK 20 to 22 get the medium size, SDK 23 and above the large one.
        return if (Build.VERSION.SDK_INT <= 19) SIZE_SMALL
        else if (Build.VERSION.SDK_INT < 23) SIZE_MEDIUM
        else SIZE_LARGE
    }

    private fun getLastRenderedTime(): Long {
        return renderedImage.lastRenderedTimeStamp
    }

    /**
     * Synchronized so clearing and nulling the playlist are not interleaved with another call on a
     * different thread.
     */
    @Synchronized
    private fun releaseMediaSource() {

        mediaSource?.clear()
        mediaSource=null
    }

    private fun loadImages(context: Context, protocol: SpecialGiftProtocol) {
        // Both sprites show the placeholder first so the previous gift's faces are not drawn while
        // new images load.
        secondarySprite?.updateBitmap(mysteryBitmap)
        primarySprite?.updateBitmap(mysteryBitmap)
        val detailResource = if (landscape) protocol.resource.portraitResource else protocol.resource.landscapeResource
        userMaskBitmap = GiftResourceManager.getInstance(context).getBitmap(detailResource.pathMaskVisitor)
        // Masks are reduced to their alpha channel, which maskBitmap uses to cut the avatar's
        // shape.
        if (null!=userMaskBitmap) userMaskBitmap = createAlphaMask(userMaskBitmap)
        userFrameBitmap = GiftResourceManager.getInstance(context).getBitmap(detailResource.pathFrameVisitor)
        targetMaskBitmap = GiftResourceManager.getInstance(context).getBitmap(detailResource.pathMaskBroadcaster)
        if (null!=targetMaskBitmap) targetMaskBitmap = createAlphaMask(targetMaskBitmap)
        targetFrameBitmap = GiftResourceManager.getInstance(context).getBitmap(detailResource.pathFrameBroadcaster)
        val anon = protocol.anonymous
        // An anonymous sender gets the stealth icon, masked and framed like a real avatar, with no
        // network load.
        if (anon) {
            val bitmap = maskBitmap(stealthBitmap, userMaskBitmap, userFrameBitmap)
            secondarySprite?.updateBitmap(bitmap)
        }
        else if (protocol.user?.profileImagePath?.isNotEmpty()==true) {
            // Picasso keeps only a weak reference to a Target, so the field holds it alive until
            // the image arrives.
            userTarget = object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                    // Ignore results that belong to an earlier request
                    if (null!=secondarySprite && userImageHash==userTarget.hashCode().toLong()) {
                        val nBitmap = maskBitmap(bitmap, userMaskBitmap, userFrameBitmap)
                        secondarySprite?.updateBitmap(nBitmap)
                    }
                }

                override fun onBitmapFailed(drawable: Drawable?) {

                }

                override fun onPrepareLoad(drawable: Drawable?) {

                }

            }
            // Recording the hash marks this target as the newest request, so an older target still
            // in flight is ignored.
            userImageHash = userTarget.hashCode().toLong()
            Picasso.with(textureView.context).load(protocol.user?.profileImagePath?:"").into(userTarget)
        }
        if (protocol.targetUser?.profileImagePath?.isNotEmpty()==true) {
            targetUserTarget = object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                    if (null!=primarySprite && targetImageHash==targetUserTarget.hashCode().toLong()) {
                        val nBitmap = maskBitmap(bitmap, targetMaskBitmap, targetFrameBitmap)
                        primarySprite?.updateBitmap(nBitmap)
                    }
                }

                override fun onBitmapFailed(drawable: Drawable?) {

                }

                override fun onPrepareLoad(drawable: Drawable?) {

                }

            }
            targetImageHash = targetUserTarget.hashCode().toLong()
            Picasso.with(textureView.context).load(protocol.targetUser?.profileImagePath?:"").into(targetUserTarget)
        }
    }

    fun play(context: Context, protocol: SpecialGiftProtocol?, position: Long): Boolean {
        // Returns false when initPlayer has not been called, stop has released the player, or
        // there is no protocol.
        if (player==null || protocol==null) return false
        val detailResource = if (landscape) protocol.resource.portraitResource else protocol.resource.landscapeResource
        val path = GiftResourceManager.getAbsolutePath(detailResource.pathVideo)
        // A path missing from the playlist map falls back to window 0.
        val index = if (videoIndexMap.containsKey(path)) videoIndexMap[path]!!.toInt() else 0
        videoIndex = index
        transparentFilter.opacity = detailResource.opacity
        loadImages(context, protocol)
        currentProtocol = protocol
        // States and fit point are set before started and the seek, so the first rendered frames
        // already have states to draw.
        primaryStates = protocol.loadStates(true, landscape)
        secondaryStates = protocol.loadStates(false, landscape)
        fitPoint = protocol.getCurrentFitPoint(landscape)
        drawer?.updateFitPoint(PointF(fitPoint.x, fitPoint.y), PointF(fitPoint.x, fitPoint.y))
        updateDisplay()
        started = true
        seekTo(index, position)
        textureView.visibility = View.VISIBLE
        return true
    }

    fun stop() {
        // Clearing surfaceReady stops sprite drawing at once, before the player is released.
        surfaceReady = false
        ready = false
        textureView.visibility = View.GONE
        releaseMediaSource()
        // The player becomes null, so initPlayer must run again before prepare or play do
        // anything.
        player?.run { release() }
        player=null
    }

    fun initPlayer(context: Context) {

        val bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context)
        val trackSelector = DefaultTrackSelector(context)
        val loadControl = DefaultLoadControl()
        // The custom factory hands over its video renderer, whose last rendered timestamp drives
        // render requests below.
        val renderersFactory = CustomRenderersFactory(context)
        renderersFactory.setOnRendererCreatedListener(object : CustomRenderersFactory.Listener {
            override fun onCustomRendererCreated(renderer: MediaCodecCustomVideoRenderer) {
                videoRenderer = renderer
            }

        })
        player = SimpleExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).setBandwidthMeter(bandwidthMeter).build()

        player?.addListener(object: Player.Listener {

            override fun onRenderedFirstFrame() {

            }
            // A new video size changes the blit preset, so the display is recomputed right away.
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                displaySize = PointF(videoSize.width.toFloat(), videoSize.height.toFloat())
                updateDisplay()
            }
        })
        player?.addListener(object : PlayerEventForwarder() {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

            }

            // With repeat-all playback, the end of a gift's video moves to another window; the
            // view is hidden and cleared before that window is checked.
            override fun onPositionDiscontinuity() {
                textureView.visibility = View.GONE
                renderedImage.requestClear()
                // Playback moved past the current gift's video
                if (player?.currentWindowIndex != videoIndex) {
                    started=false
                    player?.setPlayWhenReady(false)
                    releaseProtocol()
                }
            }
        })

        // Each decoded frame asks for a render with the renderer's timestamp converted from
        // microseconds to nanoseconds, which drawDisplayExtra turns into a frame number.
        renderedImage.setVideoPlayer(this, object : SurfaceTexture.OnFrameAvailableListener {
            override fun onFrameAvailable(p0: SurfaceTexture?) {
                if (videoRenderer != null) renderedImage.requestRender(false, videoRenderer!!.lastRenderedTimeUs * 1000)
                // The position is read inside a post to the view's thread so the player is queried
                // there and not from the frame callback's thread.
                textureView.post { playerPosition = player?.currentPosition ?: 0L }
            }

        })
    }

    private fun releaseProtocol() {
        // The protocol is cleared before the listener runs, so each finished protocol is reported
        // at most once.
        val protocol = currentProtocol
        currentProtocol = null
        if (protocol!=null && listener!=null) listener?.onProtocolFinished(protocol)
    }

    private fun prepareSources(array: SparseIntArray, context: Context) {
        if (player==null) return
        player?.setPlayWhenReady(false)
        videoIndexMap = HashMap()
        val sourceList = ArrayList<MediaSource>()
        var count = 0
        // Each gift adds two windows in order, first getVideoSourcePath(true) and then
        // getVideoSourcePath(false): two gifts give windows 0 and 1, then 2 and 3. A path seen
        // twice keeps the later index.
        for (j in 0 until array.size()) {
            val giftId = array[array.keyAt(j)]
            val specialGift = BaseGiftProtocol.createFromResourceId(giftId)
            if (specialGift!=null && specialGift is SpecialGift) {
                val firstPath = GiftResourceManager.getAbsolutePath(specialGift.getVideoSourcePath(true))
                sourceList.add(ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(Uri.parse(firstPath))))
                if (firstPath != null) videoIndexMap[firstPath] = count
                count++
                val secondPath = GiftResourceManager.getAbsolutePath(specialGift.getVideoSourcePath(false))
                sourceList.add(ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(Uri.parse(secondPath))))
                if (secondPath != null) videoIndexMap[secondPath] = count
                count++
            }
        }

        // Playback is paused beforehand and repeats all windows afterwards, so only play starts it
        // and the end of a video becomes a discontinuity.
        mediaSource = ConcatenatingMediaSource(*sourceList.toTypedArray())
        player?.prepare(mediaSource!!)
        player?.setRepeatMode(Player.REPEAT_MODE_ALL)
        ready = true
    }

    fun prepare(context: Context) {
        val array = SparseIntArray()
        var count = 0
        val giftMap = GiftResourceManager.getInstance(context).getIdMap()
        if (null!=giftMap) {
            for (giftId in giftMap.keys) {
                // Ids listed in MetaType are skipped; the remaining ones must build a valid
                // SpecialGift to join the playlist.
                val entry = BaseGiftProtocol.MetaType.contains(giftId)
                if (entry)
                    continue
                val protocol = BaseGiftProtocol.createFromResourceId(giftId)
                if (protocol!=null && protocol.isValid && protocol is SpecialGift) {
                    // Keys run 0, 1, 2 and so on, so prepareSources walks the gifts in insertion
                    // order.
                    array.append(count, giftId)
                    count++
                }
            }
        }
        prepareSources(array, context)
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        // A resize pauses, hides and clears before the new viewport and orientation are applied on
        // the renderer thread.
        landscape = height>width
        textureView.visibility = View.GONE
        renderedImage.requestClear()
        player?.setPlayWhenReady(false)
        renderedImage.runOnRendererThread(object : Runnable {
            override fun run() {
                renderedImage.updateDisplayPreset(width, height)
                drawer?.updateViewportSize(width, height)
                scale = PointF(width.toFloat(), height.toFloat())
                orientation = if (width<height) Rotation.ROTATION_90 else Rotation.NORMAL
                updateDisplay()
            }
        })
        val protocol = currentProtocol
        // A gift still playing is restarted at the current position so its layout, states and fit
        // point match the new orientation.
        if (started && protocol!=null) {
            val context = textureView.context
            play(context, protocol, player?.currentPosition ?: 0L)
        }
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {

    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        // Before destroy this returns false so the TextureView keeps the texture; it is held here
        // so destroy can release it.
        if (!released) pendingSurfaceTexture = surfaceTexture
        else pendingSurfaceTexture = null
        return released
    }

    override fun onSurfaceTextureAvailable(_surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        // The view stays hidden until play shows it again, while the renderer switches to the new
        // display surface.
        landscape = height > width
        textureView.visibility = View.GONE
        renderedImage.runOnRendererThread(object : Runnable {
            override fun run() {
                renderedImage.setDisplaySurface(_surfaceTexture, width, height)
                renderedImage.runOnRendererThread(object: Runnable {
                    override fun run() {
                        drawer?.updateViewportSize(width, height)
                    }

                })
                scale = PointF(width.toFloat(), height.toFloat())
                orientation = if (width < height) Rotation.ROTATION_90 else Rotation.NORMAL
                updateDisplay()
            }
        })
        // The previous texture is released only after the new one is handed to the renderer, and
        // the new one replaces it.
        if (null != surfaceTexture) surfaceTexture?.release()
        pendingSurfaceTexture = null
        surfaceTexture = _surfaceTexture
    }

    fun updateDisplay() {
        // Landscape keeps the orientation unchanged; otherwise NORMAL becomes ROTATION_180 and any
        // other value becomes ROTATION_270.
        val rotation = if (!landscape) {
            if (orientation == Rotation.NORMAL) Rotation.ROTATION_180 else Rotation.ROTATION_270
        } else {
            orientation
        }
        renderedImage.setDisplayPreset(GPUBlitter.Preset(scale, displaySize, rotation, true, false, PointF(fitPoint.x, fitPoint.y), PointF(fitPoint.x, fitPoint.y)))
    }

    fun setSurface(texture: SurfaceTexture) {
        // The new surface is attached before the old one is released, so the player is never left
        // pointing at a released surface.
        val oldSurface = videoSurface
        videoSurface = Surface(texture)
        player?.setVideoSurface(videoSurface)
        oldSurface?.release()
        surfaceReady = true
    }

    private fun seekTo(index: Int, position: Long) {
        // Setting the position before seeking lets drawDisplayExtra use it before the next frame
        // callback updates it.
        playerPosition = position
        player?.seekTo(index, position)
        player?.setPlayWhenReady(true)

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        renderedImage.release()
        val texture = pendingSurfaceTexture
        if (null!=texture) texture.release()
        released = true

    }

    /**
     * Without a mask the source is returned unchanged. Otherwise the mask is stretched over a
     * bitmap of the source's size and painted with the source as a shader, so only pixels inside
     * the mask's alpha keep the source's colour. The frame is then stretched over the result.
     */
    fun maskBitmap(source: Bitmap?, mask: Bitmap?, frame: Bitmap?): Bitmap? {
        mask ?: return source
        val width = source?.width?:0
        val height = source?.height?:0

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val shader = BitmapShader(source!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val matrix = Matrix()
        // The output has the source's size, so the source is not scaled and each source pixel maps
        // to the same output pixel.
        matrix.postScale(1F, 1F)
        shader.setLocalMatrix(matrix)
        paint.shader = shader
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawBitmap(mask, null, rect, paint)
        if (null!=frame) canvas.drawBitmap(frame, null, rect, Paint(Paint.ANTI_ALIAS_FLAG))
        return bitmap
    }

    companion object {
        private val SIZE_SMALL = Point(480, 360)
        private val SIZE_MEDIUM = Point(480, 480)
        private val SIZE_LARGE = Point(640, 720)

        /**
         * Drawing into an ALPHA_8 bitmap keeps only the alpha channel of the input; a null input
         * gives null.
         */
        private fun createAlphaMask(bitmap: Bitmap?): Bitmap? {
            bitmap ?: return null
            val width = bitmap.width
            val height = bitmap.height
            val alphaBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
            val canvas = Canvas(alphaBitmap)
            canvas.drawBitmap(bitmap, 0F, 0F, null)
            return alphaBitmap
        }
    }

    /**
     * Both setters must run before build, since reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    class Builder2 {
        private lateinit var textureView: TextureView
        private lateinit var _listener: ProtocolListener

        fun setTextureView(textureView: TextureView): Builder2 {
            this.textureView = textureView
            return this
        }

        fun setListener(_listener: ProtocolListener): Builder2 {
            this._listener = _listener
            return this
        }

        fun build(context: Context): SpecialGiftPlayer {
            val player = SpecialGiftPlayer(context, textureView)
            player.listener = _listener
            return player
        }
    }

    /**
     * Called from releaseProtocol once playback leaves the current gift's playlist window.
     */
    interface ProtocolListener {
        fun onProtocolFinished(protocol: SpecialGiftProtocol)
    }

}
