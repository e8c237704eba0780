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
 * out (LiveCommentEditorFragment.kt, LiveHeaderView.kt): each stands here with only the members
 * ClickDispatcher reads, and goes once its file comes in.
 */

/** Kind 11's fragment (the live comment editor): its event bonus button shows the event's bonus calendar and rank table. */
class LiveCommentEditorFragment : Fragment() {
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
class LiveHeaderView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    @JvmField
    var viewModel: LiveHeaderViewModel? = null

    companion object {
        @JvmField
        val INITIAL_VALUE = 0
    }
}
