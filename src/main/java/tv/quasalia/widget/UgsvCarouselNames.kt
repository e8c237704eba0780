package tv.quasalia.widget

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.helper.widget.Carousel
import androidx.constraintlayout.motion.widget.MotionLayout
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import tv.quasalia.util.Display
import tv.quasalia.util.toDp
import unnamed.CaptureMode
import unnamed.LiveBroadcastSelectionViewModel

/**
 * fragment_editor_selection_ugsv's views as UgsvSelectionCarouselView hands them in (R8 merged this
 * binding into LayoutBinding2, whose other layouts pull in unrelated views). contentView is the
 * MotionLayout the auto-slide runs (DispatchRunnable10 kind 14 reads it under that name).
 */
class UgsvCarouselBinding(
    @JvmField val root: FrameLayout,
    @JvmField val carousel: Carousel,
    @JvmField val imageViewIndicatorCollabo: ImageView,
    @JvmField val imageViewIndicatorPip: ImageView,
    @JvmField val imageViewIndicatorPhotocucut: ImageView,
    @JvmField val imageViewIndicatorPhotomotion: ImageView,
    @JvmField val imageViewFrame: UgsvSelectionView,
    @JvmField val contentView: MotionLayout,
)

/** The slide image of a capture mode: UgsvSelectionActivity's name for CaptureMode.iconRes. */
var CaptureMode.imageRes: Int
    get() = iconRes
    set(value) {
        iconRes = value
    }

/** The auto-slide (DispatchRunnable10 kind 14): run the carousel's transition, again in 2 s. */
class CarouselAutoSlide(private val carouselView: UgsvSelectionCarouselView) : Runnable {
    override fun run() {
        val motion = carouselView.binding.contentView
        motion.setTransition(2131362638)
        motion.transitionToEnd() // the obfuscated call; GUESS: run the transition to its end
        carouselView.scrollHandler.postDelayed(this, 2000L)
        carouselView.isAutoScrolling = true
    }
}

/** The slide frame's swipe (PaintCallback: in no file, GUESS): a fling moves the carousel one slide. */
class CarouselSwipe(private val carouselView: UgsvSelectionCarouselView) : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val carousel = carouselView.binding.carousel
        val next = if (velocityX < 0) carousel.currentIndex + 1 else carousel.currentIndex - 1
        carousel.transitionToIndex(Math.floorMod(next, carouselView.tabs.size), 300)
        return true
    }
}

/** The label drawn on a slide: GUESS, the mode's second drawable. */
val CaptureMode.labelRes: Int
    get() = secondaryIconRes
