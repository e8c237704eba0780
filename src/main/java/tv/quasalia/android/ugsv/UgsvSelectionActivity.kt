/*
 * Runs the start screen of the movie maker. onCreate inflates the layout by hand and checks for
 * each required view before building the binding. It then checks the Tencent UGC license and
 * setup, recording any failure in licenseFailed, and sends button clicks through a
 * UgsvSelectionDispatcher that is also the view model's listener. It sizes the carousel preview
 * and library area from the window's aspect ratio. Carousel auto-scroll stops in onPause and
 * restarts in onResume. requestPermissionsSafely shows a message instead of asking for permissions
 * once the license has failed.
 */
package tv.quasalia.android.ugsv

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.ugc.UGCLicenseChecker

import io.repro.android.Repro

import tv.quasalia.android.R
import tv.quasalia.util.Display
import tv.quasalia.util.SetupTencentUtil
import tv.quasalia.util.setHeightPx
import tv.quasalia.util.setMarginTopPx
import tv.quasalia.util.setWidthPx
import tv.quasalia.util.setupStatusBar
import tv.quasalia.util.toDp
import tv.quasalia.widget.UgsvSelectionCarouselView
import tv.quasalia.widget.imageRes

import unnamed.BeautyPanelState
import unnamed.ErrorReporter
import unnamed.ErrorHelper as ExceptionHelper
import unnamed.HomeCallbacks
import unnamed.LazyValue
import unnamed.PermissionGrantedCallback
import unnamed.PermissionHelper
import unnamed.PermissionResultHandler
import unnamed.SelectionDialogCallback
import androidx.lifecycle.ViewModelProvider
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.UgsvLicenseCallback
import unnamed.UgsvSelectionAction
import unnamed.UgsvSelectionBinding
import unnamed.UgsvSelectionDispatcher
import unnamed.UgsvSelectionViewModel
import unnamed.ExhaustiveWhen as UnreachableBranch
import unnamed.ViewLookup
import androidx.window.layout.WindowMetricsCalculator

class UgsvSelectionActivity : HomeCallbacks() {

