package unnamed

import android.content.Intent
import android.view.View
import tv.quasalia.android.MirroringBroadcastActivity

/**
 * The mirroring overlay's finish button (MultiTypeDelegate kind 11, MirroringOverlayController's
 * finish action): takes the overlay view off the screen and asks the mirroring screen to end the
 * broadcast (its onNewIntent ends the live on "actionFinishMirroringBroadcast").
 */
class OverlayFinishAction(@JvmField val controller: MirroringOverlayController) {
    fun dismissOverlay(view: View) {
        // removeView throws for a view that is not attached, so the view is removed only while it
        // has a parent.
        if (view.parent != null) {
            controller.getWindowManager().removeView(view)
        }
        val context = controller.service
        // Starting from the service requires the new-task flag.
        val intent = Intent(context, MirroringBroadcastActivity::class.java)
        // NEW_TASK | CLEAR_TOP | SINGLE_TOP
        intent.setFlags(872415232)
        intent.setAction("actionFinishMirroringBroadcast")
        context.startActivity(intent)
    }
}
