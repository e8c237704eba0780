/*
 * Arranges RankingUser items in a grid of columnCount columns, all in one group whose cell layout
 * setViewData can replace. Each bound cell gets a RankingUserProfile filled from its user,
 * together with a ConfigHolder6 built from this view, the position, the user and 16. The profile
 * is set on the holder's binding.
 */
package tv.quasalia.widget.user

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tv.quasalia.service.data.RankingUser
import tv.quasalia.widget.BaseRecyclerView
import tv.quasalia.widget.DataRecyclerView

import unnamed.DataBindingBase2
import unnamed.GridItemDecoration
import unnamed.ConfigHolder6 as ItemIndexConfig
import unnamed.RankingListener
import unnamed.RankingUserProfile

class RankingUserGridView(
    context: Context,
    attrs: AttributeSet?
) : DataRecyclerView(
    context,
    attrs,
    0
) {
    var listener: RankingListener? = null
    var viewData: BaseRecyclerView.ViewData = BaseRecyclerView.ViewData(
        0,
        2131558616,
    )
        private set

    init {
        // The cast requires layoutManager to already be a GridLayoutManager when init runs; any
        // other manager makes it throw.
        addItemDecoration(GridItemDecoration(context, attrs, layoutManager as GridLayoutManager))
    }

    fun setViewData(layoutId: Int) {
        viewData = BaseRecyclerView.ViewData(
            0,
            layoutId
        )
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        // columnCount is read once, when the manager is created.
        return object : GridLayoutManager(context, columnCount) {
            override fun supportsPredictiveItemAnimations(): Boolean {
                return false
            }
        }
    }

    override fun getGroupId(position: Int): Int {
        return viewData.viewType
    }

    override fun getStableId(position: Int): Long {
        // A null item reports 0 instead of an id.
        val user = getItem(position) as RankingUser? ?: return 0
        return user.id
    }

    override fun getColumnSpan(position: Int): Int {
        return viewData.layoutId
    }

    override fun bindItem(holder: DataBindingBase2, position: Int, viewType: Int) {
        // A null item leaves the holder unbound.
        val user = getItem(position) as RankingUser? ?: return
        val itemBinding = RankingUserProfile()
        itemBinding.bindUser(user, ItemIndexConfig(this, position, user, 16))
        holder.setVariable(338, itemBinding)
    }
}
