package unnamed

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import tv.quasalia.android.RadioBroadcastActivity
import tv.quasalia.util.isDisplayPortrait

class RadioOrientationCoroutine(
    val activity: RadioBroadcastActivity,
    val variant: Int,
) {

    suspend fun run() {
        val context = activity
        when (variant) {
            0 -> {
                // On API level 33 and above, the code waits 200 ms before reading the display
                // orientation.
                if (Build.VERSION.SDK_INT >= 33) {
                    delay(200L)
                }
                val vm = context.broadcastViewModel
                vm.isPortrait.value = context.isDisplayPortrait()
                context.updateLayoutForOrientation()
                context.applyDisplayRotation(0, context.isDisplayPortrait())
            }
            1 -> {
                val vm = context.broadcastViewModel
                val events = vm.screenEvents
                val collector = ScreenEventCollector(context, 16)
                // collect suspends here until the flow completes or this coroutine is cancelled.
                events.collect(collector)
            }
            else -> {
                val newContext = context
                // Variant 1 is rerun inside repeatOnLifecycle with STARTED, so screen events are
                // collected only in that state.
                newContext.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    RadioOrientationCoroutine(context, 1).run()
                }
            }
        }
    }
}
