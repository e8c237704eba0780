/*
 * Stacks a flash ImageView under a GiftBoxView and drives both. A single background thread polls a
 * ThrottledEventQueue once per second, starting five seconds after construction. Each dequeued
 * item is applied to the box, and its style is published through the volatile currentStyle.
 * explode() starts the box's explosion animator plus a short overshooting bounce, and places the
 * flash using the box's current scaling. The gift list inside boxView is shared between threads,
 * so both methods here that touch it lock on that list first.
 */
package tv.quasalia.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import java.util.ArrayDeque
import java.util.Random
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import tv.quasalia.util.ThreadFactories
import unnamed.AnimatorListenerDispatcher
import unnamed.AnimatorUpdateDispatcher
import unnamed.BoxLevelChangedListener
import unnamed.EventBus2
import unnamed.ExplosionConfig
import unnamed.ExplosionItem
import unnamed.ExplosionListener
import unnamed.ExplosionType
import unnamed.GiftBoxContainerTask
import unnamed.GiftBoxView
import unnamed.LifecycleCallbacks
import unnamed.LifecycleOwner
import unnamed.PositionEvent
import unnamed.ThrottledEventQueue

public class GiftBoxContainer : FrameLayout, LifecycleCallbacks {
    @JvmField
    @Volatile
    public var currentStyle: ExplosionItem = defaultStyle

    @JvmField
    val boxView: GiftBoxView
    @JvmField
    val flashImage: ImageView
    /**
     * The box's scaling captured when explode starts; it sets how far the flash is shifted down.
     */
    @JvmField
    var scaling = 0f
    /**
     * pivotX and pivotY hold half of boxView's width and height, recomputed on each explode and
     * used as the flash pivot.
     */
    @JvmField
    var pivotX = 0f
    @JvmField
    var pivotY = 0f
    @JvmField
    val bounceAnimator: ValueAnimator
    /**
     * This is a var because onAttachedToWindow replaces a shut-down executor with a new one.
     */
    @JvmField
    var scheduler: ScheduledExecutorService

    var skipDraw = false

    /**
     * Set to true by explode so that repeated calls return early while one explosion is in
     * progress.
     */
    @JvmField
    @Volatile
    public var exploding = false
    /**
     * Stamped in microseconds at the start of every tick, even when no eventManager is set.
     */
    @JvmField
    var lastFrameMicros = 0L
    @JvmField
    var lastUpdateTime = 0L

    /**
     * While this is null, each tick only updates lastFrameMicros and then returns.
     */
    var eventManager: ThrottledEventQueue? = null
    var boxResource: ExplosionConfig? = null

    var boxLevelChangedListener: BoxLevelChangedListener? = null
    var explosionListener: ExplosionListener? = null
    @JvmField
    val random = Random()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        boxView = GiftBoxView(context)
        boxView.setContainer(this)

