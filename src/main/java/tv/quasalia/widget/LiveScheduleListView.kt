package tv.quasalia.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.service.data.LiveSchedule
import tv.quasalia.util.NumberUtils

/**
 * The live schedule screen's list (LiveScheduleActivity): one row per scheduled live, its start,
 * title and broadcaster. The screen asks it to [load] (the rows clear while the screen's request
 * runs), hands it the answer with [setSchedules], and hears from its [Delegate] once the rows are
 * shown; a row's tap goes to its [Listener]. Its body is not in the tree: this is the plainest list
 * its callers need.
 */
class LiveScheduleListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /** Told when the rows of a load are shown. */
    interface Delegate {
        fun onLoaded(isEmpty: Boolean)
    }

    /** Told when a row is tapped. */
    interface Listener {
        fun onScheduleClick(schedule: LiveSchedule)
    }

    private val schedules = ArrayList<LiveSchedule>()
    private var delegate: Delegate? = null
    private var listener: Listener? = null

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = ScheduleAdapter()
    }

    fun setDelegate(delegate: Delegate?) {
        this.delegate = delegate
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /** Starts a load: the old rows go until the new ones come. */
    fun load() {
        schedules.clear()
        adapter?.notifyDataSetChanged()
    }

    fun setSchedules(list: List<LiveSchedule>) {
        schedules.clear()
        schedules.addAll(list)
        adapter?.notifyDataSetChanged()
        delegate?.onLoaded(schedules.isEmpty())
    }

    fun isDataEmpty(): Boolean = schedules.isEmpty()

    private inner class ScheduleAdapter : Adapter<ScheduleHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleHolder = ScheduleHolder(parent.context)

        override fun getItemCount(): Int = schedules.size

        override fun onBindViewHolder(holder: ScheduleHolder, position: Int) {
            val schedule = schedules[position]
            holder.start.text = NumberUtils.formatLiveSchedule(schedule.start)
            holder.title.text = schedule.title
            holder.user.text = schedule.user.name
            holder.itemView.setOnClickListener { listener?.onScheduleClick(schedule) }
        }
    }

    private class ScheduleHolder(context: Context) : ViewHolder(LinearLayout(context)) {
        val start = TextView(context).apply { setTextColor(Color.DKGRAY); textSize = 12f }
        val title = TextView(context).apply { setTextColor(Color.BLACK); textSize = 15f; setTypeface(typeface, Typeface.BOLD) }
        val user = TextView(context).apply { setTextColor(Color.DKGRAY); textSize = 13f }

        init {
            (itemView as LinearLayout).apply {
                orientation = LinearLayout.VERTICAL
                val padding = (12 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
                layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(start)
                addView(title)
                addView(user)
            }
        }
    }
}
