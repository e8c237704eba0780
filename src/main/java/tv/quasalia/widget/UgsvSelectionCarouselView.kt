/*
 * Carousel of four capture modes with a row of indicator dots, one per mode, that tint the
 * selected mode in one color and the rest in another. The init block inflates the layout, checks
 * that each required child exists and builds the binding, then attaches the carousel adapter and
 * routes touches on the frame to a gesture detector. Automatic sliding goes through a main-looper
 * handler: scheduleAutoSlide posts the runnable once and marks it pending until isAutoScrolling is
 * set to false. updateIndicators reads selectedIndex, so it has to run after the index changes.
 */
package tv.quasalia.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.helper.widget.Carousel
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.Guideline
import tv.quasalia.R
import tv.quasalia.util.setImageTint
import unnamed.CaptureMode
import android.view.GestureDetector
import android.view.MotionEvent
import tv.quasalia.widget.UgsvCarouselBinding as LayoutBinding2
import unnamed.SessionDataSource
import unnamed.UgsvSelectionViewModel
import unnamed.ViewFinder

class UgsvSelectionCarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs) {
    val binding: LayoutBinding2
    /**
     * Mode order; the indicators list below follows it index for index.
     */
    val tabs = listOf(CaptureMode.CAMERA, CaptureMode.COLLABO, CaptureMode.IMPORT, CaptureMode.PHOTO_MOTION)
    private val indicators: List<ImageView>
    private val selectedColor: Int
    private val unselectedColor: Int
    private val handler: Handler
    /**
     * -1 means no mode is selected: updateIndicators then tints every dot unselected and
     * selectedTab returns null.
     */
    var selectedIndex = -1
    var viewModel: UgsvSelectionViewModel? = null
    val touchHandler = GestureDetector(context, CarouselSwipe(this)) // PaintController(PaintCallback): the swipe body is in no file (GUESS)
    val autoScrollRunnable: Runnable
    /**
     * Guards against posting the runnable twice; nothing in this class clears it except the
     * isAutoScrolling setter.
     */
    private var updatePending = false

    init {
        // Inflated without attaching, so the call returns the layout's own root, which is cast to
        // FrameLayout for the binding and then added by hand.
        val view: View = LayoutInflater.from(context).inflate(R.layout.fragment_editor_selection_ugsv, this, false)
        addView(view)
        // Looks up a child of the inflated layout and fails with the resource name of a missing one
        fun requireChild(id: Int): View =
            ViewFinder.findChildViewById(id, view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val carousel = requireChild(R.id.carousel) as Carousel
        // Some lookups discard their result and only confirm that the child exists, failing early
        // with its resource name.
        requireChild(R.id.layouIndicator) as LinearLayout
        val imageViewIndicatorCollabo = requireChild(R.id.imageViewIndicatorCollabo) as ImageView
        val imageViewIndicatorPip = requireChild(R.id.imageViewIndicatorPip) as ImageView
        val imageViewIndicatorPhotocucut = requireChild(R.id.imageViewIndicatorPhotocucut) as ImageView
        val imageViewIndicatorPhotomotion = requireChild(R.id.imageViewIndicatorPhotomotion) as ImageView
        requireChild(R.id.guidelineEnd) as Guideline
        requireChild(R.id.guidelineStart) as Guideline
        requireChild(R.id.imageViewPipItem) as UgsvSelectionView
        val imageViewFrame = requireChild(R.id.imageViewFrame) as UgsvSelectionView
        val motion = requireChild(R.id.motion) as MotionLayout
        requireChild(R.id.imageViewPipBackground) as UgsvSelectionView
        binding = LayoutBinding2(view as FrameLayout, carousel, imageViewIndicatorCollabo, imageViewIndicatorPip,
                imageViewIndicatorPhotocucut, imageViewIndicatorPhotomotion,
                imageViewFrame, motion)
        indicators = listOf(imageViewIndicatorCollabo, imageViewIndicatorPip,
                imageViewIndicatorPhotocucut, imageViewIndicatorPhotomotion)
        selectedColor = resources.getColor(R.color.colour_fff848, null)
        unselectedColor = resources.getColor(R.color.colour_4d4d4d, null)
        handler = Handler(Looper.getMainLooper())
        autoScrollRunnable = CarouselAutoSlide(this) // DispatchRunnable10 kind 14
        carousel.setAdapter(SessionDataSource(this, 26))
        // Returns true so the frame consumes every touch sequence and the detector sees the whole
        // gesture.
        imageViewFrame.setOnTouchListener { _, event -> touchHandler.onTouchEvent(event); true } // TouchDispatcher2 kind 10
    }

    fun scheduleAutoSlide() {
        if (!updatePending) {
            autoScrollRunnable?.let {
                // Slides after 2000 ms; further calls do nothing while a slide is pending.
                handler.postDelayed(it, 2000)
                updatePending = true
            }
        }
    }

    fun setUgsvSelectionViewModel(ugsvSelectionViewModel: UgsvSelectionViewModel) {
        viewModel = ugsvSelectionViewModel
    }

    /** The screen's names for this view's parts (UgsvSelectionActivity is written against another version of it). */
    val slides get() = tabs
    val scrollHandler get() = handler
    var isAutoScrolling
        get() = updatePending
        set(value) {
            updatePending = value
        }
    /**
     * Null when selectedIndex is -1 or otherwise outside the four tabs.
     */
    val selectedTab get() = tabs.getOrNull(selectedIndex)

    fun startAutoScroll() = scheduleAutoSlide()

    companion object {
        @JvmStatic
        fun updateIndicators(viewHolder: UgsvSelectionCarouselView) {
            // Example: with selectedIndex 2 the third dot gets selectedColor and dots 0, 1 and 3
            // get unselectedColor.
            var i = 0
            val length = viewHolder.tabs.size
            while (i < length) {
                if (i == viewHolder.selectedIndex) {
                    viewHolder.indicators[i].setImageTint(viewHolder.selectedColor)
                } else {
                    viewHolder.indicators[i].setImageTint(viewHolder.unselectedColor)
                }
                i++
            }
        }
    }
}
