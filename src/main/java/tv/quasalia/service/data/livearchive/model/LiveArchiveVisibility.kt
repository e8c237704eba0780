/*
 * Maps each numeric visibility code to a label string, a colour and a horizontal padding, and
 * gives each entry a rank for display order.
 */
package tv.quasalia.service.data.livearchive.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

enum class LiveArchiveVisibility(
    val value: Int,
    @param:StringRes val textResId: Int,
    @param:ColorRes val colorResId: Int,
    val paddingValues: PaddingValues,
) {
    PRIVATE(0, R.string.archive_private, R.color.text_low_emphasize, PaddingValues(horizontal = 12.dp)),
    PUBLIC(1, R.string.archive_public, R.color.base_green, PaddingValues(horizontal = 12.dp)),
    FANCLUB_ONLY(2, R.string.archive_fanclub_only, R.color.base_blue, PaddingValues(horizontal = 8.dp)),
    SUPERFAN_ONLY(3, R.string.archive_superfan_only, R.color.color_title_superfan_only_bg, PaddingValues(horizontal = 8.dp)),
    ;

    /**
     * The rank differs from value: PUBLIC 0, SUPERFAN_ONLY 1, FANCLUB_ONLY 2 and PRIVATE 3, so an
     * ascending sort lists PUBLIC first and PRIVATE last.
     */
    fun getDisplayPriority() : Int = when(this) {
        PUBLIC -> 0
        SUPERFAN_ONLY -> 1
        FANCLUB_ONLY -> 2
        PRIVATE -> 3
    }
    companion object {
        /**
         * Unknown codes fall back to PRIVATE, so fromValue(7) returns PRIVATE instead of failing.
         */
        fun fromValue(value: Int) = entries.firstOrNull { it.value == value } ?: PRIVATE
    }
}
