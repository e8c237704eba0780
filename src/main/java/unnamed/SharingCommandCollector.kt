/*
 * Emits the sharing commands for one subscriber count. If anyone is subscribed, it sends START at
 * once. Otherwise it waits stopTimeoutMillis and then resets the replay cache, sending STOP first
 * and waiting replayExpirationMillis when that value is positive.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class SharingCommandCollector(
    private val sharingConfig: SharingConfig
) {
    suspend fun collect(collector: FlowCollector<SharingCommand>, subscriptionCount: Int) {
        if (subscriptionCount > 0) {
            collector.emit(SharingCommand.START)
            return
        }

        delay(sharingConfig.stopTimeoutMillis)
        val expirationMillis = sharingConfig.replayExpirationMillis
        // With expiration 0, only STOP_AND_RESET_REPLAY_CACHE is emitted after the timeout.
        if (expirationMillis > 0L) {
            collector.emit(SharingCommand.STOP)
            delay(expirationMillis)
        }
        collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
