/*
 * Keeps a LiveBroadcastActivity in step with its view model. While the activity is STARTED, each
 * comment goes to addRecentComment. applyOrientation reports portrait state, applies the default
 * display's rotation and then refreshes the layout.
 */
package unnamed

import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import tv.quasalia.android.LiveBroadcastActivity
import tv.quasalia.util.isDisplayPortrait

private suspend fun LiveBroadcastActivity.collectCommentChannel() {
    broadcastViewModel.commentEvents.l { json ->
        addRecentComment(json)
    }
}

private suspend fun LiveBroadcastActivity.observeCommentsWhileStarted() {
    // Collection is cancelled when the activity drops below STARTED and restarts each time it
    // returns to STARTED.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectCommentChannel()
    }
}

private suspend fun LiveBroadcastActivity.applyOrientation() {
    // On Android 13 and later, this waits 300 ms before reading the orientation.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        delay(300L)
    }
    broadcastViewModel.portraitState.l(null, isDisplayPortrait(this))
    val display =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getSystemService(DisplayManager::class.java).getDisplay(Display.DEFAULT_DISPLAY)
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay
        }
    val isPortrait = isDisplayPortrait(this)
    applyDisplayRotation(display.rotation, isPortrait)
    updateLayoutForOrientation()
}
