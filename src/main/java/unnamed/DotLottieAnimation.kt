/*
 * Plays a JSON or dotLottie animation inside a Compose box: a native DotLottiePlayer draws into a
 * native buffer, and the Bitmap shown by an Image is refreshed from that buffer through a
 * Choreographer frame callback. The source is resolved when it changes, but the buffer is
 * allocated and the animation loaded only once both the parsed data and the measured box size
 * exist. A shared Mutex guards the native buffer, its ByteBuffer view and the Bitmap during load,
 * resize and disposal, and the same mutex is handed to the frame callback. Changes in play state,
 * frame ticks, size or config each post the frame callback again so a fresh frame is drawn.
 */
package unnamed

import android.graphics.Bitmap
import android.view.Choreographer
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.dotlottie.dlplayer.Config
import com.dotlottie.dlplayer.DotLottiePlayer
import com.dotlottie.dlplayer.Layout
import com.dotlottie.dlplayer.Mode
import com.dotlottie.dlplayer.Pointer
import com.dotlottie.dlplayer.createDefaultLayout
import java.nio.ByteBuffer
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * File-level scope used in onDispose, because the composition's own coroutine scope is cancelled
 * at that point; SupervisorJob keeps one failing job from cancelling the others.
 */
val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

@Composable
fun DotLottieAnimation(
    modifier: Modifier = Modifier,
    source: DotLottieSource,
    autoplay: Boolean = false,
    loop: Boolean = true,
    speed: Float = 1f,
    mode: Mode = Mode.FORWARD,
    controller: LottiePlayerController? = null,
    layout: Layout = createDefaultLayout(),
    markers: List<String> = emptyList(),
  ) {
  val context = LocalContext.current
  // Remembered without keys, so only the controller passed on first composition is used and a
  // later one is ignored.
  val ctrl = remember { controller ?: LottiePlayerController() }
  // Built once; later parameter changes reach the player through the config LaunchedEffect
  // instead.
  val config = remember {
    Config(mode, autoplay, 0u, speed, loop, false, emptyList(), 0u, layout, "", "", "", "")
  }
  val sourceId: String? = remember { null }
  // The key never changes, so one player lives for the whole composition and is shared with the
  // controller in init.
  val player = remember(null) { DotLottiePlayer(config) }

  val bitmap = remember { mutableStateOf<Bitmap?>(null) }
  var pointer by remember { mutableStateOf<Pointer?>(null) }
  // address of the native render buffer, 0 while none is allocated
  var nativeBuffer by remember { mutableStateOf(0L) }
  val buffer = remember { mutableStateOf<ByteBuffer?>(null) }
  val imageBitmap = remember { mutableStateOf<ImageBitmap?>(null) }

  // Choreographer to read vsync signals
  val choreographer = remember { Choreographer.getInstance() }

  val currentState by ctrl.currentState.collectAsState()
  val width by ctrl.width.collectAsState()
  val height by ctrl.height.collectAsState()
  val frameTick by ctrl.frameTick.collectAsState()

  var animationSize by remember { mutableStateOf<Size?>(null) }
  var sourceResult by remember { mutableStateOf<Result<AnimationData>?>(null) }
  val isFrameUpdated = remember { mutableStateOf(false) }
  val coroutineScope = rememberCoroutineScope()
  val mutex = remember { Mutex() }
  // A single-lane view of Default, so render jobs dispatched on it run one at a time.
  val renderDispatcher = remember { Dispatchers.Default.limitedParallelism(1) }

  val frameCallback = remember {
    DotLottieFrameCallback(
        mutex,
        player,
        ctrl,
        choreographer,
        coroutineScope,
        renderDispatcher,
        buffer,
        bitmap,
        isFrameUpdated,
        imageBitmap
    )
  }

  // (re)creates the render target for the given size and loads the animation into it
  suspend fun loadAnimation(data: AnimationData, size: Size) {
    // Any failure here, including from native calls, is passed to the controller's listeners
    // rather than thrown out of the effect.
    runCatching {
      val height = size.height.roundToInt()
      val width = size.width.roundToInt()
      // Read before loading so the config and play logic below runs only on the first successful
      // load, not on reloads after resize.
      val isLoaded = player.isLoaded()
      ctrl.mutableHeight.value = height.toUInt()
      ctrl.mutableWidth.value = width.toUInt()
      mutex.withLock {
        // The old buffer is freed before a new one is allocated; 0 means nothing is allocated yet.
        if (nativeBuffer != 0L) {
          player.freeBuffer(nativeBuffer)
        }
        nativeBuffer = player.allocateBuffer(width, height)
        pointer = Pointer(nativeBuffer)
        player.setSwTarget(nativeBuffer, width.toUInt(), height.toUInt())
        if (data is JsonAnimationData) {
          player.loadAnimationData(data.data, width.toUInt(), height.toUInt())
        } else if (data is DotLottieAnimationData) {
          player.loadDotlottieData(data.data, width.toUInt(), height.toUInt())
        }
        // The view spans bufferLen() times 4 bytes, e.g. 20000 bytes for a length of 5000,
        // matching the 4 bytes per pixel of the ARGB_8888 Bitmap created next.
        buffer.value = pointer!!.getByteBuffer(0L, player.bufferLen().toLong() * 4L)
        bitmap.value = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        imageBitmap.value = bitmap.value!!.asImageBitmap()
      }
      if (!isLoaded) {
        ctrl.dlPlayer?.setConfig(ctrl.config)
        // A play request made before loading is honoured here once, then cleared.
        if (ctrl.shouldPlayOnInit) {
          ctrl.play()
          ctrl.shouldPlayOnInit = false
        } else {
          val dlPlayer = ctrl.dlPlayer
          if (dlPlayer != null && !dlPlayer.isPlaying()) {
            ctrl.mutableState.update { PlayerState.PAUSED }
          }
        }
      }
      // Posts the first frame after a load or reload.
      choreographer.postFrameCallback(frameCallback)
    }.exceptionOrNull()?.let { error ->
      for (listener in ctrl.eventListeners) {
        listener.onError(error)
      }
    }
  }

  // A failure is stored as a failed Result, so the load effect below returns early instead of
  // loading.
  LaunchedEffect(source) {
    sourceResult = runCatching { source.toAnimationData(context) }.onFailure { error ->
      for (listener in ctrl.eventListeners) {
        listener.onError(error)
      }
    }
  }

  // Reruns whenever the data or the box size changes; both must be present before anything is
  // loaded.
  LaunchedEffect(sourceResult, animationSize) {
    val data = sourceResult?.getOrNull() ?: return@LaunchedEffect
    val size = animationSize ?: return@LaunchedEffect
    loadAnimation(data, size)
  }

  // Keyed on the isPlaying() value read during composition, so a change is seen only when the
  // composable recomposes.
  LaunchedEffect(player.isPlaying(), currentState) {
    choreographer.postFrameCallback(frameCallback)
  }

  // While paused, each tick forces one redraw, so the shown frame still updates.
  LaunchedEffect(frameTick) {
    if (!player.isPlaying()) {
      isFrameUpdated.value = false
      choreographer.postFrameCallback(frameCallback)
    }
  }

  // The constant keys never change; only mode, autoplay, loop, speed and layout retrigger this.
  LaunchedEffect(autoplay, false, mode, loop, speed, null, null, null, layout) {
    player.setConfig(Config(mode, autoplay, 0u, speed, loop, false, emptyList(), 0u, layout, "", "", "", ""))
    choreographer.postFrameCallback(frameCallback)
  }

  LaunchedEffect(width, height) {
    // A zero dimension is skipped, since no buffer or Bitmap can be made for it.
    if (width == 0u || height == 0u) return@LaunchedEffect
    mutex.withLock {
      if (nativeBuffer != 0L) {
        player.freeBuffer(nativeBuffer)
      }
      nativeBuffer = player.allocateBuffer(width.toInt(), height.toInt())
      pointer = Pointer(nativeBuffer)
      player.setSwTarget(nativeBuffer, width, height)
      buffer.value = pointer!!.getByteBuffer(0L, player.bufferLen().toLong() * 4L)
      bitmap.value = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
      imageBitmap.value = bitmap.value!!.asImageBitmap()
    }
    // Cleared so the next frame callback redraws into the new buffer.
    isFrameUpdated.value = false
    choreographer.postFrameCallback(frameCallback)
  }

  // The UInt key is constant, so init runs once each time this enters composition.
  DisposableEffect(UInt) {
    ctrl.init(player, config, markers, coroutineScope)
    onDispose {
      choreographer.removeFrameCallback(frameCallback)
      // Freeing is launched on the file-level scope and still takes the mutex, so it waits for any
      // work holding the lock.
      scope.launch {
        mutex.withLock {
          if (nativeBuffer != 0L) {
            player.freeBuffer(nativeBuffer)
            nativeBuffer = 0L
          }
          bitmap.value?.recycle()
        }
      }
    }
  }

  // defaultMinSize gives the box a size before content exists, and onSizeChanged feeds
  // animationSize, which starts the first load.
  Box(
      modifier = modifier
          .defaultMinSize(200.dp, 200.dp)
          .onSizeChanged { animationSize = it.toSize() }
          .pointerInput(Unit) {
            // Tap coordinates are in pixels within the box.
            detectTapGestures { offset -> ctrl.onTap(offset.x, offset.y) }
          }
  ) {
    // Nothing is drawn until a load or resize has created the image.
    imageBitmap.value?.let { image ->
      Image(
          bitmap = image,
          contentDescription = null,
          modifier = Modifier.matchParentSize()
      )
    }
  }
}
