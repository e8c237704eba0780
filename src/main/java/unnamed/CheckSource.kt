package unnamed

import androidx.core.splashscreen.SplashScreen

/**
 * A splash screen keep-on-screen condition (androidx SplashScreen.KeepOnScreenCondition) under the
 * name and member its implementers use.
 */
interface CheckSource : SplashScreen.KeepOnScreenCondition {
    fun isChecked(): Boolean

    override fun shouldKeepOnScreen(): Boolean = isChecked()
}
