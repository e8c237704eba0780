/*
 * Returns true only when the first configured locale's language is Korean; an empty locale list
 * gives false. The regionalBlock property runs the same check.
 */
package tv.quasalia.util

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale

fun Context.getRegionalBlock(): Boolean {
    val locales = ConfigurationCompat.getLocales(resources.configuration)
    return !locales.isEmpty && locales[0]?.language == Locale.KOREAN.language
}

/** The property form LiveBroadcastActivity2 and LiveSocketHandler read. */
val Context.regionalBlock: Boolean
    @JvmName("regionalBlockOf") get() = getRegionalBlock()
