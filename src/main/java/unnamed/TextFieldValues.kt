@file:JvmName("TextFieldValues")

package unnamed

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * TextFieldValue(text) for Java callers (its Kotlin constructors take an inline TextRange, which
 * Java can't pass): the text with the cursor at its start and no composition.
 */
fun textFieldValue(text: String): TextFieldValue = TextFieldValue(text)

/** TextFieldValue(text) with the cursor at [cursor] (a field whose text is set from outside, the cursor at its end). */
fun textFieldValue(text: String, cursor: Int): TextFieldValue = TextFieldValue(text, TextRange(cursor))
