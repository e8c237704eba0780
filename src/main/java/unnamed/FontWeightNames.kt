package unnamed

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

/*
 * Compose text's font names under the shrunk names FanclubChatController's typeface synthesis and text
 * calls use: a font and its weight, and the weights by their constant names.
 */

typealias FontSpec = Font

typealias WeightSpec = FontWeight

val FontWeight.Companion.MEDIUM: FontWeight get() = FontWeight.Medium

val FontWeight.Companion.SEMI_BOLD: FontWeight get() = FontWeight.SemiBold

val FontWeight.Companion.BOLD: FontWeight get() = FontWeight.Bold

/** The weight's number (100 to 1000). */
val FontWeight.value: Int get() = weight
