/*
 * Provides the native-backed DateUtils as the default IDateUtils to Compose, replaceable per
 * composition.
 */
package tv.quasalia.util

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalDateUtils: ProvidableCompositionLocal<IDateUtils> = staticCompositionLocalOf<IDateUtils> { DateUtils }
