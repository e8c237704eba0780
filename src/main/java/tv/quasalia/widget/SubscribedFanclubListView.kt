/*
 * Shows subscribed fanclubs in a list whose height follows the available width. onMeasure derives
 * an item height from the width minus three item spacings, and the view height from that item
 * height. bindItem hands the listener, the item height and the fanclub to each
 * FanclubMemberItemBinding. Stable ids are member numbers, and every item is in group 0.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.service.data.fanclub.SubscribedFanclub
import tv.quasalia.util.dp
import unnamed.DataBindingBase2 as DataBindingBase
import unnamed.f1
import unnamed.DividerDecoration
import unnamed.FanclubItemListener
import unnamed.FanclubMemberItemBinding

class SubscribedFanclubListView(context: Context, attrs: AttributeSet?) : DataRecyclerView(context, attrs, 0)
{
    private var itemHeight: Int = 0
    /**
     * Stays null until setListener is called. bindItem passes it as it is, so rows bound earlier
     * keep a null host until they are rebound.
     */
    private var listener: FanclubItemListener? = null

    init {
        addItemDecoration(DividerDecoration(1))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        // For example, with a 360px width and ITEM_SPACING at 20px: (360 - 60) / 2.34 gives 128,
        // and 128 × 0.6756757 gives a view height of 86.
        itemHeight = ((parentWidth - TOTAL_SPACING) / 2.34f).toInt()
        val parentHeight = (itemHeight * 0.6756757f).toInt()
        setMeasuredDimension(parentWidth, parentHeight)
        // The super pass runs with the height capped at that value and sets the final measured
        // size, replacing the call above.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.AT_MOST))
    }

    fun setListener(listener: FanclubItemListener) {
        this.listener = listener
    }

    override fun bindItem(holder: DataBindingBase, position: Int, adapterPosition: Int) {
        val subscribedFanclub = getItem(position) as SubscribedFanclub?
        if (subscribedFanclub != null)
        {
            (holder as? FanclubMemberItemBinding)?.also {
                // Rebinds the listener on every bind, so a later setListener call reaches each row
                // as it is bound again.
                it.setFragmentHost(listener)
                it.setAvatarSize(itemHeight)
                it.setFanclub(subscribedFanclub)
            }
        }
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager? {
        return LinearLayoutManager(context, RecyclerView.VERTICAL, false).apply {
            f1(LinearLayoutManager.HORIZONTAL)
        }
    }

    override fun getStableId(position: Int): Long = (getItem(position) as SubscribedFanclub?)?.memberNumber?.toLong() ?: RecyclerView.NO_ID

    override fun getGroupId(position: Int): Int = 0

    override fun getColumnSpan(columnCount: Int): Int = 2131558606

    companion object
    {
        @JvmField val ITEM_SPACING = 10.dp
        val TOTAL_SPACING = ITEM_SPACING * 3
    }
}
