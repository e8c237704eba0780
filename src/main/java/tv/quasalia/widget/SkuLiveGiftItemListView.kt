package tv.quasalia.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.service.data.BaseGiftProtocol
import tv.quasalia.service.data.LiveGiftItem
import tv.quasalia.util.dp
import unnamed.DataBindingBase2
import unnamed.DecorationItemDecoration
import unnamed.GiftListDependency
import unnamed.GiftListDependencyImpl
import unnamed.HierarchicalDependency
import unnamed.ItemModel
import unnamed.ItemProperties
import unnamed.LiveSkuItemBaseBinding

/**
 * Lists LiveGiftItem entries, as a four-column vertical grid in portrait and as a horizontal row
 * otherwise. Each item is bound into an ItemProperties model on LiveSkuItemBaseBinding holders.
 * selectedId marks one item's icon as selected, and changing it rebinds every row. Stable ids come
 * from item ids, and group ids from the gift definition's type. init sets the padding, an item
 * decoration and a recycled view pool taken from the GiftListDependency.
 */
class SkuLiveGiftItemListView(context: Context, attrs: AttributeSet?)
    : DataRecyclerView(context, attrs, 0)
{
    /**
     * Read from the current configuration on every call, so padding and layout manager follow the
     * orientation at the time they are made.
     */
    val isPortrait: Boolean
        get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    /**
     * An id that matches no item, such as the default -1, leaves every icon unselected.
     */
    @SuppressLint("NotifyDataSetChanged")
    var selectedId: Int = -1
        set(value)
        {
            field = value
            adapter?.notifyDataSetChanged()
        }

    val dependency: GiftListDependency? by HierarchicalDependency(27)

    init
    {
        // In portrait, for example, the padding is 0dp at the sides, 10dp on top and 5dp at the
        // bottom; otherwise the sides get 5dp.
        val x = if (isPortrait) 0.dp else 5.dp
        setPadding(x, 10.dp, x, 5.dp)
        setHasFixedSize(true)
        addItemDecoration(DecorationItemDecoration(this, 2))
        // Passes null when there is no dependency. Any dependency that is not a
        // GiftListDependencyImpl makes the cast throw.
        setRecycledViewPool(dependency?.let { (it as GiftListDependencyImpl).recycledViewPool })
    }

    override fun bindItem(holder: DataBindingBase2, position: Int, adapterPosition: Int)
    {
        val data = getItem(position) as LiveGiftItem?
        if (holder is LiveSkuItemBaseBinding)
        {
            // Reuses the model already on the holder, so fields not set below keep their values. A
            // new ItemProperties is made only when the holder has none.
            val vm = holder.fragmentHost ?: ItemProperties()
            // Throws if the item at this position is null.
            data!!
            vm.point = data.score
            vm.level = data.level
            vm.price = data.price
            // The combo option is enabled only for L1Gift resources.
            vm.isComboEnabled = data.getResourceType() == BaseGiftProtocol.ResourceType.L1Gift
            data.getGiftDefinition()?.also {
                vm.sampleImagePath = it.previewImagePath
                vm.tagImagePath = it.tagImagePath
            }

            vm.model = ItemModel(this, data, 9)

            holder.setFragmentHost(vm)
            holder.icon.isSelected = selectedId == data.id
        }
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager?
    {
        return if (isPortrait) GridLayoutManager(context, 4, RecyclerView.VERTICAL, false) else LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    override fun getStableId(position: Int): Long = (getItem(position) as LiveGiftItem?)?.id?.toLong() ?: RecyclerView.NO_ID

    /**
     * Items without a definition or type fall into group 1.
     */
    override fun getGroupId(position: Int): Int = (getItem(position) as LiveGiftItem?)?.getGiftDefinition()?.type?.id ?: 1

    override fun getColumnSpan(columnCount: Int): Int = 2131558570

    /** Told of the gift the viewer picked (a shelf's tap or the editor's choice; null: none). */
    interface GiftSelectListener {
        fun selectedGift(): androidx.lifecycle.MutableLiveData<LiveGiftItem?>
    }
}
