package tv.quasalia.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import tv.quasalia.android.R
import tv.quasalia.android.common.ActionHeaderView
import unnamed.ViewBindingBase

/** Written from its caller (in no file of the tree): LiveScheduleEditActivity's binding (activity_live_schedule_edit). */
class ActivityLiveScheduleEditBinding(
    private val rootView: View,
    @JvmField val header: ActionHeaderView,
    @JvmField val titleInput: EditText,
    @JvmField val startTimeRow: View,
    @JvmField val startTimeText: TextView,
    @JvmField val dateRow: View,
    @JvmField val timeRow: View,
    @JvmField val endTimeRow: View,
    @JvmField val createButton: View,
    @JvmField val deleteButton: View,
) : ViewBindingBase {
    override fun getRoot(): View = rootView

    companion object {
        /** Inflates the layout (the activity's ActivityViewBindingProperty). */
        @JvmStatic
        fun bind(inflater: LayoutInflater): ActivityLiveScheduleEditBinding {
            val root = inflater.inflate(R.layout.activity_live_schedule_edit, null, false)
            return ActivityLiveScheduleEditBinding(
                root,
                root.findViewById<ActionHeaderView>(R.id.header)!!,
                root.findViewById<EditText>(R.id.title_input)!!,
                root.findViewById<View>(R.id.start_time_row)!!,
                root.findViewById<TextView>(R.id.start_time_text)!!,
                root.findViewById<View>(R.id.date_row)!!,
                root.findViewById<View>(R.id.time_row)!!,
                root.findViewById<View>(R.id.end_time_row)!!,
                root.findViewById<View>(R.id.create_button)!!,
                root.findViewById<View>(R.id.delete_button)!!,
            )
        }
    }
}
