/*
 * A dialog that covers the full screen with a transparent window background and status bar. It can
 * optionally show no dimming and dark status-bar icons for a transparent overlay. A back press and
 * detachment from the window each call onDismissRequest after the default handling.
 */
package tv.quasalia.util.compose

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import androidx.activity.ComponentDialog

/**
 * 全画面で表示するためのComponentDialog
 */
internal class FullScreenComponentDialog(
    private var onDismissRequest: () -> Unit,
    context: Context,
    isTransparentBackground: Boolean
) : ComponentDialog(
    context,
    data.R.style.QuasaLia_TDS_FullScreenComponentDialog
) {

    init {
        val window = window ?: throw IllegalStateException("Dialog has no window")

        // Must come before any content is set, since Android throws when a window feature is
        // requested after content is added.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            window.statusBarColor = Color.TRANSPARENT
        }

        //全画面透過にする場合
        if (isTransparentBackground) {
            // A dim amount of zero leaves whatever is behind the dialog undarkened, so the
            // transparent content appears directly over it.
            window.setDimAmount(0f)
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // The controller may be null, in which case the status-bar icons keep their
                // current appearance.
                window.decorView.windowInsetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }

        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        onDismissRequest()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDismissRequest()
    }

}
