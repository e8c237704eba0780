package unnamed

import android.graphics.Color
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.android.HomeFollowActivity
import tv.quasalia.service.data.FollowUser
import tv.quasalia.util.dp

/**
 * The follow screen's grid of users to follow (HomeFollowActivity.bindFollowUsers): one cell per
 * user, its name, checked while the view model's followingIds holds true for it (checked cells
 * tinted). A tap goes to itemClickListener with the cell's position. The tree holds no cell for it;
 * this is its plainest form.
 */
class FollowAdapter(private val activity: HomeFollowActivity, private val users: List<FollowUser>) :
    RecyclerView.Adapter<FollowAdapter.CellHolder>() {
    var itemClickListener: ((Int) -> Unit)? = null

    class CellHolder(val cell: CheckedTextView) : RecyclerView.ViewHolder(cell)

    override fun getItemCount(): Int = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellHolder {
        val cell = CheckedTextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 56.dp)
            setPadding(8.dp, 8.dp, 8.dp, 8.dp)
            setTextColor(Color.BLACK)
        }
        val holder = CellHolder(cell)
        cell.setOnClickListener { itemClickListener?.invoke(holder.bindingAdapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: CellHolder, position: Int) {
        val user = users[position]
        val checked = activity.viewModel.followingIds[user.id] == true
        holder.cell.text = user.name
        holder.cell.isChecked = checked
        holder.cell.setBackgroundColor(if (checked) 0xFFFFD6E2.toInt() else Color.WHITE)
    }
}
