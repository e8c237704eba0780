package tv.quasalia.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.GridView
import android.widget.ImageView
import com.squareup.picasso.Picasso
import tv.quasalia.service.MediaStoreService

/**
 * Written from its caller (in no file of the tree): MaterialListActivity's grid of a bucket's
 * images or videos, square cells of the column width; a checked cell is dimmed.
 */
class MaterialGridAdapter(private val context: Context) : CheckableGridAdapter() {
    private var columnWidth = 0

    fun setColumnWidth(width: Int) {
        columnWidth = width
    }

    /** The grid has toggled position's check (its choice mode): the cell follows. */
    fun toggleChecked(position: Int, view: View?, grid: GridView) = refreshItem(position, view, grid)

    override fun refreshItem(position: Int, view: View?, grid: GridView) {
        view?.alpha = if ((grid as MaterialGridView).isPositionChecked(position)) 0.4f else 1f
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val cell = convertView as? ImageView ?: ImageView(context).apply {
            layoutParams = AbsListView.LayoutParams(columnWidth, columnWidth)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        Picasso.with(context).load((getItem(position) as MediaStoreService.MediaObject).uri)
            .resize(columnWidth, columnWidth).centerCrop().into(cell)
        refreshItem(position, cell, parent as GridView)
        return cell
    }
}
