/*
 * Shows a horizontal strip of make-up colours. Each cell's model watches the shared selectItem
 * through a mapping, and a tapped cell reports its id to observer. observer uses that id as an
 * index into MakeUpFilterColor.values(), so id 2 selects the third colour, and it publishes the
 * colour in selectItem. An id outside the enum is ignored.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tv.quasalia.media.facesetting.MakeUpFilterColor
import tv.quasalia.service.data.ListItem
import tv.quasalia.util.map

import unnamed.DataBindingBase2
import unnamed.MakeUpColorSettings
import unnamed.UserItemBinding
import unnamed.ValueTransformer
import unnamed.getLifecycleOwner
import unnamed.t9d

class FaceMakeUpColorSelectorRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : DataRecyclerView(context, attrs, 0) {
    val selectItem = MutableLiveData<Any?>()

    override fun getGroupId(position: Int): Int = (getItem(position) as ListItem).viewData.viewtype

    override fun getColumnSpan(viewType: Int): Int = 2131559015

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return HorizontalCenterLinearManager(LinearLayoutManager.HORIZONTAL)
    }

    override fun bindItem(holder: DataBindingBase2, position: Int, viewType: Int) {
        val lifecycleOwner = context.getLifecycleOwner() ?: return

        if (holder is UserItemBinding) {
            val item = (getItem(position) as ListItem).data as MakeUpFilterColor
            var vm = holder.viewModel
            // A model is made once per holder and reused, so each holder registers its selection
            // observer once.
            if (vm == null) {
                vm = MakeUpColorSettings()
                vm.observeSelection(selectItem.map(ValueTransformer(21)), lifecycleOwner)
                vm.onSelectListener = observer
            }

            // Only the id, name and icon change on rebind; no active-state observer is kept for
            // colours.
            vm.setFilterId(item.id)
            vm.setFilterName(item.getFilterName(context))
            vm.setIconResId(item.iconResId)

            holder.setViewModel(vm)
        }
    }

    /**
     * Ids follow positions, so an item that moves gets a new id.
     */
    override fun getStableId(position: Int): Long = position.toLong()

    // NonNullObserver kind 0 (cut here): a tapped cell's id selects its colour.
    private val observer = { id: Int ->
        val color = MakeUpFilterColor.values().getOrNull(id)
        if (color != null) selectItem.value = color
    }
}
