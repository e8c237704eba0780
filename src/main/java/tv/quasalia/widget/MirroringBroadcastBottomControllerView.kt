package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import tv.quasalia.android.MirroringVolumeControllerFragment
import tv.quasalia.service.data.GameTitle
import unnamed.ControllerListener
import unnamed.MirroringBottomControllerViewModel
import unnamed.MirroringCallback

/**
 * The mirroring broadcast screen's bottom controller (written from its callers, in no file of the tree):
 * it shows the game title chosen and hands the volume panel its handler.
 */
class MirroringBroadcastBottomControllerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** What the screen binds: the controller's view model and the owner it is observed by. */
    class Binding {
        var viewModel: MirroringBottomControllerViewModel? = null
        var lifecycleOwner: LifecycleOwner? = null
    }

    val binding = Binding()
    private val gameTitleText = TextView(context).also { addView(it) }
    private var listener: ControllerListener? = null

    /** The volume panel set with [setFragment]; its view model's isShown follows the volume button. */
    var volumeController: MirroringVolumeControllerFragment? = null

    fun setFragment(fragment: MirroringVolumeControllerFragment) {
        volumeController = fragment
        fragment.volumeHandler = MirroringCallback(this, 10)
    }

    fun setListener(listener: ControllerListener) {
        this.listener = listener
    }

    fun setGameTitle(title: GameTitle) {
        gameTitleText.text = title.name
    }
}
