// Stand-in for dotLottie's player bindings (com.dotlottie.dlplayer, the native dotlottie-rs player
// behind dotlottie-android), which no registry serves. The renderer is native and is not rebuilt:
// this player reads an animation's frame range and rate from its Lottie JSON, keeps the playback
// state and reports the events the real player reports (load, play, pause, stop, frame, render,
// loop, complete), and paints each frame as a plain solid placeholder into the buffer it is given.
// State machines load by id and start; they report their start and stop.
package com.dotlottie.dlplayer

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONObject

enum class Mode { FORWARD, REVERSE, BOUNCE, REVERSE_BOUNCE }

enum class Fit { CONTAIN, FILL, COVER, FIT_WIDTH, FIT_HEIGHT, NONE }

data class Layout(var fit: Fit, var align: List<Float>)

data class OpenUrlPolicy(var requireUserInteraction: Boolean, var whitelist: List<String>)

class Config(
    var mode: Mode,
    var autoplay: Boolean,
    var loopCount: UInt,
    var speed: Float,
    var loopAnimation: Boolean,
    var useFrameInterpolation: Boolean,
    var segment: List<Float>,
    var backgroundColor: UInt,
    var layout: Layout,
    var marker: String,
    var themeId: String,
    var stateMachineId: String,
    var animationId: String,
)

fun createDefaultLayout(): Layout = Layout(Fit.CONTAIN, listOf(0.5f, 0.5f))

fun createDefaultOpenUrlPolicy(): OpenUrlPolicy = OpenUrlPolicy(true, emptyList())

fun createDefaultConfig(): Config =
    Config(Mode.FORWARD, false, 0u, 1f, false, true, emptyList(), 0u, createDefaultLayout(), "", "", "", "")

/** A pointer event posted to a state machine. */
sealed class Event {
    data class PointerDown(val x: Float, val y: Float) : Event()
    data class PointerMove(val x: Float, val y: Float) : Event()
    data class PointerUp(val x: Float, val y: Float) : Event()
    data class Click(val x: Float, val y: Float) : Event()
}

sealed class DotLottiePlayerEvent {
    object Load : DotLottiePlayerEvent()
    object LoadError : DotLottiePlayerEvent()
    object Play : DotLottiePlayerEvent()
    object Pause : DotLottiePlayerEvent()
    object Stop : DotLottiePlayerEvent()
    object Complete : DotLottiePlayerEvent()
    data class Frame(val frameNo: Float) : DotLottiePlayerEvent()
    data class Render(val frameNo: Float) : DotLottiePlayerEvent()
    data class Loop(val loopCount: UInt) : DotLottiePlayerEvent() {
        /** The loop count for Java callers, under the name they use. */
        fun getLoopCount_pVg5ArA(): Int = loopCount.toInt()
    }
}

sealed class StateMachinePlayerEvent {
    object Start : StateMachinePlayerEvent()
    object Stop : StateMachinePlayerEvent()
    data class Transition(val previousState: String, val newState: String) : StateMachinePlayerEvent()
    data class StateEntered(val state: String) : StateMachinePlayerEvent()
    data class StateExit(val state: String) : StateMachinePlayerEvent()
    data class CustomEvent(val message: String) : StateMachinePlayerEvent()
    data class Error(val message: String) : StateMachinePlayerEvent()
    data class StringInputChange(val name: String, val oldValue: String, val newValue: String) : StateMachinePlayerEvent()
    data class NumericInputChange(val name: String, val oldValue: Float, val newValue: Float) : StateMachinePlayerEvent()
    data class BooleanInputChange(val name: String, val oldValue: Boolean, val newValue: Boolean) : StateMachinePlayerEvent()
    data class InputFired(val name: String) : StateMachinePlayerEvent()
}

/** The "native" memory of the render buffers: direct buffers by handle. */
internal object Buffers {
    private val next = AtomicLong(1)
    private val buffers = ConcurrentHashMap<Long, ByteBuffer>()

