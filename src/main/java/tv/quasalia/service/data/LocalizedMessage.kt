package tv.quasalia.service.data

import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * Only ja is required; missing ko or en default to null.
 */
@JsonClass(generateAdapter = true)
data class LocalizedMessage(
    private val ja: String,
    private val ko: String? = null,
    private val en: String? = null
) {
    // Falls back to Japanese when no text exists for the device language
    fun getLocalizedMessage() : String {
        // Read on every call, so a device language change applies without re-parsing.
        val language = Locale.getDefault().language
        return when (language) {
            Locale.KOREAN.language -> ko ?: ja
            Locale.ENGLISH.language -> en ?: ja
            else -> ja
        }
    }
}
