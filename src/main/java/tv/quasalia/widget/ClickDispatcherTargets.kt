package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import unnamed.LiveHeaderViewModel

/*
 * Targets of ClickDispatcher's kinds (the merged click listener) whose first-commit files are left
 * out (kind 14 LiveHeaderView.kt, also ComposeLambda4 kind 19): each stands here under a
 * name of its own with only the members its kind reads; once the file comes in, the kind's lines
 * point back at it and the class here goes.
 */

/** Kind 14's header (the broadcast header): its button expands or folds the header while music plays. */
class BroadcastHeaderToggleView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    @JvmField
    var viewModel: LiveHeaderViewModel? = null

    /** ComposeLambda4 kind 19's header model (LiveHeaderView's model is the view model it binds). */
    val model: LiveHeaderViewModel get() = viewModel!!

    companion object {
        @JvmField
        val INITIAL_VALUE = 0
    }
}
