/*
 * Delays turning text into a String until a Context is available. Each subclass resolves its text
 * in getString from a literal, a resource, a formatted resource, a LocalizedMessage or a
 * locale-aware list. Sources can nest, and plus joins two of them. The companion invoke overloads
 * choose the subclass from the argument type.
 */
package tv.quasalia.service.data

import android.app.LocaleConfig
import android.content.Context
import android.icu.text.ListFormatter
import android.os.Build
import android.os.LocaleList
import androidx.annotation.StringRes
import java.util.Locale

sealed class StringSource {

    abstract fun getString(context: Context): String

    data class Raw(private val text: String) : StringSource() {
        override fun getString(context: Context) = text
    }

    data class Resource(@StringRes private val stringResId: Int) : StringSource() {
        override fun getString(context: Context) = context.getString(stringResId)
    }

    class FormatResource(
        @StringRes private val stringResId: Int,
        private vararg val formatArgs: Any
    ) : StringSource() {
        override fun getString(context: Context) =
            context.getString(stringResId, *formatArgs.map {
                // Nested sources are resolved with the same Context before formatting, and other
                // arguments pass through unchanged. For example, Raw("5") fills %s with 5.
                if (it is StringSource) it.getString(context) else it
            }.toTypedArray())
    }

    class LocalizedMessageSource(private val localizedMessage: LocalizedMessage) : StringSource() {
        override fun getString(context: Context) = localizedMessage.getLocalizedMessage()
    }

    class ListFormatterStringSource(private vararg val stringSources: StringSource): StringSource() {

        /**
         * Picks the locale for list formatting: the first configured locale, or Locale.US if there
         * is none. From API 33 it must also match an entry in the app's LocaleConfig by language
         * and script, otherwise Locale.US is used.
         */
        private fun getLanguageLocale(context: Context): Locale {
            val languageLocale = context.resources.configuration.locales.let {
                if (!it.isEmpty) return@let it[0]
                return@let Locale.US
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return languageLocale
            val availableLocales = LocaleConfig(context)
                .supportedLocales ?: return Locale.US
            for (i in 0 until availableLocales.size()) {
                val locale = availableLocales[i]
                if (LocaleList.matchesLanguageAndScript(locale, languageLocale)) return locale
            }
            return Locale.US
        }

        override fun getString(context: Context): String {
            val locale = getLanguageLocale(context)
            // Each part is resolved first. In Locale.US, for example, three parts "a", "b" and "c"
            // become "a, b, and c".
            return ListFormatter.getInstance(locale).format(stringSources.map { it.getString(context) })
        }
    }

    class StringSourceList(private val list: List<StringSource>) : StringSource() {
        override fun getString(context: Context): String =
            list.joinToString(separator = "") { it.getString(context) }
    }

    /**
     * Chaining a + b + c nests the lists as StringSourceList(StringSourceList(a, b), c).
     */
    operator fun plus(other: StringSource): StringSource = StringSourceList(listOf(this, other))

    companion object {
        operator fun invoke(@StringRes textRes: Int): StringSource = Resource(textRes)
        operator fun invoke(textRes: Int, vararg formatArgs: Any): StringSource = FormatResource(textRes, *formatArgs)
        operator fun invoke(text: String): StringSource = Raw(text)
        operator fun invoke(localizedMessage: LocalizedMessage): StringSource =
            LocalizedMessageSource(localizedMessage)
    }
}
