package tv.quasalia.model

import android.view.View
import tv.quasalia.service.data.Record

/** Written from its callers (in no file of the tree): a record cell's model (RecordListView's rows): the record it shows and what a tap on it does. */
class RecordViewModel {
    interface RecordViewClickListener {
        fun onClick(view: View)
    }

    private var record: Record? = null
    private var clickListener: RecordViewClickListener? = null

    fun setRecord(record: Record?) {
        this.record = record
    }

    fun getTitle(): String? = record?.title

    fun setClickListener(listener: RecordViewClickListener?) {
        clickListener = listener
    }

    fun onClick(view: View) {
        clickListener?.onClick(view)
    }
}
