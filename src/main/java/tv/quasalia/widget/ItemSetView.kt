package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import tv.quasalia.service.data.ItemSet
import tv.quasalia.util.Display
import unnamed.ItemSetViewListener
import unnamed.ItemSetViewUpdater

class ItemSetView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {
    var items: List<ItemSet>? = null
    var listener: ItemSetViewListener? = null
    /**
     * Long.MAX_VALUE until set, so no time ever reaches it.
     */
    var eventEndTime = Long.Companion.MAX_VALUE

    @JvmField
    val spacing = Display.dpToPx(context, 3)

    companion object {
        const val defaultItemId = 0
    }

    /** The listener under the name LiveActivity gives it. */
    interface Listener : ItemSetViewListener

    init {
        setOrientation(VERTICAL)
        setGravity(Gravity.CENTER_HORIZONTAL)
    }

    /**
     * Updates only the first item with a matching id. Does nothing when items is unset or no item
     * matches.
     */
    fun setItemCount(itemId: Int, count: Int) {
        if (items != null) {
            val item = items!!.firstOrNull { it.itemId == itemId }
            if (item != null) {
                item.count = count
            }
        }
    }

    /** The items take taps once the gift resources are ready (the live entry): they are drawn again. */
    fun activate() = requestRefresh()

    fun requestRefresh() {
        // Posting runs the updater on the UI thread, so this may be called from any thread.
        post(ItemSetViewUpdater(this, 1))
    }
}
