/*
 * Shows a horizontal strip of beauty filters. Each cell's settings model watches the shared
 * selectItem through a mapping and also watches the active flag of the item it shows. Taps come
 * back through observer.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tv.quasalia.media.facesetting.BeautyFilter
import tv.quasalia.media.facesetting.FaceSettingMultiActiveItem
import tv.quasalia.service.data.ListItem
import tv.quasalia.util.map

import unnamed.BeautySettings
import unnamed.BonusMapper
import unnamed.FaceSelectorChangeObserver
import unnamed.UserItemBinding3
import unnamed.ValueTransformer
import unnamed.getLifecycleOwner
import unnamed.t9d

class FaceBeautySelectorRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : DataRecyclerView(context, attrs, 0) {
    val selectItem = MutableLiveData()

    /**
     * The group is the item's view type.
     */
    override fun getGroupId(position: Int): Int = (getItem(position) as ListItem).viewData.viewtype

    override fun getColumnSpan(viewType: Int): Int = 2131559014

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return HorizontalCenterLinearManager(LinearLayoutManager.HORIZONTAL)
    }

    override fun bindItem(holder: t9d, position: Int, viewType: Int) {
        // Nothing is bound while the context yields no lifecycle owner.
        val lifecycleOwner = context.getLifecycleOwner() ?: return

        if (holder is UserItemBinding3) {
            val item = (getItem(position) as ListItem).data as FaceSettingMultiActiveItem<BeautyFilter>
            var vm = holder.viewModel
            // A model is made once per holder and kept when the holder is rebound, so its
            // selection observer is registered only once.
            if (vm == null) {
                vm = BeautySettings()
                vm.observeSelection(selectItem.map(ValueTransformer(20)), lifecycleOwner)
                vm.onSelectListener = observer
            }

            // A reused holder still observes the item it was bound to before
            if (vm.getFilterId() >= 0) {
                ((getItem(vm.getFilterId()) as ListItem).data as FaceSettingMultiActiveItem<BeautyFilter>)
                        .isActive.removeObservers(lifecycleOwner)
            }
            // The lookup above treats the previous filter id as a list position and clears every
            // observer the lifecycle owner has on that isActive. The new id is stored only after
            // that.
            vm.setFilterId(item.filter.id)
            vm.setFilterName(item.filter.getStyleName(context))
            vm.setIconResId(item.filter.iconResId)

            // The observer lasts as long as the lifecycle owner, unless a later rebind of this
            // holder removes it.
            item.isActive.observe(lifecycleOwner, FaceSelectorChangeObserver(vm, 0))
            holder.setViewModel(vm)
        }
    }

    /**
     * Ids follow positions, so an item that moves gets a new id.
     */
    override fun getStableId(position: Int): Long = position.toLong()

    private val observer = BonusMapper(this, 29)
}
