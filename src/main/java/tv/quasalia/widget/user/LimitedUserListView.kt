/*
 * Displays User items in a vertical DataRecyclerView list with one group (0) and a row layout that
 * setViewData can replace. Each bound row gets a UserProfileState built from its user. That
 * state's selection callback records the row on userListener and then passes the chosen user's id
 * to onUserSelected.
 */
package tv.quasalia.widget.user

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tv.quasalia.service.data.User
import tv.quasalia.widget.BaseRecyclerView
import tv.quasalia.widget.DataRecyclerView

import unnamed.DataBindingBase2
import unnamed.DecorationItemDecoration
import unnamed.UserSelectListener
import unnamed.UserListener
import unnamed.UserProfileState

class LimitedUserListView(
    context: Context,
    attrs: AttributeSet?
) : DataRecyclerView(
    context,
    attrs,
    0
) {
    var userListener: UserListener? = null

    init {
        addItemDecoration(DecorationItemDecoration(context, attrs))
    }

    var viewData: BaseRecyclerView.ViewData = BaseRecyclerView.ViewData(0, 2131558522)
        private set

    fun setViewData(layoutId: Int) {
        viewData = BaseRecyclerView.ViewData(0, layoutId)
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun getGroupId(position: Int): Int {
        return 0
    }

    override fun getStableId(position: Int): Long {
        // The user's id is the stable id, so each user may appear only once in the list.
        val item = dataSet[position] as User
        return item.id
    }

    override fun getColumnSpan(position: Int): Int {
        return viewData.layoutId
    }

    override fun bindItem(holder: DataBindingBase2, position: Int, viewType: Int) {
        // Reads dataSet directly instead of getItem, so the position indexes the raw data.
        val item = dataSet[position] as User
        if (holder != null) {
            val data = UserProfileState()
            // userListener is looked up when a user is selected, so it may be assigned after
            // binding; without one the selection is ignored.
            data.applyUser(item, UserSelectListener { user -> userListener?.let { it.setRow(position); it.onUserSelected(user.id) } }) // LruBucket kind 9
            holder.setVariable(338, data)
        }
    }
}
