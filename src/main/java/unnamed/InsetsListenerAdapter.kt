package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * A window insets listener that runs [onInsets] each time the view's insets are applied (the
 * immersive window helpers pass the setup to run again, or nothing to run) and hands the insets
 * on unchanged.
 */
class InsetsListenerAdapter(private val onInsets: () -> Any?) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        onInsets()
        return insets
    }
}
