package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

// androidx.activity's edge-to-edge calls under the names the screens use (SmsVerifyActivity,
// OfferWallActivity): the compiled SystemBarStyle constructor, its default dark-mode detector and
// ComponentActivity.enableEdgeToEdge with its default navigation bar style.

/**
 * SystemBarStyle(lightScrim, darkScrim, nightMode, detectDarkMode), the constructor its factories
 * call: nightMode 1 (UiModeManager.MODE_NIGHT_NO) is SystemBarStyle.light, 2 (MODE_NIGHT_YES)
 * SystemBarStyle.dark, else SystemBarStyle.auto with the given detector.
 */
fun BarStyle(lightScrim: Int, darkScrim: Int, nightMode: Int, detectDarkMode: (Resources) -> Boolean): SystemBarStyle =
    when (nightMode) {
        1 -> SystemBarStyle.light(lightScrim, darkScrim)
        2 -> SystemBarStyle.dark(darkScrim)
        else -> SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode)
    }

/** SystemBarStyle's default detector: the configuration is in night mode. */
object SystemBarDetectors {
    @JvmField
    val DEFAULT_DETECTOR: (Resources) -> Boolean =
        { resources -> (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES }
}

/** OfferWallActivity's name for the same detector. */
object BarStyleLambdas {
    @JvmField
    val DEFAULT: (Resources) -> Boolean = SystemBarDetectors.DEFAULT_DETECTOR
}

/** enableEdgeToEdge(activity, statusBarStyle, navigationBarStyle) as compiled: bit 2 of mask keeps the default navigation bar style. */
object EdgeToEdgeHelper {
    @JvmStatic
    fun enable(activity: ComponentActivity, statusBarStyle: SystemBarStyle, mask: Int) = activity.enableEdgeToEdge(statusBarStyle)
}

/** Compose colour values (Color.value bits, as ColorValue holds them) as ARGB ints. */
object ColorConversions {
    @JvmStatic
    fun toArgb(value: Long): Int = Color(value.toULong()).toArgb()
}

/** OfferWallActivity's name for ActivityContent (ComponentActivity.setContent). */
typealias ComposeActivityHelper = ActivityContent
