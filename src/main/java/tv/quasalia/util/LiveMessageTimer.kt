/*
 * Contract for a timer that is reset by events and told the elapsed time.
 */
package tv.quasalia.util

interface LiveMessageTimer {
    /**
     * 任意のイベントにより初期化
     */
    fun reset()
    /**
     * 経過時間を通知する
     */
    fun onTick(elapsedTime: Int)
}
