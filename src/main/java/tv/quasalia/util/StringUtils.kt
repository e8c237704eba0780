@file:JvmName("StringUtilsKt")

package tv.quasalia.util

import java.text.BreakIterator

/** The number of characters as the user sees them (grapheme clusters: an emoji counts once). */
fun String.graphemeLength(): Int {
    val iterator = BreakIterator.getCharacterInstance()
    iterator.setText(this)
    var count = 0
    while (iterator.next() != BreakIterator.DONE) {
        count++
    }
    return count
}

@JvmName("graphemeLengthOf")
fun graphemeLength(text: CharSequence): Int = text.toString().graphemeLength()

/** The text with line breaks, tabs and other control characters removed, for one-line entries. */
fun String.replaceEscapeCharacter(): String = filterNot { Character.isISOControl(it) }

/** The last [n] characters of the text as the user sees them (grapheme clusters), or all of it when shorter. */
fun graphemeTakeLast(text: String, n: Int): String {
    val iterator = BreakIterator.getCharacterInstance()
    iterator.setText(text)
    var start = iterator.last()
    var count = 0
    while (count < n) {
        val previous = iterator.previous()
        if (previous == BreakIterator.DONE) break
        start = previous
        count++
    }
    return text.substring(start)
}
