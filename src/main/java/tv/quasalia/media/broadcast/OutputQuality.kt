package tv.quasalia.media.broadcast

import kotlin.math.max
import kotlin.math.min

enum class OutputQuality(val value: Int) {
    HIGHEST(5), HIGH(4), NORMAL(3), LOW(2), LOWER(1), LOWEST(0)
    ;

    /**
     * Each step is 20% of HIGHEST, truncated, so 0.8 × 1048576 = 838860. LOWEST is 1048576 / 8.
     */
    fun getVideoBitrate(): Int {
        return when (this) {
            HIGHEST -> 1048576
            HIGH -> 838860
            NORMAL -> 629145
            LOW -> 419430
            LOWER -> 209715
            LOWEST -> 131072
        }
    }

    val videoFrameRate = 30

    // The index is clamped to HIGHEST, so HIGHEST returns itself.
    fun getHigherQuality(): OutputQuality {
        return AVAILABLE_QUALITY[min(value + 1, HIGHEST.value)]
    }

    // The index is clamped to LOWEST, so LOWEST returns itself.
    fun getLowerQuality(): OutputQuality {
        return AVAILABLE_QUALITY[max(value - 1, LOWEST.value)]
    }

    companion object {
        /**
         * Each entry's index equals its value, so reordering this list breaks the quality lookups.
         */
        val AVAILABLE_QUALITY = listOf(LOWEST, LOWER, LOW, NORMAL, HIGH, HIGHEST)
    }
}
