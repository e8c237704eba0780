/*
 * A horizontal selector of MakeUpMode categories. Each row shows the mode's label string and is
 * bound to the shared selectItem field, which holds the chosen MakeUpMode. Row view models are
 * matched against the selected mode's id. A tap maps that id back to a MakeUpMode through
 * onSelectListener.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.service.data.ListItem
import tv.quasalia.util.map
import unnamed.CategoryTabBinding
import unnamed.DataBindingBase2
import unnamed.LifecycleUtils
import unnamed.MakeUpMode
import unnamed.ObservableField
import unnamed.SelectorItemViewModel

class EffectCategorySelectorRecycleView(context: Context, attrs: AttributeSet?) : DataRecyclerView(context, attrs, 0) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getStableId(position: Int): Long {
        return position.toLong()
    }

    override fun getGroupId(position: Int): Int {
        // The group id is the list item's view type, so rows are grouped by that value rather than
        // all sharing one group.
        return (getItem(position) as ListItem).viewData.viewtype
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return HorizontalCenterLinearManager(0)
    }

    override fun getColumnSpan(viewType: Int): Int {
        return 2131558529
    }

    override fun bindItem(binding: DataBindingBase2, position: Int, viewType: Int) {
        val lifecycleOwner = LifecycleUtils.findLifecycleOwner(context) ?: return
        val categoryBinding = binding as? CategoryTabBinding ?: return
        val category = (getItem(position) as ListItem).data as MakeUpMode

        // A reused view model keeps its selection binding; only a new one is bound and given the
        // listener.
        val viewModel = categoryBinding.viewModel ?: SelectorItemViewModel().also {
            // The selected value is mapped to its MakeUpMode id, the same kind of value given to
            // setId, or to null when it is not a MakeUpMode.
            it.bindSelection(selectItem.map {
                (it as? MakeUpMode)?.id
            }, lifecycleOwner)

            it.onSelectListener = onSelectListener
        }

        viewModel.setId(category.id)
        viewModel.setLabel(resources.getString(category.labelResId))
        categoryBinding.setViewModel(viewModel)
    }

    val selectItem = ObservableField<Any?>()
    /**
     * The id is used as an index into MakeUpMode.values(), e.g. id 1 selects the second constant;
     * an id outside that range leaves the selection unchanged.
     */
    val onSelectListener = { id: Int ->
        val mode = MakeUpMode.values().getOrNull(id)
        if (mode != null) selectItem.value = mode
    }
}
