/*
 * Runs a particle simulation for gift sprites on one dedicated scheduled thread. Each frame moves,
 * fades and bounces the sprites, then reports bounces, removals and the end of the frame to a
 * listener. New sprites enter through addGift into a concurrent queue that step drains under lock,
 * so only the executor thread changes the gifts list. While the list is empty the thread re-polls
 * every 100 ms; a non-empty frame schedules nothing itself and relies on requestStep or the 500 ms
 * stale tick. ON_DESTROY shuts the thread down, after which addGift drops its input.
 */
package tv.quasalia.widget.gift

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import android.graphics.Bitmap
import tv.quasalia.util.ThreadFactories
import java.util.ArrayList
import java.util.Collections
import java.util.Random
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class PhysicsController(owner: LifecycleOwner) : LifecycleObserver {

    /**
     * Every callback is invoked from step, which only ever runs on the executor thread.
     */
    interface PhysicsListener {
        fun onGiftRemoved(gift: GiftSprite)

        fun onGiftBounced(gift: GiftSprite)

        fun onFrameEnd()
    }

    /**
     * Guards only the isRunning check-and-set and the queue drain; the update loop runs outside
     * it.
     */
    val lock = Any()
    val gifts: MutableList<GiftSprite>

    private val addQueue = ConcurrentLinkedQueue<GiftSprite>()
    @JvmField var listener: PhysicsListener? = null
    private val gravity = Vector3()
    var executor: ScheduledExecutorService? = null
    /**
     * Reused from frame to frame to collect the positions of expired gifts, and cleared after each
     * frame.
     */
    private var removedIndices: MutableList<Int>? = null
    /**
     * Milliseconds; step measures frameDelta from it and tickStale compares against it.
     */
    private var lastStepTime = System.nanoTime() / 1000000
    /**
     * Length of the last frame in ms; every per-frame update divides it by 1000 to work in
     * seconds.
     */
    private var frameDelta = 30f
    private var floorY = 0f

    @Volatile
    var isRunning = false

    init {
        this.gifts = Collections.synchronizedList(mutableListOf<GiftSprite>())

        owner.lifecycle.addObserver(this)

        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor(ThreadFactories.newThreadFactory("PhysicsController", Thread.MAX_PRIORITY))
        }
        scheduleStep(100)

        // Watchdog: starting after 3 s, it checks every 500 ms and forces a frame if none has run
        // for over half a second.
        executor?.scheduleAtFixedRate({ tickStale() }, 3000, 500, TimeUnit.MILLISECONDS)
    }

    private fun tickStale() {
        val timeNow = System.nanoTime() / 1000000
        if (timeNow - lastStepTime > 1000 / 2) {
            step()
        }
    }

    private fun scheduleStep(time: Long) {
        executor?.schedule(Runnable { step() }, time, TimeUnit.MILLISECONDS)
    }

    fun requestStep() {
        scheduleStep(0L)
    }


    private fun step(): Boolean {
        synchronized(lock) {
            // Re-entry guard, so a step that starts while another is still running returns at
            // once.
            if (isRunning) return false
            isRunning = true

            // Drain gifts to add into the thread's pool
            for (gift in addQueue) {
                gifts.add(gift)
            }
            addQueue.clear()
        }

        if (removedIndices == null) {
            removedIndices = ArrayList<Int>()
        }


        val timeNow = System.nanoTime() / 1000000
        val elapsed = timeNow - lastStepTime
        frameDelta = elapsed.toFloat()
        lastStepTime = timeNow

        if (gifts.size == 0) {
            synchronized(lock) {
                isRunning = false
            }

            scheduleStep(100)
            return false
        }

        // Expired positions are collected in ascending order and removed only after the loop, so
        // the iteration is not disturbed.
        var i = 0
        for (gift in gifts) {
            if (!updateGift(gift)) {
                removedIndices?.add(i)
            }
            i++
        }
        removedIndices?.let { indices ->
            for (ii in 0 until indices.size) {
                // Each earlier removal shifts later items down by one, hence the offset; indices
                // [1, 3] remove positions 1 and then 2.
                val removed = gifts.removeAt(indices[ii] - ii)

                // A visible sprite that expires before ever landing still gets one bounce
                // callback.
                if (removed.canBounce && !removed.isBounced && removed.opacity != 0f) {
                    listener?.onGiftBounced(removed)
                }

                listener?.onGiftRemoved(removed)
            }
        }
        removedIndices?.clear()


        isRunning = false

        listener?.onFrameEnd()

        return true
    }

    fun addGift(gift: GiftSprite) {
        if (executor == null || executor!!.isShutdown) {
            return
        }

        // The queue add runs as a task on the single executor thread, so it cannot interleave with
        // a running step.
        executor?.submit(Runnable { addQueue.add(gift) })
    }



    /**
     * Returns false once life runs out, which marks the gift for removal. The built-in chain runs
     * in order so that the floor check sees the position already moved this frame.
     */
    private fun updateGift(gift: GiftSprite): Boolean {
        val doneAging = ageGift(gift)
        if (doneAging) {
            val b = gift.behavior

            if (b != null) {
                b.update(gift)

                if (!gift.isBounced && b.shouldBounce(gift.life)) {
                    gift.isBounced = true

                    if (listener != null && gift.opacity != 0f) {
                        listener?.onGiftBounced(gift)
                    }
                }
            } else {
                applyVelocity(gift)
                applyGravity(gift)
                applySpin(gift)
                bounceOnFloor(gift)
                updateScale(gift)
                updateOpacity(gift)
            }
        }

        return doneAging
    }

    private fun ageGift(gift: GiftSprite): Boolean {
        // Life is in seconds; a 30 ms frame takes 0.03 off.
        gift.life -= frameDelta / 1000
        return gift.life > 0
    }

    private fun applyVelocity(gift: GiftSprite) {
        gift.position.add(gift.velocity.integrate(gravity, frameDelta / 1000))
    }

    private fun applyGravity(gift: GiftSprite) {
        // Gravity scales with opacity, so fading sprites fall more slowly.
        gift.velocity.y -= gift.opacity * 18f * frameDelta / 1000
    }
    private fun applySpin(gift: GiftSprite) {
        gift.rotation += gift.spin * frameDelta / 1000
    }

    private fun updateScale(gift: GiftSprite) {
        // Negative depth enlarges the sprite: z = -2 gives a scale of 1.5.
        gift.scale = 1 - gift.position.z * 0.25f
    }

    private fun updateOpacity(gift: GiftSprite) {
        // Stays fully opaque until half a second of life remains, then fades linearly to zero;
        // life 0.25 gives 0.5.
        gift.opacity = min(gift.life * 2, 1.0f)
    }

    private fun bounceOnFloor(gift: GiftSprite) {
        if (!gift.canBounce) {
            return
        }

        // Only downward motion below the floor bounces, so a sprite that is already rebounding is
        // not flipped again.
        if (gift.position.y < floorY && gift.velocity.y < 0) {

            // Keeps 30% of the vertical speed: -3 becomes 0.9, which the check below then zeroes.
            gift.velocity.y = gift.velocity.y * -0.3f
            gift.velocity.x = gift.velocity.x * 0.2f
            gift.position.y = floorY
            gift.spin *= 0.2f

            if (!gift.isBounced) {
                gift.isBounced = true

                if (gift.opacity != 0f) {
                    listener?.onGiftBounced(gift)
                }
            }

            if (abs(gift.velocity.y) < 1f) {
                gift.velocity.y = 0f
                gift.velocity.x = 0f
                gift.spin = 0f
            }
        }

        // Depth is clamped at 0 only for sprites that can bounce, since the others returned above.
        if (gift.position.z > 0) {
            gift.position.z = 0f
        }
    }

    fun setListener(listener: PhysicsListener) {
        this.listener = listener
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleDestroy() {
        // shutdownNow drops pending frames and queued adds, and addGift returns early from then
        // on.
        if (executor != null && !executor!!.isShutdown) {
            executor?.shutdownNow()
        }
    }

    fun spawnBurst(wall: List<GiftSprite>?) {
        var wall = wall
        if (wall == null || wall.isEmpty()) return

        // A burst has at least 20 sprites. A shorter wall is resampled up to 20; a longer one is
        // used whole, and the caller's own sprites are reset in place.
        var spriteCount = 20

        if (wall.size < spriteCount) {
            wall = sampleGifts(spriteCount, wall)
        } else {
            spriteCount = wall.size
        }

        // Dividing by n spaces the gifts evenly around the full circle; 20 gifts are spaced 18°
        // apart.
        val angleStep = 360f / spriteCount

        var angle: Float
        var spinOffset = 10f

        var style = 0
        val rand = Random()
        for (i in 0 until spriteCount) {
            angle = i * angleStep

            // convert to radians and invert y axis
            val radians = Math.toRadians((360 - angle).toDouble()).toFloat()

            // About 60% of gifts switch style from the previous one, which changes the launch
            // speed between 8 and 12.
            if (rand.nextFloat() < 0.6) {
                style = if (style == 0) 1 else 0
            }

            val div = if (style == 0) 8f else 12f

            val gift = wall[i]
            gift.behavior = null
            // Points each sprite outward along its launch direction, jittered by up to spinOffset
            // degrees either way.
            gift.rotation = 270 - angle - spinOffset + rand.nextFloat() * spinOffset * 2

            gift.velocity = Vector3(0f, 0f, 3f)
            // For an angle of 90 the radians are those of 270°, so the sine is -1 and velocity.y
            // becomes -div.
            gift.velocity.y = (div * sin(radians.toDouble())).toFloat()
            gift.velocity.x = (div * cos(radians.toDouble())).toFloat()
            // Depth speed is negative, between 1 and 1.5 times div.
            gift.velocity.z = -div * (1 + rand.nextFloat() * 0.5f)

            gift.tilt = 0f
            gift.isActive = false
            gift.life = 2f

            // Spin is in degrees per second, uniform in [-360, 360).
            gift.spin = rand.nextFloat() * 720f - 360f
            addGift(gift)
        }
    }

    /**
     * Picks bitmaps with replacement, so the same image can appear more than once.
     */
    private fun sampleGifts(spriteCount: Int, wall: List<GiftSprite>): List<GiftSprite> {
        val set = ArrayList<GiftSprite>()
        val rand = Random()
        for (i in 0 until spriteCount) {
            val gift = GiftSprite()
            gift.sprite = wall[rand.nextInt(wall.size)].sprite
            set.add(gift)
        }

        return set
    }

    private var primaryPool: MutableList<GiftBehaviorFactory.BuiltSprite>? = null
    private var secondaryPool: MutableList<GiftBehaviorFactory.BuiltSprite>? = null

    /**
     * Builds 50 behaviors for each style; obtainGift picks among them at random.
     */
    fun initPools() {
        val factory = GiftBehaviorFactory()

        primaryPool = mutableListOf<GiftBehaviorFactory.BuiltSprite>()
        secondaryPool = mutableListOf<GiftBehaviorFactory.BuiltSprite>()

        for (i in 0..49) {
            primaryPool?.add(factory.build(GiftSprite.configure(GiftSprite(), null, true), 800))
            secondaryPool?.add(factory.build(GiftSprite.configure(GiftSprite(), null, false), 800))
        }
    }

    fun obtainGift(sprite: Bitmap, isPrimaryStyle: Boolean): GiftSprite {

        if (primaryPool == null || secondaryPool == null) {
            initPools()
        }

        val gift = GiftSprite()
        gift.sprite = sprite
        // Gives 2.4 seconds of life.
        gift.life = 0.8f * 3f
        val rand = Random()
        // Pool entries are assigned by reference, so several gifts can share one behavior object.
        gift.behavior = if (isPrimaryStyle) primaryPool?.get(rand.nextInt(primaryPool?.size ?: 0)) else secondaryPool?.get(rand.nextInt(secondaryPool?.size ?: 0))

        return gift
    }

    companion object

}
