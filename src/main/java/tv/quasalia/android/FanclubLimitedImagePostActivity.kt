/*
 * Shows a single image full screen with the system bars hidden, plus close, fanclub and image-tap
 * controls whose listeners are told apart by index. The fanclub id, image URL and fanclub name are
 * read lazily from the launch arguments. finishWithResult returns the fanclub id and image URI to
 * the caller, but only when the network is available. onWindowFocusChanged hides the bars again
 * and moves the fanclub button clear of the navigation bar in landscape.
 */
package tv.quasalia.android

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle

import tv.quasalia.util.ActivityViewBindingProperty
import tv.quasalia.util.Display
import tv.quasalia.util.NetworkUtils
import tv.quasalia.util.setMarginRightPx
import tv.quasalia.util.setupStatusBar

import unnamed.ActivityFanclubLimitedImagePostBinding
import unnamed.BaseActivity
import unnamed.FanclubPostArgsReader
import unnamed.FanclubPostClickListener
import unnamed.FinishRetryAction
import unnamed.ImageLoader
import unnamed.LazyValue
import unnamed.WindowInsetsUtils
import unnamed.isCropped
import unnamed.start

class FanclubLimitedImagePostActivity : BaseActivity() {
    val binding: ActivityFanclubLimitedImagePostBinding by ActivityViewBindingProperty(
            ActivityFanclubLimitedImagePostBinding::inflate)

    val fanclubIdLazy = LazyValue(FanclubPostArgsReader(this, 0))

    val imageUrlLazy = LazyValue(FanclubPostArgsReader(this, 1))

    val fanclubNameLazy = LazyValue(FanclubPostArgsReader(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupStatusBar(true, 0, false)
        WindowInsetsUtils.hideSystemBars(window)
        // The URL value is cast to String, so a missing or non-string argument throws here. The
        // request is marked cropped and started before its target view is given.
        ImageLoader.getInstance().load(imageUrlLazy.value as String).let {
            it.isCropped = true
            it.start()
            it
        }.into(binding.imageView, null)
        binding.closeButton.setOnClickListener(FanclubPostClickListener(this, 0))
        binding.fanclubButton.setOnClickListener(FanclubPostClickListener(this, 1))
        binding.imageView.setOnClickListener(FanclubPostClickListener(this, 2))
    }

    fun finishWithResult(fanclubId: Int, imageUri: String?) {
        // With no network, the error dialog offers a retry action that carries the same id and
        // URI, and the method returns without setting any result.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showErrorDialog(
                getString(R.string.common_message_error_network),
                FinishRetryAction(this, fanclubId, imageUri, 0),
                null,
                null
            )
            return
        }
        // An id of -1 produces neither a result nor a finish, so the activity stays open.
        if (fanclubId != -1) {
            val resultIntent = Intent()
            resultIntent.putExtra("fanclub_id", fanclubId)
            resultIntent.putExtra("image_uri", imageUri)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            WindowInsetsUtils.hideSystemBars(window)
        }
        // In landscape the right margin equals the navigation bar height, and portrait resets it
        // to 0. Any other orientation value leaves the margin as it was.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.fanclubButton.setMarginRightPx(Display.getNavigationBarHeight(this@FanclubLimitedImagePostActivity))
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                binding.fanclubButton.setMarginRightPx(0)
            }
        }
    }

    companion object {
    }
}
