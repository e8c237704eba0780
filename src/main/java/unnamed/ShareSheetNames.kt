package unnamed

import android.content.ComponentName
import kotlinx.coroutines.flow.FlowCollector

/** A screen told which app the user chose in the share sheet it opened (a share other than a movie's). */
interface ShareSheetHandler {
    fun onShareTargetChosen(component: ComponentName)
}

/** MixedSuspendLambda kind 0: hands each app chosen in the share sheet (ShareSheetBroadcastReceiver.shareEventFlow) to the screen. */
class ShareSheetCollector(private val handler: ShareSheetHandler) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        handler.onShareTargetChosen(value as ComponentName)
    }
}
