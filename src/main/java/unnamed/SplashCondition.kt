package unnamed

import androidx.core.splashscreen.SplashScreen

/**
 * Keep-on-screen condition of the splash screen: the splash stays until the activity that shows
 * it hands over to the next screen and finishes.
 */
class SplashCondition(val kind: Int) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = true
}
