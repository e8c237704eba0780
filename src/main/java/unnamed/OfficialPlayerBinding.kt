package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/** The binding of activity_official_player (OfficialPlayerActivity builds it from the found views; kind 3). */
class OfficialPlayerBinding(
    private val rootView: FrameLayout,
    @JvmField val container: FrameLayout,
    @JvmField val playerView: View,
    @JvmField val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