    fun allocate(bytes: Int): Long {
        val handle = next.getAndIncrement()
        buffers[handle] = ByteBuffer.allocateDirect(bytes.coerceAtLeast(4)).order(ByteOrder.nativeOrder())
        return handle
    }

    fun get(handle: Long): ByteBuffer? = buffers[handle]

    fun free(handle: Long) {
        buffers.remove(handle)
    }
}

/** A view of a render buffer. */
class Pointer(private val handle: Long) {
    fun getByteBuffer(offset: Long, length: Long): ByteBuffer {
        val buffer = Buffers.get(handle) ?: ByteBuffer.allocateDirect(length.toInt().coerceAtLeast(0))
        val view = buffer.duplicate()
        view.position(offset.toInt())
        view.limit((offset + length).toInt().coerceAtMost(buffer.capacity()))
        return view.slice().order(ByteOrder.nativeOrder())
    }
}

class DotLottiePlayer(config: Config) {
    private var config: Config = config
    private val events = ArrayDeque<DotLottiePlayerEvent>()
    private val stateMachineEvents = ArrayDeque<StateMachinePlayerEvent>()
    private var loaded = false
    private var playing = false
    private var firstFrame = 0f
    private var lastFrame = 0f
    private var frameRate = 30f
    private var frame = 0f
    private var direction = 1f
    private var loops = 0u
    private var lastTickNanos = 0L
    private var target = 0L
    private var width = 0u
    private var height = 0u
    private var stateMachineId: String? = null
    private var stateMachineRunning = false
    private var destroyed = false

    @Synchronized fun config(): Config = config

    @Synchronized fun setConfig(config: Config) {
        this.config = config
    }

    @Synchronized fun isLoaded(): Boolean = loaded

    @Synchronized fun isPlaying(): Boolean = playing

    @Synchronized fun loadAnimationData(animationData: String, width: UInt, height: UInt): Boolean {
        this.width = width
        this.height = height
        loaded = try {
            val json = JSONObject(animationData)
            firstFrame = json.optDouble("ip", 0.0).toFloat()
            lastFrame = json.optDouble("op", 0.0).toFloat()
            frameRate = json.optDouble("fr", 30.0).toFloat().takeIf { it > 0f } ?: 30f
            lastFrame > firstFrame
        } catch (e: Exception) {
            false
        }
        return afterLoad()
    }

    /** A .lottie archive: its animation can't be unpacked without the native player, so it plays a
     * one-second placeholder. */
    @Synchronized fun loadDotlottieData(fileData: ByteArray, width: UInt, height: UInt): Boolean {
        this.width = width
        this.height = height
        loaded = fileData.isNotEmpty()
        firstFrame = 0f
        lastFrame = 30f
        frameRate = 30f
        return afterLoad()
    }

    private fun afterLoad(): Boolean {
        if (!loaded) {
            events.add(DotLottiePlayerEvent.LoadError)
            return false
        }
        loops = 0u
        setDirection()
        frame = if (direction > 0) startFrame() else endFrame()
        events.add(DotLottiePlayerEvent.Load)
        if (config.autoplay) play()
        return true
    }

    private fun startFrame() = config.segment.getOrNull(0) ?: firstFrame

    private fun endFrame() = config.segment.getOrNull(1) ?: lastFrame

    private fun setDirection() {
        direction = if (config.mode == Mode.REVERSE || config.mode == Mode.REVERSE_BOUNCE) -1f else 1f
    }

    @Synchronized fun play(): Boolean {
        if (!loaded || playing) return false
        playing = true
        lastTickNanos = System.nanoTime()
        events.add(DotLottiePlayerEvent.Play)
        return true
    }

    @Synchronized fun pause(): Boolean {
        if (!playing) return false
        playing = false
        events.add(DotLottiePlayerEvent.Pause)
        return true
    }

    @Synchronized fun stop(): Boolean {
        if (!loaded) return false
        playing = false
        setDirection()
        frame = if (direction > 0) startFrame() else endFrame()
        events.add(DotLottiePlayerEvent.Stop)
        return true
    }

