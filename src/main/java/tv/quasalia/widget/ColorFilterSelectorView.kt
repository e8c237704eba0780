/*
 * Shows the ColorFilter list items in a horizontal DataRecyclerView and tracks which one is
 * selected. Each bound row gets a SelectorItemViewModel whose id is the filter's index among
 * ColorFilter.values(). That view model is bound to selectedItem. When a row is picked it calls
 * onSelectListener, which writes the index back into selectedItem, so every row's selection
 * follows this one shared field.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.media.facesetting.ColorFilter
import tv.quasalia.service.data.ListItem
import tv.quasalia.util.map
import unnamed.DataBindingBase2
import unnamed.LifecycleUtils
import unnamed.ObservableField
import unnamed.SelectorItemViewModel
import unnamed.UserItemBinding

class ColorFilterSelectorView(context: Context, attrs: AttributeSet?) : DataRecyclerView(context, attrs, 0) {
    companion object {
        const val INITIAL_VALUE = 0
    }

    val selectedItem = ObservableField<Any?>()
    /**
     * Stores the picked index itself, not the ColorFilter, so selectedItem holds the same kind of
     * value that bindItem passes to setId.
     */
    val onSelectListener = { index: Int -> selectedItem.value = index }

    override fun getColumnSpan(position: Int): Int {
        return 2131559015
    }

    override fun getStableId(position: Int): Long {
        return position.toLong()
    }

    override fun getGroupId(position: Int): Int {
        return 1
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return HorizontalCenterLinearManager(0)
    }

    /**
     * Changing it also updates the layout manager when that is a LinearLayoutManager; with any
     * other layout manager only the field changes.
     */
    var orientation: Int = LinearLayoutManager.HORIZONTAL
        set(value) {
            field = value
            (layoutManager as? LinearLayoutManager)?.orientation = value
        }

    override fun bindItem(binding: DataBindingBase2, position: Int, item: Int) {
        val lifecycleOwner = LifecycleUtils.findLifecycleOwner(context) ?: return
        val colorFilterBinding = binding as? UserItemBinding ?: return
        val colorFilter = (getItem(position) as ListItem).data as ColorFilter
        // A view model already on a recycled binding is reused, so the selection binding and
        // listener are attached once per binding; only the id, label and image are refreshed
        // below.
        val viewModel = colorFilterBinding.viewModel ?: run {
            SelectorItemViewModel().also {
                it.bindSelection(selectedItem.map {
                    it
                }, lifecycleOwner)
                it.onSelectListener = onSelectListener
            }
        }
        // The id is the constant's position in the enum, e.g. the third ColorFilter constant gets
        // id 2.
        viewModel.setId(ColorFilter.values().indexOf(colorFilter))

        viewModel.setLabel(colorFilter.filterName)
        viewModel.setLabelImage(colorFilter.previewResId)

        colorFilterBinding.setViewModel(viewModel)
    }
}
