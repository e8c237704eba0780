package unnamed

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The app's immersive window helpers (the inset kinds R8 merged into CacheDirectory): they hide the
 * system bars of a window and keep them hidden whenever the view's insets are applied again.
 */
object ImmersiveInsets {
    /** Shared by the helpers below: while set, they skip their work. */
    @JvmField
    var disabled = false

    @JvmField
    var pendingListener: WindowDecorSetup? = null

    /**
     * While disabled, the window setup is stored in pendingListener instead of being applied.
     */
    @JvmStatic
    fun applyWindowInsets(window: Window, view: View) {
        try {
            if (disabled) {
                pendingListener = WindowDecorSetup(window, view, 0)
                return
            }
            // The listener only re-runs on new insets; the merged lazy factory's kind 6 that the first commit passes does nothing more.
            val dependencyFactory: () -> Any? = { Unit }
            ViewCompat2.setOnApplyInsetsListener(view, InsetsListenerAdapter(dependencyFactory))
            val decorFitsSystemWindow = WindowInsetsControllerCompat(window, view)
            decorFitsSystemWindow.hide(1)
            decorFitsSystemWindow.hide(2)
            decorFitsSystemWindow.setSystemBarsBehavior(1)
        } catch (e: Exception) {
            // Any failure is reported and clears the flag, so later calls run again.
            disabled = false
            ErrorReporter.report(e.message)
        }
    }

    /** Checks disabled on its own, so it also stops when called from applyImmersiveMode. */
    @JvmStatic
    fun applyImmersiveFlags(insetsController: WindowInsetsControllerCompat, view: View) {
        try {
            if (disabled) {
                return
            }
            val iArray: () -> Any? = { Unit }
            ViewCompat2.setOnApplyInsetsListener(view, InsetsListenerAdapter(iArray))
            insetsController.hide(1)
            insetsController.hide(2)
            insetsController.setSystemBarsBehavior(2)
        } catch (e: Exception) {
            disabled = false
            ErrorReporter.report(e.message)
        }
    }

    /**
     * Applies the shared flags, then installs the window-specific insets listener, so the flags'
     * own listener does not replace it.
     */
    @JvmStatic
    fun applyImmersiveMode(window: Window, view: View) {
        try {
            if (disabled) {
                return
            }
            val insetsController = WindowInsetsControllerCompat(window, view)
            applyImmersiveFlags(insetsController, view)
            ViewCompat2.setOnApplyInsetsListener(view, InsetsListenerAdapter(WindowDecorSetup(window, view, 1)))
        } catch (e: Exception) {
            disabled = false
            ErrorReporter.report(e.message)
        }
    }
}
