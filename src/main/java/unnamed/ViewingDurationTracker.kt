/*
 * Adds up viewing time in duration count items by measuring each interval from resume to pause
 * with a nanosecond source. Mode 1 uses NanoTimeSource for live items created by begin. Other
 * modes use ElapsedNanoSource and start with a BroadcastingDurationCountItem. pause and resume
 * report live items through the ViewingDurationListener owner's view model. The synchronized
 * pauseBroadcast and resumeBroadcast report through a BroadcastingDurationListener. Both pairs
 * share running and startTimeNs, so an interval is counted only after a matching resume.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.quasalia.service.data.adjust.rewardedads.BroadcastingDurationCountItem
import tv.quasalia.service.data.adjust.rewardedads.LiveViewingDurationCountItem
import tv.quasalia.util.ServerClock

class ViewingDurationTracker : ViewingDurationCounter {

    @JvmField
    var startTimeNs: Long = 0L

    @JvmField
    var running: Boolean = false

    @JvmField
    var listener: Any? = null

    @JvmField
    var source: Any? = null

    @JvmField
    var currentItem: Any? = null

    // Mode 1 tracks live viewing; any other mode tracks broadcasting.
    constructor(mode: Int) {
        when (mode) {
            1 -> {
                source = NanoTimeSource(6)
            }
            else -> {
                source = ElapsedNanoSource(3)
                currentItem = BroadcastingDurationCountItem()
            }
        }
    }

    /**
     * Leaves source and currentItem null; they must be assigned before any timing call.
     */
    constructor()

    override fun begin(broadcastId: Long, durationId: String) {
        currentItem = LiveViewingDurationCountItem(
            broadcastId,
            durationId,
            createSec = ServerClock.getCurrentTime()
        )
    }

    override fun pause() {
        if (!running) {
            return
        }
        // Cleared first, so a repeated pause returns early and never counts the same interval
        // twice.
        running = false
        val item = (currentItem as LiveViewingDurationCountItem?)?.let {
            // Integer division keeps whole seconds only; a start of 1_000_000_000 ns and a now of
            // 3_700_000_000 ns adds 2 seconds and drops the 0.7.
            val sec = (((source as Function0<*>).invoke() as Number).toLong() - startTimeNs) / 1_000_000_000
            it.copy(durationSec = it.durationSec + sec)
        }
        currentItem = item
        (listener as ViewingDurationListener?)?.let { l ->
            val model = l.owner
            // Reporting runs in the owner's viewModelScope; item is null here if no live item was
            // set.
            model.viewModelScope.launch(block = DurationReportLambda(model, item, null, 3))
        }
    }

    override fun resume() {
        // Without an item from begin, or after clear, resume does nothing, so the following pause
        // also returns early.
        if (currentItem != null && !running) {
            running = true
            // Records the interval start from the same source that pause reads.
            startTimeNs = ((source as Function0<*>).invoke() as Number).toLong()
        }
    }

    fun getEnabledValue(): String? {
        return if (com.facebook.q.o.get() && com.facebook.g0.a()) source as String? else null
    }

    override fun clear() {
        // Dropping the item also stops later resumes of live tracking until begin runs again.
        currentItem = null
    }

    @Synchronized
    fun pauseBroadcast() {
        if (!running) {
            return
        }
        running = false
        val item = currentItem as BroadcastingDurationCountItem
        val sec = (((source as Function0<*>).invoke() as Number).toLong() - startTimeNs) / 1_000_000_000
        val updated = item.copy(durationSec = item.durationSec + sec)
        currentItem = updated
        (listener as BroadcastingDurationListener?)?.onDurationUpdated(updated)
    }

    @Synchronized
    fun resumeBroadcast() {
        if (running) {
            return
        }
        running = true
        startTimeNs = ((source as Function0<*>).invoke() as Number).toLong()
        // createSec is stamped only on the first resume, so later resumes keep the original
        // creation time.
        if ((currentItem as BroadcastingDurationCountItem).createSec == null) {
            currentItem = (currentItem as BroadcastingDurationCountItem).copy(createSec = ServerClock.getCurrentTime())
        }
    }

    fun setTitleId(titleId: Long?) {
        // A null titleId leaves the current item unchanged.
        if (titleId == null) {
            return
        }
        currentItem = (currentItem as BroadcastingDurationCountItem).copy(titleId)
    }

    companion object {
        /**
         * A single shared slot for one tracker instance.
         */
        @JvmField
        var instance: ViewingDurationTracker? = null
    }
}
