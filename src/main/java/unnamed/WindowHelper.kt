package unnamed

import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** Edge-to-edge windows: content drawn behind the system bars. */
object WindowHelper {
    /** The window's decor no longer fits the system windows, so content may draw behind the bars. */
    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /**
     * Edge to edge, with the content view padded by the system bar and cutout insets so that
     * nothing sits under a bar.
     */
    @JvmStatic
    fun applyEdgeToEdge(window: Window) {
        setDecorFitsSystemWindows(window)
        val content = window.decorView.findViewById<View?>(android.R.id.content) ?: return
        ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }
    }
}