    /**
     * ViewModelProvider ties the instance to this activity, so it outlives configuration changes.
     * It is only created on first access.
     */
    val viewModelLazy = LazyValue { ViewModelProvider(this)[UgsvSelectionViewModel::class.java] } // UgsvSelectionAction kind 0
    lateinit var binding: UgsvSelectionBinding
    /**
     * Set when UGCLicenseChecker reports no simple-function support or when Tencent setup fails.
     * requestPermissionsSafely reads it.
     */
    @JvmField var licenseFailed = false
    /**
     * Stays -1 until the first onResume. isClickTooFast measures elapsed time from this value.
     */
    var lastClickTime = -1L
    /**
     * Registered as a field initializer, so it runs during construction, before the activity is
     * started, as registerForActivityResult requires.
     */
    @JvmField val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            UgsvLicenseCallback(this)
        )

    val viewModel: UgsvSelectionViewModel
        get() = viewModelLazy.value as UgsvSelectionViewModel

    /**
     * Returns true only when the device reports FEATURE_CAMERA_ANY and CameraManager lists at
     * least one camera id. Either check alone is not enough.
     */
    fun hasCamera(): Boolean {
        val cameraManager = getSystemService("camera") as CameraManager
        val list = cameraManager.cameraIdList
        val isEmpty = list.isEmpty()
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) && !isEmpty
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val inflater = layoutInflater
        val root = inflater.inflate(
            R.layout.activity_ugsv_selection,
            null,
            false
        )

        val id1 = R.id.nextButton
        // All seven lookups follow this pattern. A missing view goes to
        // ExceptionHelper.throwNullPointer with the resource name, and onCreate returns before the
        // binding is built.
        val next = ViewLookup.findChild(id1, root) as TextView?
            ?: return ExceptionHelper.throwNullPointer("Missing required view with ID: " + root.resources.getResourceName(id1))

        val id2 = R.id.back
        val backButton = ViewLookup.findChild(id2, root) as ImageView?
            ?: return ExceptionHelper.throwNullPointer("Missing required view with ID: " + root.resources.getResourceName(id2))

        val id3 = R.id.cameraTipText
        val cameraTip = ViewLookup.findChild(id3, root) as TextView?
            ?: return ExceptionHelper.throwNullPointer("Missing required view with ID: " + root.resources.getResourceName(id3))

        val id4 = R.id.libraryButton
        val libraryButton = ViewLookup.findChild(id4, root) as TextView?
            ?: return ExceptionHelper.throwNullPointer("Missing required view with ID: " + root.resources.getResourceName(id4))

        val id5 = R.id.library
        val libraryContainer = ViewLookup.findChild(id5, root) as ConstraintLayout?
            ?: return ExceptionHelper.throwNullPointer("Missing required view with ID: " + root.resources.getResourceName(id5))

        val id6 = R.id.sliderPreviewView
        val preview = ViewLookup.findChild(id6, root) as UgsvSelectionCarouselView?
            ?: return ExceptionHelper.throwNullPointer("Missing required view with ID: " + root.resources.getResourceName(id6))

        val id7 = R.id.skipButton
        val skip = ViewLookup.findChild(id7, root) as TextView?
            ?: return ExceptionHelper.throwNullPointer("Missing required view with ID: " + root.resources.getResourceName(id7))

        // binding is lateinit, so onPause and onResume depend on onCreate having reached this
        // point.
        binding = UgsvSelectionBinding(
            (root as ConstraintLayout),
            next,
            backButton,
            cameraTip,
            libraryButton,
            libraryContainer,
            preview,
            skip
        )
        setContentView(binding.root)

        // Tracked only on a fresh start, not when the activity is recreated from saved state.
        if (bundle == null) {
            Repro.track("【画面】ムービー投稿選択画面", emptyMap())
        }

        setupStatusBar(true, 0, false)

        // A later setup failure can turn this to true, but a successful setup never turns it back
        // to false.
        licenseFailed = !UGCLicenseChecker.isSimpleFunctionSupport()

        // On success, BeautyPanelState receives the application context before setup. On failure,
        // the error is reported and a generic message is shown with SelectionDialogCallback index
        // 1.
        if (SetupTencentUtil.setupIfNeeded(this)) {
            BeautyPanelState.appContext = applicationContext
            BeautyPanelState.setup(UgsvLicenseCallback(this))
        } else {
            licenseFailed = true
            val err = SetupTencentUtil.getLastErrorInfo()
            // If there is no last error info, both the message and the error passed to
            // ErrorReporter are null.
            var errorMessage: String? = null
            if (err != null) {
                errorMessage = err.message
            }
            ErrorReporter.report(errorMessage, err)
            val errText = getString(R.string.error_generic)
            showMessage(errText, SelectionDialogCallback(this, 1))
        }

        val dispatcher = UgsvSelectionDispatcher(this)
        viewModel.listener = dispatcher

        // Click kinds of UgsvSelectionAction: their bodies are in no file (GUESS: each opens its permission request).
        binding.nextButton.setOnClickListener { dispatcher.requestFor(binding.sliderPreviewView.selectedTab) }
        binding.cameraTipText.setOnClickListener { dispatcher.requestCameraAndAudio() }
        binding.skipButton.setOnClickListener { dispatcher.requestCameraAndAudio() }
        binding.libraryButton.setOnClickListener { dispatcher.requestVideoMediaPermissions() }
        binding.backButton.setOnClickListener { finish() }

        val statusBarHeight = Display.getStatusBarHeight(this)
        // Moves the back button down by the status bar height.
        binding.backButton.setMarginTopPx(statusBarHeight)

        val display = Display(this)
        // Bounds come from androidx.window's calculator, which picks the running API level's way.
        val bounds = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds
        // Width divided by height. For example, 1080x1920 gives 0.5625, which takes the first
        // branch. 1080x2220 gives exactly the threshold, which is not greater, so it takes the
        // second branch.
        val ratio = bounds.width().toDouble() / bounds.height().toDouble()
        // The value from toDp of 292 is then used as a pixel size for the library area.
        val thumbnailHeightPixels = 292.toDp(this)

        // Example: a 2000 px display height, an 80 px status bar and a thumbnail size of 876 give
        // 2000 + 80 - 876 = 1204.
        viewModel.previewHeight = display.heightPixels + statusBarHeight - thumbnailHeightPixels

        // Screens wider than 18:37
        if (ratio > 0.4864864864864865) {
            val currentHeight = viewModel.previewHeight
            val widthPixels = display.widthPixels
            // Caps the preview to a square the width of the display. With a width of 1080 and a
            // height of 1204, the carousel becomes 1080x1080 and previewHeight becomes 1080.
            if (currentHeight >= widthPixels) {
                binding.sliderPreviewView.setWidthPx(widthPixels)
                binding.sliderPreviewView.setHeightPx(display.widthPixels)
                viewModel.previewHeight = display.widthPixels
            }
            // On wide screens the library area gets only a minimum height, so it can grow. Narrow
            // screens get a fixed height plus alternate slide images.
            binding.libraryContainer.setMinHeight(thumbnailHeightPixels)
        } else {
            binding.libraryContainer.setHeightPx(thumbnailHeightPixels)
            val slider = binding.sliderPreviewView
            // Each slide's image is chosen by its ordinal. Any ordinal above 3 calls
            // UnreachableBranch.fail and returns, which skips the view model hookup and
            // auto-scroll below.
            for (type in slider.slides) {
                val ordinal = type.ordinal
                when (ordinal) {
                    0 -> type.imageRes = R.drawable.movie_upload_preview_primary
                    1 -> type.imageRes = R.drawable.movie_upload_preview_secondary
                    2 -> type.imageRes = R.drawable.movie_upload_preview_third
                    3 -> type.imageRes = R.drawable.movie_upload_preview_fourth
                    else -> {
                        UnreachableBranch.fail()
                        return
                    }
                }
            }
        }

        // The carousel receives the view model, which holds the previewHeight computed above.
        binding.sliderPreviewView.setUgsvSelectionViewModel(viewModel)
        binding.sliderPreviewView.startAutoScroll()
    }

    override fun onPause() {
        super.onPause()
        val slider = binding.sliderPreviewView
        // The scroll is stopped and the flag cleared only when a runnable exists. With a null
        // runnable, isAutoScrolling stays true.
        if (slider.isAutoScrolling) {
            val runnable = slider.autoScrollRunnable
            if (runnable != null) {
                slider.scrollHandler.removeCallbacks(runnable)
                slider.isAutoScrolling = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val now = System.currentTimeMillis()
        // Resetting the timestamp here makes isClickTooFast return true for 500 ms after each
        // resume.
        lastClickTime = now
        binding.sliderPreviewView.startAutoScroll()
    }

    companion object {
        const val DEFAULT_STATE = 0

        /** The movie maker's start screen, which the hub's create menu opens. */
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, UgsvSelectionActivity::class.java)

        @JvmStatic
        fun isClickTooFast(activity: UgsvSelectionActivity): Boolean {
            // Example: with lastClickTime at 10000 and the current time at 10300, the 300 ms
            // difference is under 500, so the result is true.
            return System.currentTimeMillis() - activity.lastClickTime < 500L
        }
    }

    fun requestPermissionsSafely(permissions: Array<String>, callback: PermissionGrantedCallback) {
        // When the license failed, only a message is shown and the callback is never invoked.
        // Otherwise PermissionHelper gets a handler holding request code 24, the callback, the
        // permissions and this activity.
        if (licenseFailed) {
            val text = getString(2131952123)
            showMessage(text, null)
        } else {
            PermissionHelper.requestPermissions(this, permissions, PermissionResultHandler(24, callback, permissions, this))
        }
    }
}
