package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The player controller's settings list (media3 PlayerControlView's speed list, in the app's copy
 * [AnchoredPopup]): one row per speed, the chosen one selected; a row's tap is ItemClickListener kind 0.
 */
class SelectionAdapter(
    @JvmField val popup: AnchoredPopup,
    @JvmField val items: FloatArray,
    @JvmField val selectedIndex: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = "${items[position]}x"
        holder.itemView.isSelected = position == selectedIndex
        holder.itemView.setOnClickListener(ItemClickListener(this, position, 0))
    }
}
