/*
 * Shows RankingUser rows in a vertical list whose look configure sets: row layout, spacing, rank
 * badge and number flags, and whether movie scores are used. bindItem puts these settings and a
 * RankingUserProfile into each holder's binding variables and carries the rank-1 user's score to
 * later rows. It also registers the item and, when cornerRadius is positive, rounds the outer
 * corners of each group. configure asks the adapter to rebind every row so new settings appear at
 * once.
 */
package tv.quasalia.widget.user

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tv.quasalia.service.data.RankingUser
import tv.quasalia.widget.BaseRecyclerView
import tv.quasalia.widget.DataRecyclerView

import unnamed.BackgroundModel
import unnamed.DataBindingBase2
import unnamed.DecorationItemDecoration
import unnamed.ConfigHolder6 as ItemIndexConfig
import unnamed.ObservableDisposable
import unnamed.RankingUserListListener
import unnamed.RankingUserProfile
import unnamed.f1

class RankingUserListView(
    context: Context,
    attrs: AttributeSet?,
) : DataRecyclerView(
    context,
    attrs,
    0
) {
    var listener: RankingUserListListener? = null

    var viewData: BaseRecyclerView.ViewData? = BaseRecyclerView.ViewData(
        0,
        2131558614,
    )
        private set
    var itemSpacing: Int = 0
    var showRankBadge: Boolean = false
    var showRankNumber: Boolean = false
    private var isMovieProfile: Boolean = false
    /**
     * Rewritten whenever the rank-1 row binds, so its value depends on binding order; it stays 0
     * until then.
     */
    var rankScore: Long = 0

    internal var managerListener: ObservableDisposable? = null

    init {
        addItemDecoration(DecorationItemDecoration(context, attrs))
    }

    /**
     * Changes only the flag; rows already shown keep their old score until they rebind, unlike
     * after configure.
     */
    fun setIsMovieProfile(isMovieProfile: Boolean) {
        this.isMovieProfile = isMovieProfile
    }

    fun configure(
        cellLayoutId: Int,
        itemSpacing: Int = 0,
        showRankBadge: Boolean = false,
        showRankNumber: Boolean = false,
        isMovieProfile: Boolean = false
    ) {
        viewData = BaseRecyclerView.ViewData(
            0,
            cellLayoutId
        )
        this.itemSpacing = itemSpacing
        this.showRankBadge = showRankBadge
        this.showRankNumber = showRankNumber
        this.isMovieProfile = isMovieProfile
        // Rebinds every row so the new layout and flags apply; with no adapter yet, the values are
        // used at the first bind.
        adapter?.notifyDataSetChanged()
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return LinearLayoutManager(context).apply { f1(1) }
    }

    override fun getGroupId(position: Int): Int {
        // viewData is nullable; null falls back to group 0.
        return viewData?.viewType ?: 0
    }

    override fun getStableId(position: Int): Long {
        // A null item reports -1 as its id.
        val user = getItem(position) as RankingUser? ?: return -1
        return user.id
    }

    override fun getColumnSpan(position: Int): Int {
        return viewData?.layoutId ?: 2131558614
    }

    override fun bindItem(holder: DataBindingBase2, position: Int, viewType: Int) {
        // Unlike getStableId, this cast accepts no null, so every bound position must hold a
        // RankingUser.
        val user = getItem(position) as RankingUser
        val itemBinding = RankingUserProfile()
        itemBinding.bindUser(user, ItemIndexConfig(this, position, user, 17), isMovieProfile)
        holder.setVariable(200, itemSpacing)
        holder.setVariable(338, itemBinding)
        holder.setVariable(166, showRankBadge)
        holder.setVariable(124, showRankNumber)

        // the top-ranked user's score is kept for the following rows
        if (user.rank == 1) rankScore = if (isMovieProfile) user.movieScore else user.score
        // Rows bound before any rank-1 row get 0. If ranks 1, 2 and 3 bind in that order and rank
        // 1 scores 900, all three receive 900.
        holder.setVariable(212, rankScore)

        registerItem(holder, itemBinding)

        // The first two radii apply when the row starts a group and the last two when it ends one:
        // with cornerRadius 12, a one-row group gets 12,12,12,12 and a middle row 0,0,0,0.
        if (cornerRadius > 0) {
            holder.setVariable(44, BackgroundModel().apply {
                setCornerRadii(
                    floatArrayOf(
                        if (isGroupStart(position)) cornerRadius.toFloat() else 0F,
                        if (isGroupStart(position)) cornerRadius.toFloat() else 0F,
                        if (isGroupEnd(position)) cornerRadius.toFloat() else 0F,
                        if (isGroupEnd(position)) cornerRadius.toFloat() else 0F
                    )
                )
            })
        }
    }
}