        flashImage = ImageView(context)
        flashImage.setScaleType(ImageView.ScaleType.FIT_CENTER)
        flashImage.setVisibility(View.GONE)
        flashImage.setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY)

        bounceAnimator = ValueAnimator.ofFloat(0f, 1f)
        bounceAnimator.setDuration(240)
        bounceAnimator.setInterpolator(OvershootInterpolator(60f))
        bounceAnimator.addUpdateListener(AnimatorUpdateDispatcher(this, 2))
        bounceAnimator.addListener(AnimatorListenerDispatcher(this, 1))

        // Having one thread means ticks never overlap. The scheduler is shut down in onDestroy when
        // the context registered this view as an observer, and otherwise when the view is detached.
        scheduler = Executors.newSingleThreadScheduledExecutor(ThreadFactories.newThreadFactory("GiftBoxContainer", 1))
        // At a fixed rate, a tick that runs longer than one second is followed immediately by the
        // next one, never by a parallel one.
        scheduler.scheduleAtFixedRate({ tickEvents() }, 5000, 1000, TimeUnit.MILLISECONDS)
        ArrayDeque<Any>()
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)

        setClipChildren(false)
        setClipToPadding(false)

        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Children draw in the order they are added, so adding flashImage first puts it behind
        // boxView.
        addView(flashImage, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
        addView(boxView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
    }

    override fun onCreate(hs: LifecycleOwner) {}
    override fun onStart(hs: LifecycleOwner) {}
    override fun onResume(hs: LifecycleOwner) {}
    override fun onPause(hs: LifecycleOwner) {}
    override fun onStop(hs: LifecycleOwner) {}

    /**
     * shutdown cancels the periodic tick, so no further ticks start; a tick already running still
     * finishes.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (!scheduler.isShutdown) scheduler.shutdown()
    }

    /**
     * After a shutdown, a new executor is built with the same 5000 ms delay and 1000 ms period.
     * This also restarts ticking for a view reattached after onDestroy.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (scheduler.isShutdown) {
            scheduler = Executors.newSingleThreadScheduledExecutor(ThreadFactories.newThreadFactory("GiftBoxContainer", 1))
            scheduler.scheduleAtFixedRate({ tickEvents() }, 5000, 1000, TimeUnit.MILLISECONDS)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // When the context is a LifecycleOwner, detaching does not stop the ticks; only onDestroy
        // does.
        if (context !is LifecycleOwner && !scheduler.isShutdown) scheduler.shutdown()
    }

    // 5초 후에 매 1초마다 eventManager 에서 다음 이벤트를 가져옵니다.
    @Synchronized
    fun tickEvents() {
        // Two cases. With items pending and the box idle, one item is dequeued and applied; while
        // the box is animating, the item waits for a later tick. With nothing pending, a dequeue
        // happens under the manager's own lock and a task is posted to the view.
        lastFrameMicros = System.nanoTime() / 1000
        val manager = eventManager ?: return
        if (manager.pendingCount > 0) {
            if (!boxView.animating) {
                val item = manager.dequeue()
                if (item != null) {
                    val gift = item.item
                    if (gift != null) {
                        // The box is only changed when the item carries a gift, but the listener
                        // and the style are updated either way.
                        boxView.applyItem(gift, item.style)
                    }
                    explosionListener?.onBoxChanged()
                    currentStyle = item.style
                }
                // Also runs when dequeue returned null, so the listener still gets the size for
                // the unchanged style.
                updateExplosionSize()
            }
        } else {
            // Locking on the manager keeps the empty check and the dequeue together against other
            // code that synchronizes on it.
            val item = synchronized(manager) {
                if (manager.pendingCount == 0) {
                    manager.dequeue()
                } else {
                    null
                }
            }
            // A null result keeps the previous style.
            currentStyle = item?.style ?: currentStyle
            post(GiftBoxContainerTask(this, 2))
        }
    }

    fun setGiftObjectPool(giftObjectPool: EventBus2) {
        boxView.setGiftObjectPool(giftObjectPool)
    }

    /**
     * Returns pool copies made while holding the gifts lock, so callers can iterate the result
     * without locking. If no pool is set, the list is empty.
     */
    val activeGifts: ArrayList<PositionEvent>
        get() = synchronized(boxView.gifts) {
            val newEvents = ArrayList<PositionEvent>()
            val pool = boxView.giftObjectPool ?: return newEvents
            for (gift in boxView.gifts) {
                val newGift = pool.copyOf(gift)
                newEvents.add(newGift)
            }
            newEvents
        }

    /**
     * A level of -1 returns the resource's own explosionType. Any other level wraps getLevel's
     * result in a DEFAULT ExplosionType, or returns null when there is no resource or no such
     * level.
     */
    fun findBox(level: Int): ExplosionType? {
        val resource = boxResource ?: return null
        if (level == -1) {
            return resource.explosionType
        }
        val box = resource.getLevel(level) ?: return null
        return ExplosionType(ExplosionType.DEFAULT, null, box)
    }

    fun updateExplosionSize() {
        if (explosionListener != null) {
            // The style is read once, so width and height use the same scale even if the scheduler
            // thread swaps the style mid-call. Example: a 300×200 box at scale 0.5 reports
            // 150×100.
            val style = currentStyle
            val width = boxView.width * style.scale
            val height = boxView.height * style.scale
            explosionListener!!.onExplosionSizeChanged(width, height)
        }
    }

    fun addGiftObject(gift: PositionEvent): PositionEvent? {
        synchronized(boxView.gifts) {
            // The offset x falls in [-0.18, 0.18), y falls in [-0.2, 0.2), and the rotation is a
            // whole number of degrees from 0 to 359.
            gift.offset.x = boxView.random.nextFloat() * 0.36f - 0.18f
            gift.offset.y = boxView.random.nextFloat() * 0.4f - 0.2f
            gift.rotation = boxView.random.nextInt(360)
            boxView.gifts.add(gift)
            // The check runs after the add, so a list that had 19 gifts reaches 20, drops its
            // oldest, and is back at 19. The removed gift is returned to the caller; otherwise the
            // result is null.
            if (boxView.gifts.size >= 20) {
                return boxView.gifts.removeAt(0) as PositionEvent
            }
            return null
        }
    }

    fun explode() {
        // Does nothing while drawing is skipped, while an explosion is already flagged, or while
        // the box is animating.
        if (skipDraw || exploding || boxView.animating) return
        exploding = true
        if (boxView.explosionAnimator.isRunning()) {
            boxView.explosionAnimator.cancel()
        }

        val boxAnimator = boxView.explosionAnimator
        // Integer division on both pivots: a boxWidth of 101 gives a pivot of 50, and a boxHeight
        // of 200 gives 160 (four fifths down).
        boxView.setPivotX((boxView.boxWidth / 2).toFloat())
        boxView.setPivotY((boxView.boxHeight * 4 / 5).toFloat())
        boxAnimator.start()

        // Read after the box animator starts, so this is the box's scaling at the start of the
        // explosion.
        scaling = boxView.getCurrentScaling()
        pivotX = (boxView.width / 2).toFloat()
        pivotY = (boxView.height / 2).toFloat()
        // 이펙트는 폭발하는 박스 보다 아래에 주기 위해("박스"-"이펙트" 순서) own GiftBoxContainer 에서 그립니다
        flashImage.setColorFilter(boxView.getExplosionColor(), PorterDuff.Mode.MULTIPLY)
        flashImage.setPivotX(pivotX)
        flashImage.setPivotY(pivotY)
        // Shifts the flash down by pivotY × 0.6 × (1.1 − scaling). For a height of 400 (pivotY
        // 200): scaling 1.0 gives 12 px and scaling 0.5 gives 72 px.
        flashImage.setTranslationY(pivotY * 0.6f * (1.1f - scaling))
        if (System.nanoTime() % 5 == 0L) {
            boxView.invalidate()
        }
        // Runs for 240 ms with a strong overshoot; the dispatchers attached in the constructor
        // receive its updates and end events.
        bounceAnimator.start()
    }

    /**
     * Returning false lets the framework apply this view's alpha to each child's drawing directly,
     * without an offscreen layer.
     */
    override fun hasOverlappingRendering(): Boolean {
        return false
    }

    companion object {
        @JvmField
        val defaultStyle = ExplosionItem(1, 70, -3342337, -16717057, 0.6f)
    }
}