    /** Advances the frame by the time passed; answers whether a new frame was rendered. */
    @Synchronized fun tick(): Boolean {
        if (!loaded || !playing || destroyed) return false
        val now = System.nanoTime()
        val seconds = (now - lastTickNanos) / 1e9f
        lastTickNanos = now
        val start = startFrame()
        val end = endFrame()
        var next = frame + direction * seconds * frameRate * config.speed
        if (!config.useFrameInterpolation) next = kotlin.math.floor(next)
        val bounce = config.mode == Mode.BOUNCE || config.mode == Mode.REVERSE_BOUNCE
        if (next > end || next < start) {
            if (bounce && ((direction > 0 && next > end) != (config.mode == Mode.REVERSE_BOUNCE))) {
                direction = -direction
                next = next.coerceIn(start, end)
            } else if (config.loopAnimation) {
                loops++
                events.add(DotLottiePlayerEvent.Loop(loops))
                setDirection()
                next = if (direction > 0) start else end
            } else {
                frame = next.coerceIn(start, end)
                playing = false
                render()
                events.add(DotLottiePlayerEvent.Complete)
                return true
            }
        }
        frame = next
        events.add(DotLottiePlayerEvent.Frame(frame))
        render()
        return true
    }

    private fun render() {
        val buffer = Buffers.get(target) ?: return
        val placeholder = 0xFFD0D0D0.toInt()
        val ints = buffer.duplicate().order(ByteOrder.nativeOrder()).asIntBuffer()
        while (ints.hasRemaining()) ints.put(placeholder)
        events.add(DotLottiePlayerEvent.Render(frame))
    }

    @Synchronized fun pollEvent(): DotLottiePlayerEvent? = events.pollFirst()

    @Synchronized fun allocateBuffer(width: Int, height: Int): Long = Buffers.allocate(width * height * 4)

    @Synchronized fun freeBuffer(handle: Long) {
        if (target == handle) target = 0L
        Buffers.free(handle)
    }

    @Synchronized fun setSwTarget(handle: Long, width: UInt, height: UInt): Boolean {
        target = handle
        this.width = width
        this.height = height
        return true
    }

    fun setSwTarget(handle: ULong, width: UInt, height: UInt): Boolean = setSwTarget(handle.toLong(), width, height)

    @Synchronized fun resize(width: UInt, height: UInt): Boolean {
        this.width = width
        this.height = height
        return true
    }

    /** The render buffer's length in pixels. */
    @Synchronized fun bufferLen(): ULong = (width * height).toULong()

    @Synchronized fun stateMachineLoad(stateMachineId: String): Boolean {
        if (!loaded || stateMachineId.isEmpty()) return false
        this.stateMachineId = stateMachineId
        return true
    }

    @Synchronized fun stateMachineStart(openUrlPolicy: OpenUrlPolicy): Boolean {
        if (stateMachineId == null || stateMachineRunning) return false
        stateMachineRunning = true
        stateMachineEvents.add(StateMachinePlayerEvent.Start)
        return true
    }

    @Synchronized fun stateMachineStop(): Boolean {
        if (!stateMachineRunning) return false
        stateMachineRunning = false
        stateMachineEvents.add(StateMachinePlayerEvent.Stop)
        return true
    }

    /** The frameworks the loaded state machine asks for: none without a machine definition. */
    @Synchronized fun stateMachineFrameworkSetup(): List<String> = emptyList()

    /** No machine definition is read, so a posted event fires no transition; answers 1 (handled)
     * while a machine runs, else 0. */
    @Synchronized fun stateMachinePostEvent(event: Event): Int = if (stateMachineRunning) 1 else 0

    @Synchronized fun stateMachineTick(): Boolean = stateMachineRunning && tick()

    @Synchronized fun stateMachinePollEvent(): StateMachinePlayerEvent? = stateMachineEvents.pollFirst()

    @Synchronized fun stateMachinePollInternalEvent(): String? = null

    @Synchronized fun destroy() {
        destroyed = true
        playing = false
        stateMachineRunning = false
        if (target != 0L) Buffers.free(target)
        target = 0L
    }
}
