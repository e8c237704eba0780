/*
 * Lists BillingItems in a grid of data-bound cells and reports selection through
 * billingItemSelectedListener. gridSize replaces the layout manager with a grid of that many
 * columns, and verticalGapSize makes the item decoration recompute. Each bound cell gets a rounded
 * outlined background and a BillingItemModel built from the item's price and amount.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.util.Display
import tv.quasalia.util.getDp
import unnamed.BackgroundModel
import tv.quasalia.service.iab.BillingItem
import unnamed.BillingItemModel
import unnamed.BillingItemSelectedListener
import unnamed.DataBindingBase2
import unnamed.BillingItemRef
import unnamed.ThreadFactoryBuilder
import unnamed.DecorationItemDecoration

class BillingItemGridView(context: Context, set: AttributeSet?) : DataRecyclerView(context, set, 0) {

    var gridSize = 1
        set(value) {
            field = value
            // A new GridLayoutManager is made on each set, and it replaces the one from
            // createLayoutManager, which also uses 1 column to match the default.
            layoutManager = GridLayoutManager(context, value)
        }

    var billingItemSelectedListener: BillingItemSelectedListener? = null

    var verticalGapSize: Int = getDp(16)
        set(value) {
            field = value
            // Invalidating makes RecyclerView recompute item offsets on the next layout, so the
            // new gap takes effect without rebinding.
            invalidateItemDecorations()
        }

    init {
        addItemDecoration(DecorationItemDecoration(this, 1))
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager = GridLayoutManager(context, 1)

    override fun getColumnSpan(viewType: Int): Int = 2131558515

    override fun getGroupId(position: Int): Int = 1

    override fun getStableId(position: Int): Long {
        // A null item or id gives 0, and ids whose hash codes are equal get the same stable ID.
        val item = getItem(position) as BillingItem?
        return item?.id?.hashCode()?.toLong() ?: 0L
    }

    override fun bindItem(holder: DataBindingBase2, position: Int, viewType: Int) {
        // This cast is non-null, so a missing item at the position throws here.
        val item = getItem(position) as BillingItem
        val gradientColor = context.getColor(2131099718)
        holder.setVariable(289, BackgroundModel().apply {
            cornerRadius = Display.dpToPx(context, 17)
            strokeWidth = Display.dpToPx(context, 1)
            strokeColor = context.getColor(2131100628)
            // Repeating one color in the gradient gives an even fill.
            gradientColors = intArrayOf(gradientColor, gradientColor)
        })
        holder.setVariable(217, BillingItemModel(item.price, item.amount, BillingItemRef(this, item))) // ThreadFactoryBuilder kind 9
    }
}
