package databinding

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.ViewDataBinding

/**
 * The event ranking list's compose cells (EventRankingUserListView): each cell is one ComposeView that shows its
 * row; they bind no variables.
 */
open class ComposeCellBinding(root: View) : ViewDataBinding(null, root, 0) {
    val composeView: ComposeView? = root as? ComposeView

    override fun executeBindings() {}
    override fun hasPendingBindings() = false
    override fun invalidateAll() {}
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}

class TieredSwitchBinding(root: View) : ComposeCellBinding(root)

class RankHeaderBinding(root: View) : ComposeCellBinding(root)

class RankingResultHeaderBinding(root: View) : ComposeCellBinding(root)

class PersonalRankSeparatorBinding(root: View) : ComposeCellBinding(root)
