/*
 * Cleans text before speech: symbol and format characters are removed, whitespace runs collapse to
 * one space, and the result is trimmed.
 */
package tv.quasalia.util.tts

internal object TextToSpeechTextSanitizer {
    // 制御文字と絵文字・図形文字を読み上げ対象から除外する。
    private val removeRegex = Regex("""[\p{S}\p{Cf}]""")
    private val whitespaceRegex = Regex("""[\p{Zs}\s]+""")

    fun sanitize(text: String): String {
        return text
            .replace(removeRegex, "")
            .replace(whitespaceRegex, " ")
            .trim()
    }
}
