package unnamed

import android.widget.TextView

/*
 * Names of the live viewer (LiveActivitySub) in package unnamed, sixth part: what IvsPlayerListener
 * reaches the viewer through. Written from their callers (in no file of the tree).
 */

/** What a live screen is reached through (ProviderHolder implements it; nothing else is called). */
interface LiveActivityProvider

/** The player's message over the video (binding.overlay), on the player's line: [showMessage] shows one, [hide] clears it. */
class PlayerLineOverlay(private val line: TextView) {
    fun showMessage(message: String) {
        line.text = message
    }

    fun hide() {
        line.text = null
    }
}
