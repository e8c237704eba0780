package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.service.data.fanrank.SuperfanCourse
import tv.quasalia.service.data.fanrank.SuperfanCourseItem

/*
 * The superfan course list (SuperfanCourseFragment) and its row binding's base (SuperfanCourseBinding),
 * written from their callers: both are in no file of the tree.
 */

/** view_superfan_course_item's binding base: the views SuperfanCourseBinding binds and its item (variable 184). */
abstract class SuperfanCourseItemBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val achievedText: TextView,
    @JvmField val unitLabelText: TextView,
    @JvmField val progressText: TextView,
    @JvmField val progressLayout: LinearLayout,
    @JvmField val requirementText: TextView,
    @JvmField val requiredValueText: TextView,
    @JvmField val kindLabelText: TextView,
    @JvmField val achievedIcon: ImageView,
) : DataBindingBase(bindingComponent, root, 0) {
    @JvmField
    var item: SuperfanCourseItem? = null

    abstract fun setItem(item: SuperfanCourseItem?)
}

/** The courses of the list: a row a course, its type label over one course item row a detail. */
class SuperfanCourseItemAdapter(diffCallback: DiffUtil.ItemCallback<SuperfanCourse?>) :
    ListAdapter<SuperfanCourse?, SuperfanCourseItemAdapter.Holder>(diffCallback) {

    class Holder(val rows: LinearLayout) : RecyclerView.ViewHolder(rows)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val rows = LinearLayout(parent.context)
        rows.orientation = LinearLayout.VERTICAL
        rows.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(rows)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val course = getItem(position)
        val rows = holder.rows
        rows.removeAllViews()
        val title = TextView(rows.context)
        title.text = course?.typeLabel
        rows.addView(title)
        val inflater = LayoutInflater.from(rows.context)
        course?.details.orEmpty().forEach { detail ->
            val binding = androidx.databinding.DataBindingUtil.inflate<SuperfanCourseItemBinding>(inflater, R.layout.view_superfan_course_item, rows, false)
            binding.setItem(detail)
            binding.executePendingBindings()
            rows.addView(binding.root)
        }
    }

    companion object {
        /** Courses are the same course by type, and unchanged when equal. */
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SuperfanCourse?>() {
            override fun areItemsTheSame(oldItem: SuperfanCourse, newItem: SuperfanCourse) = oldItem.type == newItem.type

            override fun areContentsTheSame(oldItem: SuperfanCourse, newItem: SuperfanCourse) = oldItem == newItem
        }
    }
}
