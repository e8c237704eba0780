package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.reflect.KProperty
import unnamed.LiveEventBonusUiState
import unnamed.LiveHeaderViewModel

/*
 * Targets of ClickDispatcher's kinds (the merged click listener) whose first-commit files are left
 * out (kind 11 LiveCommentEditorFragment.kt, kind 14 LiveHeaderView.kt): each stands here under a
 * name of its own with only the members its kind reads; once the file comes in, the kind's lines
 * point back at it and the class here goes.
 */

/** Kind 11's fragment (the live comment editor): its event bonus button shows the event's bonus calendar and rank table. */
class LiveCommentBarFragment : Fragment() {
    /** The event bonus state the button shows ([LiveEventBonusUiState]). */
    class UiState {
        @JvmField
        val stateFlow = MutableStateFlow<Any?>(LiveEventBonusUiState())
    }

    class UiStateHolder {
        @JvmField
        val uiState = UiState()
    }

    val uiStateHolder = UiStateHolder()

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf()
    }
}

/** Kind 14's header (the broadcast header): its button expands or folds the header while music plays. */
class BroadcastHeaderToggleView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    @JvmField
    var viewModel: LiveHeaderViewModel? = null

    companion object {
        @JvmField
        val INITIAL_VALUE = 0
    }
}
