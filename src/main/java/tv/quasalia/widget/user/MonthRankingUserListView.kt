/*
 * Shows monthly ranking rows in a plain RecyclerView that owns its adapter and paging state. Each
 * page arrives through updateList: a first page replaces the items and scrolls to the top. A
 * load-more page removes the loading row and appends the users, or on error turns that row into a
 * paging-error row. Beforehand updateMaxValues raises the model's maximum score and viewing days
 * and flags the last user when no page follows. When a maximum rises, setModel hands the model
 * back to the adapter and redraws the rows already shown.
 */
package tv.quasalia.widget.user

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tv.quasalia.R
import tv.quasalia.service.data.fanrank.MonthRankingUser
import tv.quasalia.service.data.fanrank.MonthRankingUserListItem

import unnamed.LoadState10
import unnamed.MonthRankingAdapter
import unnamed.ItemType as MonthRankingItemType
import unnamed.MonthRankingListener
import unnamed.MonthRankingUserListModel
import unnamed.ScrollListener3
import unnamed.getItems
import unnamed.lastData
import unnamed.loadingIndex
import unnamed.setCornerRadius
import unnamed.setItems
import unnamed.setMonthRankingUserListModel
import unnamed.setType
import unnamed.updateItems

class MonthRankingUserListView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Created once; onDetachedFromWindow clears the view's adapter and onAttachedToWindow sets
     * this same instance again, so its items persist across detach.
     */
    val listAdapter = MonthRankingAdapter()
    var hasNext: Boolean = false
    /**
     * Becomes ERROR after a failed load-more and returns to DEFAULT after any updateList that
     * succeeds.
     */
    var currentPagingState: LoadState10 = LoadState10.DEFAULT
    var listener: MonthRankingListener? = null
    /**
     * Read from the ListStyle attributes in init and given to the adapter as its corner radius;
     * stays 0 without XML attributes.
     */
    private var itemSpacing: Int = defaultValue
    private var model: MonthRankingUserListModel? = null

    /**
     * Rows already shown are redrawn so they use the new model; an empty list needs no
     * notification.
     */
    fun setModel(model: MonthRankingUserListModel) {
        this.model = model
        listAdapter.setMonthRankingUserListModel(model)
        if(listAdapter.getItems().size > 0) listAdapter.notifyItemRangeChanged(0, listAdapter.getItems().size)
    }

    init {
        layoutManager = LinearLayoutManager(context)
        this.setHasFixedSize(false)

        attrs?.run {
            val ta = context.obtainStyledAttributes(this, R.styleable.ListStyle)
            itemSpacing = ta.getDimensionPixelSize(0, itemSpacing)
            ta.recycle()
        }

        listAdapter.setItems(mutableListOf())
        // -1 means the list holds no loading or error row.
        listAdapter.loadingIndex = -1
        listAdapter.setHasStableIds(true)
        listAdapter.setCornerRadius(itemSpacing)

        addOnScrollListener(ScrollListener3(this, 10))
        this.adapter = listAdapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restores the adapter that onDetachedFromWindow removed.
        this.adapter = listAdapter
    }

    override fun onDetachedFromWindow() {
        // The view drops its adapter while detached; the items stay in listAdapter for the next
        // attach.
        this.adapter = null
        super.onDetachedFromWindow()
    }

    fun updateList(
        users: List<MonthRankingUser>,
        listType: MonthRankingItemType,
        isLoadMore: Boolean,
        hasNext: Boolean,
        isError: Boolean
    ) {
        this.hasNext = hasNext
        // Runs before the adapter changes so rows added below already see the updated maxima and
        // lastData flag.
        updateMaxValues(users, hasNext)

        listAdapter.run {
            if (isLoadMore) {
                // show the paging error item
                if (isError) {
                    // An existing loading row is retyped in place; removing and then inserting at
                    // the same index makes the adapter rebind it as the error type.
                    if (loadingIndex != -1) {
                        getItems().get(loadingIndex).setType(MonthRankingItemType.PAGING_ERROR)
                        notifyItemRemoved(loadingIndex)
                        notifyItemInserted(loadingIndex)
                    } else {
                        // With no loading row the error row is appended and its index kept, so a
                        // later successful load-more removes it like a loading row.
                        loadingIndex = getItems().size
                        getItems().add( MonthRankingUserListItem(type = MonthRankingItemType.PAGING_ERROR).run {
                            this
                        })
                        notifyItemInserted(loadingIndex)
                    }
                    currentPagingState = LoadState10.ERROR
                    // Returning here skips appending users and leaves currentPagingState at ERROR.
                    return
                }

                // remove loading item
                if (loadingIndex != -1) {
                    // The loading row must be removed first, otherwise the new users would be
                    // placed after it.
                    getItems().removeAt(loadingIndex)
                    notifyItemRemoved(loadingIndex)
                    loadingIndex = -1
                }

                // append new items
                for (user in users) {
                    getItems().add(MonthRankingUserListItem(type = listType, user = user).run { this })
                }
                // The range starts at the size before appending: 20 rows plus 10 new users reports
                // positions 20 to 29.
                notifyItemRangeInserted(getItems().size - users.size, users.size)
            } else {
                // A full refresh scrolls to the top before updateItems replaces the list.
                this@MonthRankingUserListView.scrollToPosition(0)
                updateItems(users, listType)
            }

        }

        currentPagingState = LoadState10.DEFAULT
    }

    /**
     * Maxima are only raised, never lowered, and are left alone while the model or its values are
     * null; the lastData flag is set regardless.
     */
    fun updateMaxValues(users: List<MonthRankingUser>, hasNext: Boolean) {
        var valueChanged = false
        users.forEachIndexed { index, value ->
            val maxScore = model?.getMaxScore()?.getValue()
            if (maxScore != null && value.score > maxScore) {
                model?.getMaxScore()?.setValue(value.score)
                valueChanged = true
            }
            val maxViewingDays = model?.getMaxViewingDays()?.getValue()
            if (maxViewingDays != null && value.viewingDays > maxViewingDays) {
                model?.getMaxViewingDays()?.setValue(value.viewingDays)
                valueChanged = true
            }
            // Only the last user of the final page gets lastData = true; when hasNext is true no
            // user is flagged.
            if (!hasNext && index == users.size - 1) {
                users[index].apply { lastData = true }
            }
        }
        // setModel runs once after the loop, not for each raised value, and redraws the rows
        // already shown with the new maxima.
        if( valueChanged ) {
            model?.let { setModel(it) }
        }

    }
}
