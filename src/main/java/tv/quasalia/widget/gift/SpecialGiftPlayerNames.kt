/**
 * Written from its caller LiveBroadcastActivity2 (in no file of the tree): the special gift player
 * in its plainest form. SpecialGiftPlayer.kt is another version (a private constructor and a
 * builder, and GPU drawing classes in no file of the tree) and stays left out.
 */
package tv.quasalia.widget.gift

import android.content.Context
import android.view.TextureView
import android.view.View

/** Plays the special gifts on [textureView] while the screen is started. */
class SpecialGiftPlayer(private val context: Context, private val textureView: TextureView) {
    /** Run when a special gift has finished playing. */
    var onFinished: (() -> Unit)? = null

    @Volatile
    private var started = false

    fun start(context: Context) {
        started = true
    }

    fun stop() {
        started = false
        textureView.visibility = View.GONE
    }
}
