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

/**
 * The carousel's slides (SessionDataSource kind 26, an R8 holder, cut at the carousel's line):
 * one slide a capture mode, its image scaled to the screen with the mode's label drawn on it.
 */
class CarouselSlides(private val carouselView: UgsvSelectionCarouselView) : Carousel.Adapter {
    override fun count(): Int = carouselView.tabs.size

    override fun populate(view: View, i: Int) {
            val tabs = carouselView.tabs
            if (view is UgsvSelectionView) {
                val viewModel: LiveBroadcastSelectionViewModel? = carouselView.viewModel
                if (viewModel != null) {
                    // Position 0 shows the last tab and every other position the tab before it; with 5
                    // tabs, 0 maps to 4 and 3 maps to 2. There must be at least one tab.
                    val index = if (i == 0) carouselView.tabs.size - 1 else i - 1
                    val icon: Bitmap? = (tabs[index] as CaptureMode).icon
                    // The composed icon is cached on the mode, so the decode and draw below run once
                    // per mode.
                    if (icon != null) {
                        view.setImageBitmap(icon)
                    } else {
                        val mode: CaptureMode = tabs[index] as CaptureMode
                        val targetHeight: Int = viewModel.previewHeight
                        val iconRes = mode.iconRes
                        val decodeResource: Bitmap =
                            BitmapFactory.decodeResource(view.resources, iconRes)
                        val display = Display(view.context)
                        var height = decodeResource.height
                        var width = decodeResource.width
                        val screenWidth = display.widthPixels
                        // Always the smaller over the larger, so the scale is at most 1; e.g. width
                        // 1080 on a 1440 screen gives 0.75.
                        val scaleW: Double = if (width > screenWidth) {
                            screenWidth.toDouble() / width
                        } else {
                            width.toDouble() / screenWidth
                        }
                        val smaller: Double
                        val larger: Double
                        if (height > targetHeight) {
                            smaller = targetHeight.toDouble()
                            larger = height.toDouble()
                        } else {
                            smaller = height.toDouble()
                            larger = targetHeight.toDouble()
                        }
                        var scaleH = smaller / larger
                        var labelX: Float = (16.toDp(view.context) * scaleW).toFloat()
                        val bitmapHeight = decodeResource.height
                        val bitmapWidth = decodeResource.width
                        val currentScreenWidth = display.widthPixels
                        val offsetY: Int
                        // Portrait bitmap: crop to the screen's aspect (width / targetHeight) so the
                        // label lands inside the visible part.
                        if (bitmapHeight > bitmapWidth) {
                            val targetHeightD = targetHeight.toDouble()
                            val screenRatio = currentScreenWidth / targetHeightD
                            val bitmapRatio = decodeResource.width.toDouble() / decodeResource.height
                            if (!(bitmapRatio < screenRatio)) {
                                if (bitmapRatio > screenRatio) {
                                    // Wider than the screen aspect: the visible width is height *
                                    // ratio, centred; e.g. 1500x1600 with ratio 0.75 keeps 1200 and
                                    // crops 150 px per side, which shifts the label right.
                                    width = (decodeResource.height * screenRatio).toInt()
                                    val widthPixels = display.widthPixels
                                    val widthScale: Double = if (width > widthPixels) {
                                        widthPixels.toDouble() / width
                                    } else {
                                        width.toDouble() / widthPixels
                                    }
                                    val cropX = (decodeResource.width - width) / 2
                                    labelX = cropX.toFloat() + (16.toDp(view.context) * widthScale).toFloat()
                                }
                                offsetY = 0
                            } else {
                                // Narrower than the screen aspect: the visible height is cut down and
                                // centred vertically by offsetY.
                                val heightScale = targetHeightD / display.widthPixels
                                height = (decodeResource.width * heightScale).toInt()
                                scaleH = if (height > targetHeight) {
                                    targetHeightD / height
                                } else {
                                    height / targetHeightD
                                }
                                offsetY = (decodeResource.height - height) / 2
                            }
                        } else if (targetHeight >= currentScreenWidth) {
                            offsetY = 0
                        } else {
                            // Landscape or square bitmap on a display wider than the target height:
                            // keep the centred band targetHeight / screenWidth of its height.
                            val heightScale = targetHeight.toDouble() / currentScreenWidth
                            height = (decodeResource.height * heightScale).toInt()
                            offsetY = ((1.0 - heightScale) * decodeResource.height / 2.0).toInt()
                        }
                        // Label is 80% of the visible width and keeps its own aspect ratio.
                        val labelWidth = (width * 0.8f).toInt()
                        val labelRes = mode.labelRes
                        val decodeResource2: Bitmap =
                            BitmapFactory.decodeResource(view.resources, labelRes)
                        val createScaledBitmap: Bitmap = Bitmap.createScaledBitmap(
                            decodeResource2,
                            labelWidth,
                            (labelWidth * (decodeResource2.height.toDouble() / decodeResource2.width)).toInt(),
                            true
                        )
                        val labelMargin: Float = (32.toDp(view.context) * scaleH).toFloat()
                        // Label sits at the bottom of the visible region, a scaled 32 dp margin above
                        // its edge.
                        val labelY: Float = height - (createScaledBitmap.height + labelMargin) + offsetY
                        val createBitmap: Bitmap = Bitmap.createBitmap(
                            decodeResource.width,
                            decodeResource.height,
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(createBitmap)
                        canvas.drawBitmap(decodeResource, 0.0f, 0.0f, null)
                        canvas.drawBitmap(createScaledBitmap, labelX, labelY, null)
                        (tabs[index] as CaptureMode).icon = createBitmap
                        view.setImageBitmap(createBitmap)
                    }
                    // The first bind with nothing selected makes tab 0 the selection and notifies
                    // listeners.
                    if (carouselView.selectedIndex == -1) {
                        carouselView.selectedIndex = 0
                        UgsvSelectionCarouselView.updateIndicators(carouselView) // notifySelectionChanged
                    }
                }
            }
    }

    /** Body in no file (GUESS): the slide shown becomes the selection and the indicators follow. */
    override fun onNewItem(index: Int) {
        carouselView.selectedIndex = index
        UgsvSelectionCarouselView.updateIndicators(carouselView)
    }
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
