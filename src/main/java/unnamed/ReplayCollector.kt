package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The live-app screen's view model, shared by LivegameFragment2 and its LiveappUserDialogFragment
 * (whose web_dialog_view binds the left and close icons' visibility to the two flags). Both icons
 * show; nothing in the app hides them through the view model.
 */
class ReplayCollector : ViewModel() {
    @JvmField
    val leftIconVisible = BoolStateHolder(MutableStateFlow(true))

    @JvmField
    val closeIconVisible = BoolStateHolder(MutableStateFlow(true))

    /** Set once the live game top page (LivegameFragment2) has loaded while the screen shows. */
    @JvmField
    val activeFlag = MutableStateFlow(false)
}
