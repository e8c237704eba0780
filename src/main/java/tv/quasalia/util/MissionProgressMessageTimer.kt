/*
 * Calls the listener at each multiple of INTERVAL_CLOCK_TIME in elapsed time, once per tick at
 * most; reset clears the schedule so the next tick works it out again.
 */
package tv.quasalia.util

class MissionProgressMessageTimer(private val listener: Listener) : LiveMessageTimer {
    interface Listener {
        fun onMessage()
    }

    private var nextDisplayTime = 0 // 表示予定の時間

    override fun onTick(elapsedTime: Int) {
        if (nextDisplayTime == 0) {
            // Zero means nothing is scheduled yet. An elapsedTime of 2000 gives 3600, the next
            // multiple strictly after it.
            nextDisplayTime =
                ((elapsedTime / INTERVAL_CLOCK_TIME) + 1) * INTERVAL_CLOCK_TIME
        }
        if (nextDisplayTime <= elapsedTime) {
            listener.onMessage()
            nextDisplayTime += INTERVAL_CLOCK_TIME
        }
    }

    override fun reset() {
        nextDisplayTime = 0
    }

    companion object {
        const val INTERVAL_CLOCK_TIME = 30 * 60
    }
}
