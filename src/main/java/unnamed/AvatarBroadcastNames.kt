package unnamed

import android.hardware.display.DisplayManager
import androidx.compose.ui.platform.ComposeView
import tv.quasalia.widget.LiveBroadcastBottomControllerView

/*
 * The avatar broadcast screen's names for the broadcast binding's views (AvatarBroadcastActivity): its
 * controls are the binding's bottom controller, its compose view the binding's main compose view.
 */
val LiveBroadcastBindingBase.broadcastControls: LiveBroadcastBottomControllerView
    get() = bottomController

val LiveBroadcastBindingBase.composeView: ComposeView
    get() = mainComposeView

/** A display listener that runs [block] when a display changes (additions and removals are ignored). */
fun OnDisplayChanged(block: () -> Unit): DisplayManager.DisplayListener = object : DisplayManager.DisplayListener {
    override fun onDisplayAdded(displayId: Int) = Unit
    override fun onDisplayRemoved(displayId: Int) = Unit
    override fun onDisplayChanged(displayId: Int) = block()
}

/** The avatar broadcast screen's close control: the bottom controller's stop button. */
val LiveBroadcastBindingBase.closeButton: android.view.View
    get() = bottomController.binding.stopButton
