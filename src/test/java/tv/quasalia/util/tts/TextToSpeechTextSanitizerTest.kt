package tv.quasalia.util.tts

import org.junit.Assert.assertEquals
import org.junit.Test

/** What the live comment reader speaks: symbols, emoji and format characters dropped, whitespace runs made one space (QuasaliaTextToSpeech). */
class TextToSpeechTextSanitizerTest {
    @Test
    fun symbolsAndFormatCharactersAreDroppedAndSpacesCollapsed() {
        assertEquals("hello world", TextToSpeechTextSanitizer.sanitize("  hello \t\n world  "))
        assertEquals("nice shot", TextToSpeechTextSanitizer.sanitize("nice\u3000shot \uD83D\uDE00\u2764"))
        assertEquals("ab", TextToSpeechTextSanitizer.sanitize("a\u200Bb"))
        assertEquals("10 20", TextToSpeechTextSanitizer.sanitize("10 → 20"))
        assertEquals("", TextToSpeechTextSanitizer.sanitize("\uD83C\uDF89"))
    }
}
