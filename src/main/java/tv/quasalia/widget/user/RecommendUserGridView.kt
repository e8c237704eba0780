/*
 * Shows recommended users in a grid whose span count and follow-button flag come from XML
 * attributes read at construction. Each bind builds a fresh UserProfileState from the row's user
 * and routes its click to listener with that row's position, next to the follow-button flag.
 */
package tv.quasalia.widget.user

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.service.data.RecommendUser
import tv.quasalia.widget.BaseRecyclerView
import tv.quasalia.widget.DataRecyclerView
import unnamed.AttrIds
import unnamed.DataBindingBase2 as BindingViewHolder
import unnamed.GridItemDecoration
import unnamed.RecommendUserListener
import unnamed.UserProfileState

class RecommendUserGridView(
    context: Context,
    attrs: AttributeSet?
) : DataRecyclerView(context, attrs, 0){

    private var viewData = BaseRecyclerView.ViewData(0,2131558600)
    /**
     * Declared before init, so the value init reads from the attributes is not overwritten by this
     * initializer afterwards.
     */
    private var showFollowButton = false

    var listener : RecommendUserListener? = null

    init {
        setHasFixedSize(true)
        setDrawingCacheEnabled(true)

        // 属性からスパン数と表示フラグを読み込む
        val attributes = context.obtainStyledAttributes(attrs,AttrIds.recommendUserGridView)
        attributes?.let {
            // Attribute index 0 gives the span count, 4 when unset; index 1 gives the
            // follow-button flag, false when unset.
            val gridSpanCount = it.getInt(0,4)
            showFollowButton = it.getBoolean(1,false)

            // Span change and decoration apply only when the installed manager is a grid. Example:
            // an attribute of 3 turns a 4-span grid into 3 spans.
            val manager = layoutManager as? GridLayoutManager
            manager?.let { layout->
                if (layout.spanCount != gridSpanCount){
                    layout.spanCount = gridSpanCount
                }

                addItemDecoration(
                    GridItemDecoration(
                    context,
                    attrs,
                    layoutManager as GridLayoutManager
                ))
            }
            it.recycle()
        }
    }

    /**
     * セル表示を変更する
     *
     * @param cellLayoutResId セルのレイアウトリソースID
     */
    fun setViewData(cellLayoutResId: Int){
        viewData = BaseRecyclerView.ViewData(0,cellLayoutResId)
    }

    override fun getStableId(position: Int): Long {
        // A null item or a missing user yields 0, so all such rows share one id.
        return (getItem(position) as RecommendUser?)?.user?.id ?: 0L
    }

    override fun getGroupId(position: Int): Int {
        return 0
    }

    override fun getColumnSpan(position: Int): Int {
        return viewData.layoutId
    }


    override fun bindItem(holder: BindingViewHolder, position: Int, viewType: Int) {
        val recommendUser = getItem(position) as RecommendUser? ?: return

        // バインド設定
        holder.setVariable(300,showFollowButton)
        val state = UserProfileState()
        state.applyUser(recommendUser.user) { listener?.onRecommendUserClick(recommendUser,position) }
        holder.setVariable(338,state)
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return GridLayoutManager(context,4)
    }
}
