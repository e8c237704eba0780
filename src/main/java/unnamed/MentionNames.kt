package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/*
 * Written from their caller MentionState (the group chat mention input's state), in no file of the
 * tree.
 */

/**
 * The mention input's text and selection (Compose's TextFieldValue, read as fields): [selection] is
 * the selection packed as TextRange packs it (start in the high 32 bits, end in the low 32 bits).
 */
class AnnotatedText(@JvmField val payload: AnnotatedString, @JvmField val selection: Long) {
    /**
     * [text] with [selection]; the compiled defaults mask 2 leaves the selection at the start
     * (TextRange.Zero).
     */
    constructor(text: String, selection: Long, defaults: Int) :
        this(AnnotatedString(text), if (defaults and 2 != 0) 0L else selection)

    /** The value a text field shows. */
    val value: TextFieldValue
        get() = TextFieldValue(payload, TextRange(SelectionRanges.getStart(selection), SelectionRanges.getEnd(selection)))

    companion object {
        /** The text and selection of a text field's value. */
        @JvmStatic
        fun of(value: TextFieldValue): AnnotatedText =
            AnnotatedText(value.annotatedString, RangePacker.pack(value.selection.start, value.selection.end))
    }
}

/** The parts of a packed selection (TextRange's packing). */
object SelectionRanges {
    @JvmStatic
    fun getStart(packed: Long): Int = (packed shr 32).toInt()

    @JvmStatic
    fun getEnd(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()

    @JvmStatic
    fun getMin(packed: Long): Int = minOf(getStart(packed), getEnd(packed))

    @JvmStatic
    fun getMax(packed: Long): Int = maxOf(getStart(packed), getEnd(packed))

    /** TextRange's text form, "TextRange(start, end)". */
    @JvmStatic
    fun format(packed: Long): String = TextRange(getStart(packed), getEnd(packed)).toString()
}

/** Packs a selection's start and end the way TextRange does. */
object RangePacker {
    @JvmStatic
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}

/** A mention in the text: its [range] (the "@name" characters), the [userName], the user id ([timestamp]) and the moderator flag. */
class GiftCount(
    @JvmField val range: IndexRange,
    @JvmField val userName: String,
    @JvmField val timestamp: Long,
    @JvmField val moderator: Boolean,
) {
    override fun toString(): String = "Mention(range=$range, userName=$userName, userId=$timestamp, moderator=$moderator)"
}

/** The "@" of a mention (a Regex). */
class MentionPattern(pattern: String) {
    val regex = Regex(pattern)

    companion object {
        /** The keyword typed after each "@" that [pattern] finds in [text]: the text from it to the end (the cursor). */
        @JvmStatic
        fun findAll(pattern: MentionPattern, text: String): Sequence<String> =
            pattern.regex.findAll(text).map { text.substring(it.range.last + 1) }
    }
}

/**
 * The mention keyword filter over [text] (the text before the cursor). Kind 6 keeps a keyword
 * that is not empty and that the text ends with (the name being typed).
 */
class MentionFilter(private val text: String, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(keyword: Any?): Boolean = when (kind) {
        6 -> keyword is String && keyword.isNotEmpty() && text.endsWith(keyword)
        else -> keyword != null
    }
}

/** Kotlin's Sequence.toList. */
object SequenceUtils {
    @JvmStatic
    fun toList(sequence: Sequence<*>): List<Any?> = sequence.toList()
}
