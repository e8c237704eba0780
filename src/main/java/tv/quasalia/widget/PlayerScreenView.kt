package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import androidx.media3.ui.PlayerView

/** Written from its caller (in no file of the tree): the record player's video view (RecordPlayerBinding.screen), told when its controller shows or hides. */
class PlayerScreenView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : PlayerView(context, attrs) {
    /** The controller's visibility (View.VISIBLE or GONE) goes to [listener]. */
    fun setControllerVisibilityListener(listener: (Int) -> Unit) =
        setControllerVisibilityListener(ControllerVisibilityListener { listener(it) })
}
