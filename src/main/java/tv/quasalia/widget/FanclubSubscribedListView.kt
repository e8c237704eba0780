/*
 * Shows subscribed fanclubs in a single-column list of ListItem rows whose viewData is a
 * SubscribedItemType. bindItem finds the type from the view type and falls back to
 * WITH_MEMBER_NUMBER for unknown values. Ordinal 0 rows show a title with all corners rounded.
 * Ordinals 1 and 2 show a ChannelInfo from createItemData, with corners rounded only at group
 * ends. Tapping a fanclub row reaches listener through the ChannelInfo's onClick.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.service.data.ListItem
import tv.quasalia.service.data.fanclub.FanclubSubscribed
import unnamed.ChannelInfo
import unnamed.CornerBackground
import unnamed.DataBindingBase2
import unnamed.ExhaustiveWhen
import unnamed.SubscribedItemType
import unnamed.SubscribedListener
import unnamed.TaggedHolder2

class FanclubSubscribedListView(
    context: Context,
    attrs: AttributeSet?
) : DataRecyclerView(context, attrs, 0) {

    var listener: SubscribedListener? = null

    init {
        setHasFixedSize(true)
        isDrawingCacheEnabled = true
    }

    /**
     * An unknown value falls back to the WITH_MEMBER_NUMBER layout instead of failing.
     */
    override fun getColumnSpan(position: Int): Int {
        return (SubscribedItemType.values().firstOrNull { it.viewtype == position }
            ?: SubscribedItemType.WITH_MEMBER_NUMBER).cellLayoutResId
    }

    override fun getColumnCount(): Int {
        return 1
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    /**
     * With dynamic false, all four radii equal cornerRadius. With dynamic true, the top radii are
     * kept only at a group start and the bottom radii only at a group end; for example, radius 10
     * on the last row of a group gives [0, 0, 10, 10].
     */
    fun cornerRadii(position: Int, dynamic: Boolean): CornerBackground {
        val base = cornerRadius.toFloat()
        val topRadius = if (dynamic) {
            if (isGroupStart(position)) base else 0.0f
        } else {
            base
        }
        val bottomRadius = if (dynamic) {
            if (isGroupEnd(position)) base else 0.0f
        } else {
            base
        }
        val background = CornerBackground()
        background.setCornerRadii(floatArrayOf(topRadius, topRadius, bottomRadius, bottomRadius))
        return background
    }

    /**
     * Each field is first reset and then set from the FanclubSubscribed. Each set is followed by
     * notifyPropertyChanged with that field's binding id, so bound views pick up the new value.
     */
    fun createItemData(item: FanclubSubscribed): ChannelInfo {
        val info = ChannelInfo()
        info.name = ""
        info.ownerName = ""
        info.iconUrl = ""
        info.memberNumber = -1
        info.price = ""
        info.name = item.fanclub.name
        info.notifyPropertyChanged(229)
        info.ownerName = item.fanclub.ownerName
        info.notifyPropertyChanged(259)
        info.iconUrl = item.fanclub.iconUrl
        info.notifyPropertyChanged(136)
        info.memberNumber = item.memberNumber
        info.notifyPropertyChanged(213)
        info.price = item.price
        info.notifyPropertyChanged(270)
        // listener is read when the click happens, so a listener set after binding still gets the
        // click; while it is null, the click does nothing.
        info.onClick = android.view.View.OnClickListener { listener?.onSubscribedClick(item) } // TaggedHolder2 kind 0 over TypedHolder kind 25, cut here
        return info
    }

    override fun bindItem(binding: DataBindingBase2, position: Int, viewType: Int) {
        val itemType = SubscribedItemType.values().firstOrNull { it.viewtype == viewType }
            ?: SubscribedItemType.WITH_MEMBER_NUMBER
        when (itemType.ordinal) {
            0 -> {
                val title = context.getString(itemType.title)
                binding.setVariable(329, title)
                binding.setVariable(44, cornerRadii(position, false))
            }
            1 -> {
                // The flag is true from position 1 here but from position 2 in the next branch, so
                // WITH_PRICE rows at positions 0 and 1 both get false.
                binding.setVariable(164, position >= 1)
                binding.setVariable(44, cornerRadii(position, true))
                // Returns after setting the flag and corners when the row has no FanclubSubscribed
                // data.
                val item = (getItem(position) as ListItem?)?.data as? FanclubSubscribed ?: return
                binding.setVariable(111, createItemData(item))
            }
            2 -> {
                binding.setVariable(164, position >= 2)
                binding.setVariable(44, cornerRadii(position, true))
                val item = (getItem(position) as ListItem?)?.data as? FanclubSubscribed ?: return
                binding.setVariable(111, createItemData(item))
            }
            else -> ExhaustiveWhen.fail()
        }
    }

    /**
     * A null item, or one with no viewData, falls into group 0.
     */
    override fun getGroupId(position: Int): Int {
        return (getItem(position) as ListItem?)?.viewData?.viewtype ?: 0
    }

    /**
     * A null item gets 0. WITH_MEMBER_NUMBER and WITH_PRICE rows must carry FanclubSubscribed
     * data, or the cast throws. Every other type gets its negated viewtype.
     */
    override fun getStableId(position: Int): Long {
        val item = getItem(position) as ListItem?
        if (item == null) {
            return 0L
        }
        return when (item.viewData) {
            SubscribedItemType.WITH_MEMBER_NUMBER,
            SubscribedItemType.WITH_PRICE -> (item.data as FanclubSubscribed).fanclub.id
            else -> -item.viewData.viewtype.toLong()
        }
    }
}
