/*
 * Shows users in a grid laid out with columnCount columns and a GridItemDecoration. Each bind
 * wraps the row's user in a fresh UserProfileState whose click calls listener with that user and
 * position.
 */
package tv.quasalia.widget.user

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.service.data.User
import tv.quasalia.widget.BaseRecyclerView
import tv.quasalia.widget.DataRecyclerView
import unnamed.DataBindingBase2 as BindingViewHolder
import unnamed.GridItemDecoration
import unnamed.UserGridListener
import unnamed.UserProfileState

class UserGridView(
    context: Context,
    attrs: AttributeSet?
) : DataRecyclerView(context, attrs, 0){
    private val viewData = BaseRecyclerView.ViewData(0,2131558613)

    var listener : UserGridListener? = null

    override fun bindItem(holder: BindingViewHolder, position: Int, viewType: Int) {
        // A null item returns before any variable is set, leaving the holder as it was.
        val user = getItem(position) as User? ?: return
        val state = UserProfileState()
        state.applyUser(user) { listener?.onUserProfileClick(user,position) }
        holder.setVariable(338,state)
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return GridLayoutManager(context,columnCount)
    }

    override fun getStableId(position: Int): Long {
        // A null item yields 0, an id every other null row shares.
        return (getItem(position) as User?)?.id ?: 0L
    }

    override fun getColumnSpan(position: Int): Int {
        return viewData.layoutId
    }

    override fun getGroupId(position: Int): Int {
        return viewData.viewType
    }

    init {
        // The nullable cast lets a missing manager through as null, but a manager that is not a
        // grid throws here.
        val manager = layoutManager as GridLayoutManager?
        addItemDecoration(GridItemDecoration(context,attrs,manager))
    }
}
