/*
 * Lists live schedules, one row per item, in a vertical list. For each row, bindItem sets the
 * position, the total size, a holder for the schedule and a flag telling whether the row shares
 * its time with the row before it. Tapping a user in a row sets the listener's row to that
 * position and then passes the user's id.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.service.data.LiveSchedule
import unnamed.DataBindingBase2
import unnamed.LiveScheduleHolder
import unnamed.UserSelectListener
import unnamed.UserSelectorCallbacks as ScheduleFollowListener

class LiveScheduleFollowGridView(context: Context, attrs: AttributeSet?) : DataRecyclerView(context, attrs, 0) {
    var listener: ScheduleFollowListener? = null

    override fun bindItem(binding: DataBindingBase2, position: Int, globalPosition: Int) {
        // Each row always gets its position and the total data size, even when its item is null.
        binding.setVariable(268, position)
        binding.setVariable(69, dataSize)


        val data = getItem(position) as LiveSchedule?
        data?.run {
            binding.setVariable(198, LiveScheduleHolder().apply {
                setSchedule(this@run)
                // The lambda captures this row's position, so setRow runs with it before
                // onUserSelected. Nothing happens while listener is null.
                this.binding = UserSelectListener { user -> this@LiveScheduleFollowGridView.listener?.let { it.setRow(position); it.onUserSelected(user.id) } } // LruBucket kind 10
            })

            // True only when a previous item exists and equalsTime matches it, so the first row is
            // always false.
            var z = false
            if (position != 0) {
                val prevData = getItem(position - 1) as LiveSchedule?
                if (prevData != null && prevData.equalsTime(this)) {
                    z = true
                }
            }
            binding.setVariable(89, z)
        }
    }


    override fun getColumnSpan(position: Int): Int = R.layout.live_viewer_grid_view_item
    /**
     * Items that are missing fall back to id 0.
     */
    override fun getStableId(globalPosition: Int): Long = (getItem(globalPosition) as LiveSchedule?)?.id ?: 0L

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
            .apply {
                f1(0)
            }
    }

    override fun getGroupId(position: Int): Int = 0
}
