package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.view.View
import java.util.Random
import org.json.JSONObject
import tv.quasalia.widget.GiftBoxContainer

/**
 * The broadcast screen's gift box (tv.quasalia.widget.GiftBoxContainer) and its queue's events, written from
 * their callers (GiftBoxContainer, ExplosionConfig, ThrottledEventQueue, BundleCallbacks); in no file of the tree.
 */

/** One box look: its level, its resource, its two colours (flash, glow) and its drawn scale. */
class ExplosionItem(
    @JvmField val level: Int,
    @JvmField val resourceId: Int,
    @JvmField val explosionColor: Int,
    @JvmField val glowColor: Int,
    @JvmField val scale: Float,
) {
    /** A box from its gift resource's JSON (GUESS keys: "color", "glow_color", "scale"); a missing resource gives the defaults. */
    constructor(level: Int, resourceId: Int, json: JSONObject?) : this(
        level,
        resourceId,
        json?.optString("color")?.let(::parseColor) ?: Color.WHITE,
        json?.optString("glow_color")?.let(::parseColor) ?: Color.WHITE,
        json?.optDouble("scale", 1.0)?.toFloat() ?: 1.0F,
    )

    private companion object {
        fun parseColor(text: String): Int? = if (text.isEmpty()) null else runCatching { Color.parseColor(text) }.getOrNull()
    }
}

/** One event of the gift box queue: its kind, the box it shows ([item], none for a plain restyle) and its look ([style]). */
class ExplosionType(@JvmField val type: Int, @JvmField val item: ExplosionItem?, @JvmField val style: ExplosionItem) {
    companion object {
        /** A level's box (GiftBoxContainer.findBox); the queue counts these as pending. */
        const val DEFAULT = 0
        const val PRIMARY = DEFAULT
        /** An explosion that turns one box (box_before) into another (box_after). */
        const val PAIR_TYPE = 1
        /** An explosion with one resource. */
        const val SINGLE_TYPE = 2
    }
}

/** Told by ThrottledEventQueue when its count of pending level boxes changes. */
fun interface QueueListener {
    fun onPendingCountChanged(count: Int)
}

/** Told when the box reaches a new level (BundleCallbacks plays the level-up sound). */
fun interface LevelUpListener {
    fun onLevelUp(item: ExplosionItem)
}

typealias BoxLevelChangedListener = LevelUpListener

/**
 * The box itself: the look it shows, the gifts thrown into it (their offsets and rotations) and its explosion
 * animation, which shrinks the box around its pivot and brings it back.
 */
class GiftBoxView(context: Context) : View(context) {
    @JvmField var animating = false
    @JvmField val gifts = ArrayList<PositionEvent>()
    @JvmField var giftObjectPool: EventBus2? = null
    @JvmField val random = Random()
    @JvmField val explosionAnimator: ValueAnimator = ValueAnimator.ofFloat(1.0F, 0.6F, 1.0F).setDuration(400L)
    private var container: GiftBoxContainer? = null
    private var item: ExplosionItem? = null
    private var style: ExplosionItem = GiftBoxContainer.defaultStyle

    init {
        explosionAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            scaleX = value
            scaleY = value
        }
    }

    val boxWidth: Int get() = (width * style.scale).toInt()

    val boxHeight: Int get() = (height * style.scale).toInt()

    fun setContainer(container: GiftBoxContainer) {
        this.container = container
    }

    fun setGiftObjectPool(pool: EventBus2) {
        giftObjectPool = pool
    }

    fun applyItem(item: ExplosionItem, style: ExplosionItem) {
        this.item = item
        this.style = style
        invalidate()
    }

    fun getCurrentScaling(): Float = scaleX

    fun getExplosionColor(): Int = style.explosionColor
}

/** GiftBoxContainer's flash animation: kind 2, the flash grows from the box with the bounce. */
class AnimatorUpdateDispatcher(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val container = target as GiftBoxContainer
        val value = animation.animatedValue as Float
        container.flashImage.visibility = View.VISIBLE
        container.flashImage.scaleX = value
        container.flashImage.scaleY = value
        container.flashImage.alpha = 1.0F - value
    }
}

/** GiftBoxContainer's flash animation's end: kind 1, the flash hides and the box may explode again. */
class AnimatorListenerDispatcher(private val target: Any, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val container = target as GiftBoxContainer
        container.flashImage.visibility = View.GONE
        container.exploding = false
    }
}

/** GiftBoxContainer's UI-thread work: kind 2, an idle tick redraws the box with the current look and size. */
class GiftBoxContainerTask(private val container: GiftBoxContainer, private val kind: Int) : Runnable {
    override fun run() {
        container.updateExplosionSize()
        container.boxView.invalidate()
    }
}
