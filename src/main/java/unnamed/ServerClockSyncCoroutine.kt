package unnamed

import kotlin.coroutines.coroutineContext
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.monotonicFrameClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import tv.quasalia.util.ServerClock

/**
 * Coroutine bodies for periodic server clock sync, frame polling and refresh status emission.
 * Syncs NTP time every 2 hours (7200000ms) while the scope is active.
 */
class ServerClockSyncCoroutine {
    suspend fun syncPeriodically(scope: CoroutineScope) {
        // The loop checks the given scope, not this coroutine; cancelling this coroutine still
        // ends it inside delay.
        while (scope.isActive) {
            ServerClock.syncNtpTime()
            delay(7200000L) // 2 hours in ms
        }
    }

    @OptIn(ExperimentalComposeApi::class)
    suspend fun pollFrame(scope: CoroutineScope) {
        while (scope.coroutineContext.isActive) {
            // Suspends until the next frame on each pass, so it runs once per frame while the
            // scope is active.
            coroutineContext.monotonicFrameClock.withFrameNanos(PollingTask(14))
        }
    }

    suspend fun emitRefreshStatus(collector: FlowCollector<Boolean>) {
        // mode is always null, so this always emits false.
        val mode: InitialRefreshMode? = null
        collector.emit(mode == InitialRefreshMode.LAUNCH_INITIAL_REFRESH)
    }
}
