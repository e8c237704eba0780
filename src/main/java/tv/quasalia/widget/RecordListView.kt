/*
 * Shows records as a paged vertical list built on PagedListView, mixing record rows with the other
 * rows the parent class provides. Rows of recordViewType use the record list cell with a rounded
 * background and a RecordViewModel. Every other type is handed to the superclass for both layout
 * and binding. Callbacks registered through addCallback are asked on click, and on long click when
 * deletion was enabled at bind time. removeRecord drops one record from dataSet and notifies the
 * adapter of that single removal.
 */
package tv.quasalia.widget

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import tv.quasalia.android.R
import tv.quasalia.model.BackgroundDrawableBuilder
import tv.quasalia.model.RecordViewModel
import tv.quasalia.service.data.Record
import tv.quasalia.util.Display
import androidx.core.content.res.ResourcesCompat

class RecordListView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : PagedListView<Record, Int>(context, attrs, defStyle) {

    interface RecordListener : PagedListView.Listener
    /**
     * Asked about each record, which may be null, when a row is clicked or long-pressed.
     */
    interface SelectionCallback {

        fun isSelectable(record: Record?): Boolean

        fun isDeletable(record: Record?): Boolean
    }

    /**
     * Read in bindItem, so changing it affects only rows bound afterwards.
     */
    var mEnableDelete = false
    var mListeners: ArrayList<SelectionCallback> = arrayListOf()

    init {
        initView(context)
        // Runs after initView, so the page limit starts at defaultLimit, which is 10.
        limit = defaultLimit
    }

    override fun getItemViewType(position: Int): Int {
        return if (isDataPosition(position)) super.getItemViewType(position) else recordViewType
    }

    /**
     * Only recordViewType has its own layout here; every other type takes its layout from the
     * superclass.
     */
    override fun getItemLayout(viewType: Int): Int {
        return when (viewType) {
            recordViewType -> R.layout.cell_record_list
            else -> super.getItemLayout(viewType)
        }
    }

    override fun bindItem(binding: ViewDataBinding, position: Int, viewType: Int) {
        when (viewType) {
            recordViewType -> {
                val record = getItem(position)
                // The radius is 24 dp converted to pixels for the current screen, so the corners
                // keep the same physical size across densities.
                binding.setVariable(43, BackgroundDrawableBuilder()
                        .setCornerRadius(Display.dpToPx(context, 24))
                        .setColor(ResourcesCompat.getColor(resources, R.color.live_record, null)))
                val recordViewModel = RecordViewModel()
                recordViewModel.setRecord(record)
                recordViewModel.setClickListener(object : RecordViewModel.RecordViewClickListener {
                    override fun onClick(view: View) {
                        // Every callback is asked; the matching indices are not used further
                        mListeners.indices
                                .filter { mListeners[it].isSelectable(record) }
                                .map { it }
                    }
                })
                binding.setVariable(19, recordViewModel)
                if (mEnableDelete) {
                    binding.root.setOnLongClickListener(object : View.OnLongClickListener {
                        // Returning true consumes the long press, so no click follows it.
                        override fun onLongClick(view: View): Boolean {
                            mListeners.indices
                                    .filter { mListeners[it].isDeletable(record) }
                                    .map { it }
                            return true
                        }
                    })
                }
            }
            else -> super.bindItem(binding, position, viewType)
        }
    }

    override fun getItemId(position: Int): Long {
        // Only record rows have a real id; every other row gets -1.
        return if (getItemViewType(position) == recordViewType) getItem(position).id else -1
    }

    override fun createLayoutManager(ctx: Context): RecyclerView.LayoutManager? {
        val linearLayoutManager = LinearLayoutManager(ctx);
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        return linearLayoutManager
    }

    private fun initView(context: Context) {
        setHasFixedSize(true);
        isDrawingCacheEnabled = true
        drawingCacheQuality = View.DRAWING_CACHE_QUALITY_LOW
        // Keeps up to 100 off-screen holders before they go to the shared recycled pool.
        setItemViewCacheSize(100)
        // Replaces the list with a new empty one. Because this runs in init, after the property
        // initializer, no callbacks exist until addCallback is called.
        mListeners = arrayListOf()
    }

    fun removeRecord(record: Record) {
        if (!isEmptyData) {
            // indexOf and remove both act on the first element equal to record, so with duplicates
            // only that one is removed. A record that is not in the list changes nothing.
            val index = dataSet.indexOf(record)
            if (index >= 0) {
                dataSet.remove(record)
                adapter.notifyItemRemoved(index)
            }
        }
    }

    fun enableDelete() {
        mEnableDelete = true
    }

    fun disableDelete() {
        mEnableDelete = false
    }

    fun addCallback(callback: SelectionCallback?) {
        // Null callbacks are ignored. The same callback added twice is asked twice.
        if (callback != null)
            mListeners.add(callback)
    }

    companion object {
        /**
         * Both values are shared by every instance.
         */
        private var recordViewType = 3
        private var defaultLimit = 10
    }
}
