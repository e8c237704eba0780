/*
 * Shows a horizontal strip of make-up filters. Each cell's model reports taps through observer and
 * follows the isActive flag of the item it shows. activeObserverRemovers keeps one removal action
 * per holder, so a rebind detaches the old observer before it attaches the new one.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tv.quasalia.media.facesetting.FaceSettingMultiActiveItem
import tv.quasalia.media.facesetting.MakeUpFilter
import tv.quasalia.service.data.ListItem

import unnamed.BeautySettings
import unnamed.FaceSelectorChangeObserver
import unnamed.NonNullObserver
import unnamed.UserItemBinding3
import unnamed.getLifecycleOwner
import unnamed.t9d

class FaceMakeUpSelectorRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : DataRecyclerView(context, attrs, 0) {
    val selectItem = MutableLiveData()

    override fun getGroupId(position: Int): Int = (getItem(position) as ListItem).viewData.viewtype

    override fun getColumnSpan(viewType: Int): Int = 2131559014

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return HorizontalCenterLinearManager(LinearLayoutManager.HORIZONTAL)
    }

    override fun bindItem(holder: t9d, position: Int, viewType: Int) {
        val lifecycleOwner = context.getLifecycleOwner() ?: return

        if (holder is UserItemBinding3) {
            val item = (getItem(position) as ListItem).data as FaceSettingMultiActiveItem<MakeUpFilter>
            var vm = holder.viewModel
            // A model is made once per holder and reused on rebind; it does not observe
            // selectItem.
            if (vm == null) {
                vm = BeautySettings()
                vm.onSelectListener = observer
            }

            vm.setFilterId(item.filter.id)
            vm.setFilterName(item.filter.getFilterName(context))
            vm.setIconResId(item.filter.iconResId)

            // Each bind replaces the holder's observer on the item's isActive, tied to the
            // context's lifecycle owner.
            activeObserverRemovers.remove(holder)?.invoke()
            val activeObserver = FaceSelectorChangeObserver(vm, 1)
            val isActive = item.isActive
            isActive.observe(lifecycleOwner, activeObserver)
            // The removal targets this exact observer on this exact LiveData, so only this
            // holder's observer is removed. E.g. a holder moved from item 2 to item 5 stops
            // following item 2's flag.
            activeObserverRemovers[holder] = { isActive.removeObserver(activeObserver) }
            holder.setViewModel(vm)
        }
    }

    /**
     * Ids follow positions, so an item that moves gets a new id.
     */
    override fun getStableId(position: Int): Long = position.toLong()

    private val observer = NonNullObserver(this, 1)

    /**
     * Keyed by holder, so each holder has at most one observer tracked here; an entry stays until
     * its holder is bound again.
     */
    private val activeObserverRemovers = HashMap<t9d, () -> Unit>()
}
