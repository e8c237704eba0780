/*
 * Shows fanclub limited content in a grid that loads more as it scrolls. getGroupId gives loading
 * rows type 1 and every other row the view type held in viewData. getColumnSpan maps that type to
 * viewData's layout and any other type to a fixed layout. bindItem fills only rows of the content
 * type, and the last item serves as the paging cursor.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tv.quasalia.R
import tv.quasalia.service.data.fanclub.FanclubLimitedContent
import tv.quasalia.service.data.fanclub.FanclubMessage

import unnamed.ClickListenerDispatcher
import unnamed.DataBindingBase2
import unnamed.FanclubLimitedContentListener
import unnamed.GridSpacingDecoration
import unnamed.InfiniteScrollAdapter
import unnamed.KindChangeHandler
import unnamed.LimitedContentItemBinding
import unnamed.LiveStatsItem
import unnamed.SelectCallback
import unnamed.TaggedHolder2

class FanclubLimitedContentGridView(context: Context, attrs: AttributeSet?) : InfiniteScrollAdapter(context, attrs, 0) {

    /**
     * Pairs view type 3 with a layout. setViewData swaps the layout but keeps the type.
     */
    private var viewData = BaseRecyclerView.ViewData(3, R.layout.grid_cell_limited_content_item)
    var listener: FanclubLimitedContentListener? = null

    /**
     * Returns null on an empty list. Otherwise the last item is cast to FanclubLimitedContent.
     */
    override fun getCursor(): FanclubLimitedContent? = if (itemCount > 0) getLastData() as FanclubLimitedContent else null

    init {
        // The cast requires the layout manager to already be a GridLayoutManager when this block
        // runs, which is the type createLayoutManager returns.
        addItemDecoration(GridSpacingDecoration(context, attrs, getLayoutManager() as GridLayoutManager))
    }

    fun setViewData(layoutResId: Int) {
        this.viewData = BaseRecyclerView.ViewData(3, layoutResId)
    }

    override fun bindItem(binding: DataBindingBase2, position: Int, viewType: Int) {
        // Rows of other types, such as the loading row, are left unbound.
        if (this.viewData.viewType == viewType) {
            val content = getItem(position) as FanclubLimitedContent
            binding.setVariable(55, content)
            when (content.kind) {
                FanclubMessage.Kind.MOVIE_NEW -> {
                    binding.setVariable(218, LiveStatsItem().apply {
                        bindMovie(content.movie)
                        val contentListener = this@FanclubLimitedContentGridView.listener
                        // Movie clicks are wired only when listener is set.
                        if (contentListener != null) {
                            onClickListener = TaggedHolder2(SelectCallback(contentListener, position, 4), content.movie, 21)
                        }
                    })
                    (binding as LimitedContentItemBinding).moviePreview.run {
                        setCallback(KindChangeHandler(binding))
                    }
                }
                FanclubMessage.Kind.IMAGE_NEW -> {
                    (binding as LimitedContentItemBinding).run {
                        // Image taps go through a dispatcher that is given the binding and this
                        // view.
                        imageView.setOnClickListener(ClickListenerDispatcher(this, this@FanclubLimitedContentGridView, 12))
                    }

                }
                else -> Unit
            }
        }
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager = GridLayoutManager(context, getColumnCount())

    /**
     * Receives a view type rather than a position. The content type yields viewData.layoutResId,
     * and any other type yields the fixed layout id.
     */
    override fun getColumnSpan(position: Int): Int = if (position == viewData.viewType) {
        viewData.layoutResId
    } else {
        super.getColumnSpan(position)
        2131558574
    }

    override fun getStableId(position: Int): Long {
        if (getGroupId(position) == viewData.viewType) {
            // A missing item or a null id also falls through to −1.
            val content = getItem(position) as FanclubLimitedContent?
            content?.id?.let { return it }
        }
        return -1L // RecyclerView.NO_ID
    }

    override fun getGroupId(position: Int): Int {
        // Loading rows get type 1, so they never match the content type 3 and bindItem skips them.
        return if (isLoadingItem(position)) {
            super.getGroupId(position)
            1
        } else {
            viewData.viewType
        }
    }
}
