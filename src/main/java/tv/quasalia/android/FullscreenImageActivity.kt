/*
 * Shows one image full screen. onCreate pushes the top bar below the status bar, hides the system
 * UI, loads the lazily resolved URL into the image view and wires the close button.
 * onWindowFocusChanged hides the system UI again whenever the window regains focus. It also sets
 * the close button's right margin to suit the current orientation.
 */
package tv.quasalia.android

import android.content.res.Configuration
import android.os.Bundle
import tv.quasalia.util.ActivityViewBindingProperty
import tv.quasalia.util.Display
import tv.quasalia.util.setMarginRightPx
import tv.quasalia.util.setupStatusBar
import unnamed.ActivityFullscreenImageBinding
import unnamed.BaseActivity
import unnamed.WindowInsetsUtils as CacheDirectory // CacheDirectory.hideSystemUi (CacheDirectory.kt stays out)
import unnamed.FullscreenImageBindingInflater
import unnamed.ImageLoadCallback
import unnamed.ImageLoader as ImageRequestBuilder
import unnamed.LambdaDispatcher
import unnamed.LazyValue
import unnamed.ViewClickHandler

class FullscreenImageActivity : BaseActivity() {
    /**
     * The binding is created on first access by the delegate, from the given inflater.
     */
    val binding : ActivityFullscreenImageBinding by ActivityViewBindingProperty(FullscreenImageBindingInflater.INSTANCE as (android.view.LayoutInflater) -> ActivityFullscreenImageBinding)

    /**
     * Resolved on first read; the cast to String below throws ClassCastException if the value is
     * not a String.
     */
    private val imageUrl = LazyValue(LambdaDispatcher(this, 14) )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupStatusBar(true, 0, false)
        // Shifts the bar down by exactly the status bar height, so it sits below the status bar
        // instead of under it.
        binding.topBar.translationY = Display.getStatusBarHeight(this).toFloat()

        CacheDirectory.hideSystemUi(window)

        // The request is configured with fit() and centerInside(), so the whole image is scaled
        // into the view's measured size while keeping its aspect ratio. It then loads with a
        // callback.
        val imageLoader = ImageRequestBuilder.getInstance().load(imageUrl.value as String)
        imageLoader.fit() // RequestCreator's deferred flag (package-private), as fit() sets it
        imageLoader.centerInside()
        imageLoader.into(binding.image, ImageLoadCallback(this, 24))

        binding.closeButton.setOnClickListener(ViewClickHandler(this,
            24
        ))
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // System bars can reappear while another window holds focus, so they are hidden again each
        // time focus returns.
        if (hasFocus) {
            CacheDirectory.hideSystemUi(window)
        }
        // Orientations other than portrait and landscape leave the margin as it was.
        when (resources.configuration.orientation) {
            // In portrait no navigation bar sits to the right, so the margin goes back to 0.
            Configuration.ORIENTATION_PORTRAIT -> binding.closeButton.setMarginRightPx(0)
            Configuration.ORIENTATION_LANDSCAPE -> {
                // 横画面の場合、ナビゲーションバーの幅だけ右マージンを置く
                binding.closeButton.setMarginRightPx(
                    Display.getNavigationBarHeight(
                        this
                    )
                )
            }
        }
    }

    companion object
}
