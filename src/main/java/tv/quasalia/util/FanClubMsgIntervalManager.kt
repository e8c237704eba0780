/*
 * Tracks when the next fan club message is due; callers pass elapsed time and call reset to start
 * over.
 */
package tv.quasalia.util

import kotlin.math.ceil

class FanClubMsgIntervalManager {

    private var nextDisplayTime = 0

    fun isDisplayInterval(elapsedTime: Int): Boolean {
        if (nextDisplayTime == 0) {
            // The first call only schedules: elapsed time rounds up to a multiple of 300, e.g. 301
            // gives 600, and it returns false; each later due call adds 600.
            nextDisplayTime = Interval.FIRST_INTERVAL.value * ceil(elapsedTime.toFloat() / Interval.FIRST_INTERVAL.value).toInt()
        } else if (nextDisplayTime <= elapsedTime) {
            nextDisplayTime += Interval.NEXT_INTERVAL.value
            return true
        }
        return false
    }

    fun reset() {
        nextDisplayTime = 0
    }

    enum class Interval(val value: Int) {
        FIRST_INTERVAL(300), // 初回表示のインターバル
        NEXT_INTERVAL(600) // 2回目以降の表示インターバル
    }

}
