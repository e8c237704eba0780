/*
 * Keeps four counters, one per screen direction. reset sets all of them to zero, and maxCount
 * returns the largest of the four.
 */
package tv.quasalia.media.gpu

import kotlin.math.max

internal data class DirectionCount(var portrait: Int = 0, var landscape: Int = 0, var reversePortrait: Int = 0, var reverseLandscape: Int = 0) {
    fun reset() {
        portrait = 0
        landscape = 0
        reversePortrait = 0
        reverseLandscape = 0
    }

    fun maxCount() = max(max(max(portrait, landscape), reversePortrait), reverseLandscape)
}
