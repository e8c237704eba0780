/*
 * Shows records in a grid whose column count comes from columnCount, with a grid item decoration
 * attached to that GridLayoutManager. Every cell shares the one view type and layout held in
 * viewData, and setViewData replaces both together. Each bind builds a RecordViewModel, attaches
 * the grid listener if one is set, and hands the model to the binding.
 */
package tv.quasalia.widget

import android.content.Context
import unnamed.DataBindingBase2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import tv.quasalia.android.R
import tv.quasalia.model.RecordViewModel
import tv.quasalia.service.data.Record
import tv.quasalia.service.listener.RecordGridListener

class RecordGridView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseRecyclerView<Record>(context, attrs, defStyle) {

    interface GridListener : RecordGridListener

    var listener: GridListener? = null

    /**
     * Every cell shares one view type. setViewData swaps the layout resource and the view type with it.
     */
    private var viewData = BaseRecyclerView.ViewData(0, R.layout.cell_record_square)

    init {
        // The cast expects the layout manager to be a GridLayoutManager. Any other manager makes
        // it throw ClassCastException.
        addItemDecoration(BaseRecyclerView.GridItemDecoration(context, attrs,
                layoutManager as GridLayoutManager))
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager? {
        return createGridLayoutManager(context)
    }

    override fun getItemViewType(position: Int): Int {
        return viewData.viewType
    }

    override fun getItemLayout(viewType: Int): Int {
        return viewData.layoutRes
    }

    override fun bindItem(binding: DataBindingBase2, position: Int, viewType: Int) {
        val record = getItem(position)

        val recordViewModel = RecordViewModel()
        recordViewModel.setRecord(record)
        // The listener is copied when the cell binds. If none is set at that moment the cell gets
        // no click callback, and a listener set later reaches only cells bound after that.
        val gridListener = listener
        if (gridListener != null) {
            recordViewModel.setClickCallback(object : RecordViewModel.RecordClickCallback {
                override fun onRecordClick(record: Record) {
                    gridListener.onPositionSelect(position)
                    gridListener.onRecordSelect(record)
                }
            }, record)
        }
        binding.setVariable(19, recordViewModel)
    }

    fun createGridLayoutManager(ctx: Context): GridLayoutManager {
        return GridLayoutManager(ctx, columnCount)
    }

    /**
     * Records are keyed by their own id. A position with no item gives -1.
     */
    override fun getItemId(position: Int): Long {
        val record = getItem(position)
        return if (record != null) {
            record.id
        } else -1
    }

    /**
     * Because the view type follows the layout resource, holders already inflated with the previous
     * layout are not reused.
     */
    fun setViewData(layoutRes: Int) {
        // Both fields take layoutRes, so two different layouts never share a view type.
        viewData = BaseRecyclerView.ViewData(layoutRes, layoutRes)
    }
}
