/*
 * Shows a vertical, paged list of users: load fetches the first page, getCursor hands back the
 * last loaded user, and bindItem fills each user row from a UserProfileState plus the selectable
 * and highlighted flags. updateCellLayout swaps the row layout and flags together and rebinds
 * every row, while setListener adapts the simple Listener callback onto the ScopedStateHolder used
 * at bind time. Rows at a group's edges get rounded corners when cornerRadius is positive.
 */
package tv.quasalia.widget.user

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.service.data.User
import tv.quasalia.widget.BaseRecyclerView
import unnamed.DecorationItemDecoration
import unnamed.BackgroundModel
import unnamed.DataBindingBase2
import unnamed.InfiniteScrollAdapter
import unnamed.ManagerListener
import unnamed.ScopedStateHolder
import unnamed.UserProfileState

class UserListView(
    context: Context,
    attrs: AttributeSet?
) : InfiniteScrollAdapter(context, attrs, 0) {

    companion object {
        val defaultViewType = 0
    }

    private var selectable = false
    private var highlighted = false

    private var viewData = BaseRecyclerView.ViewData(3,2131558614)
    var listener : ScopedStateHolder? = null
    var managerListener: ManagerListener? = null

    /** A tapped row's user (UserFavActivity's list). */
    interface Listener {
        var row: Int
        fun onUserSelected(data: User)
    }

    fun setViewData(@LayoutRes layoutId: Int) {
        viewData = BaseRecyclerView.ViewData(3, layoutId)
    }

    /** A row's tap goes to [listener] with the row's user. */
    fun setListener(listener: Listener) {
        // Only the profile click is forwarded, to onUserSelected; the other callbacks do nothing.
        this.listener = object : ScopedStateHolder {
            override fun onHidden() {}

            override fun openUserProfile(userId: Long) {}

            override fun onDetach() {}

            override fun onUserProfileClick(user: User, position: Int) = listener.onUserSelected(user)
        }
    }

    /** Loads the first page (and the next ones as the list scrolls). */
    fun load() = loadNextPage()

    override fun getCursor(): User? {
            // Returns null on an empty list, otherwise whatever getLastData holds.
            if (itemCount > 0){
                return getLastData() as User?
            }
            return null
        }

    fun updateCellLayout(@LayoutRes layoutId: Int, selectable: Boolean, highlighted: Boolean){
        viewData = BaseRecyclerView.ViewData(3,layoutId)
        // Scrolls to the top only when selectability flips; changing the highlight or layout alone
        // keeps the position.
        if (this.selectable != selectable){
            scrollToPosition(0)
        }
        this.selectable = selectable
        this.highlighted = highlighted
        // Rebinds the whole range so rows already shown pick up the new layout data and flags.
        adapter?.notifyItemRangeChanged(0,itemCount)
    }

    override fun getStableId(position: Int): Long {
        // The loading row and null users both get NO_ID.
        return if (isLoadingItem(position)){
            RecyclerView.NO_ID
        }else{
            (getItem(position) as User?)?.id ?: RecyclerView.NO_ID
        }
    }

    override fun bindItem(holder: DataBindingBase2, position: Int, viewType: Int) {
        when(viewType){
            // Only rows of the stored view type are bound; a row of any other type is left
            // untouched.
            viewData.viewType ->{
                // Non-null cast: a null item at this position throws.
                val user = getItem(position) as User
                val state = UserProfileState()
                // The item is looked up again when tapped, so the callback receives whatever user
                // sits at this position at that moment.
                state.applyUser(user) { listener?.onUserProfileClick(getItem(position) as User, position) }
                holder.setVariable(338,state)
                holder.setVariable(166, selectable)
                holder.setVariable(124, highlighted)
                registerItem(holder,state)

                val radius = cornerRadius

                // グループの先頭・末尾のセルだけ角を丸める
                if (radius > 0){
                    val topLeft = if (isGroupStart(position)){
                        radius.toFloat()
                    }else{
                        0f
                    }
                    val bottomLeft = if (isGroupEnd(position)){
                        radius.toFloat()
                    }else{
                        0f
                    }
                    holder.setVariable(44,BackgroundModel().apply {
                        setCornerRadii(floatArrayOf(topLeft,topLeft,bottomLeft,bottomLeft))
                    })
                }
                // False only for the first row.
                holder.setVariable(164, position != 0)
            }
        }
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
    }

    override fun getGroupId(position: Int): Int {
        return if (isLoadingItem(position)){
            super.getGroupId(position)
        }else{
            viewData.viewType
        }
    }

    override fun getColumnSpan(position: Int): Int {
        return if (position == viewData.viewType){
            viewData.layoutId
        }else{
            super.getColumnSpan(position)
        }
    }

    init {
        addItemDecoration(DecorationItemDecoration(context,attrs))
    }
}
