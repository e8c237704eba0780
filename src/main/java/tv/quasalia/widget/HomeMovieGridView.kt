/*
 * Shows a three-column home grid that mixes tag headers, tag blocks of up to six movies, channel
 * headers and single channel movies, each arranged from a list of HomeMovie items. getItemType
 * picks each item's kind from its subclass and whether it holds movies, and getSpanSize,
 * getLayoutResId, bindItem, getItemId and countItemsBefore all branch on that kind. Each click
 * first reports a (tab, slot) pair through onSelectionChanged, then the specific tag, channel or
 * movie callback on the shared listener. setData resets the grid decoration before the base class
 * takes the new list.
 */
package tv.quasalia.widget

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import tv.quasalia.android.R
import tv.quasalia.android.databinding.ChannelTabBinding
import tv.quasalia.android.databinding.TagMovieBinding2
import tv.quasalia.android.databinding.TagTabBinding
import tv.quasalia.model.MovieCellViewModel
import tv.quasalia.model.MovieViewModel
import tv.quasalia.service.data.Channel
import tv.quasalia.service.data.ChannelMovie
import tv.quasalia.service.data.HomeMovie
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.Tag
import tv.quasalia.service.data.TagMovie
import tv.quasalia.service.listener.OnChannelClickListener
import tv.quasalia.service.listener.OnSelectionListener
import tv.quasalia.service.listener.OnTagClickListener
import tv.quasalia.util.Display
import tv.quasalia.util.ifNotNull
import unnamed.GridItemDecoration

class HomeMovieGridView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Built only when the layout manager is already a GridLayoutManager at construction; otherwise
     * this stays null and setData skips the reset.
     */
    private val decoration = (layoutManager as? GridLayoutManager)?.run {
        GridItemDecoration(context, attrs, this).also { addItemDecoration(it) }
    }

    var listener: MovieGridListener? = null

    companion object {
        private const val TYPE_UNKNOWN = 0
        private const val TYPE_TAG_TAB = 1
        private const val TYPE_TAG = 2
        private const val TYPE_CHANNEL_TAB = 3
        private const val TYPE_ROUND_CORNERS = 4

        /**
         * Serves as both the column count and the span of full-width rows, so headers and tag
         * blocks always fill a whole row.
         */
        private const val spanCount = 3
    }

    /**
     * A TagMovie with no movies is a tag header and one with movies is a tag block; a ChannelMovie
     * without a movie is a channel header and one with a movie is a single cell; anything else, or
     * null, is unknown.
     */
    override fun getItemType(position: Int): Int {
        val homeMovie = getItem(position) as HomeMovie?
        return if (homeMovie != null) {
            if (homeMovie is TagMovie) {
                if (homeMovie.movies.size == 0) TYPE_TAG_TAB else TYPE_TAG
            } else if (homeMovie is ChannelMovie) {
                if (homeMovie.movie == null) TYPE_CHANNEL_TAB else TYPE_ROUND_CORNERS
            } else {
                TYPE_UNKNOWN
            }
        } else TYPE_UNKNOWN
    }

    /**
     * With three columns, headers and tag blocks take all 3 spans, while single channel movies and
     * unknown items take 1, so three channel movies share a row.
     */
    override fun getSpanSize(position: Int): Int {
        return when (getItemType(position)) {
            TYPE_ROUND_CORNERS -> 1
            TYPE_TAG_TAB, TYPE_TAG, TYPE_CHANNEL_TAB -> spanCount
            TYPE_UNKNOWN -> 1
            else -> super.getSpanSize(position)
        }
    }

    override fun getColumnCount() = spanCount

    override fun getLayoutResId(itemType: Int) = when (itemType) {
        TYPE_TAG_TAB -> R.layout.cell_movie_tag_tab
        TYPE_TAG -> R.layout.cell_movie_tag
        TYPE_CHANNEL_TAB -> R.layout.cell_movie_channel_tab
        TYPE_ROUND_CORNERS -> R.layout.cell_movie_round_corners
        else -> R.layout.cell_dummy_new
    }

    override fun bindItem(rawBinding: ViewDataBinding, position: Int, itemType: Int) {
        if (itemType == TYPE_TAG_TAB) {
            ifNotNull(getItem(position) as? TagMovie, rawBinding as? TagTabBinding) { data, binding ->
                val vm = MovieViewModel()
                vm.setTag(context, data.tag)
                vm.setOnTagClickListener(
                        object : OnTagClickListener {
                            override fun onTagClick(tag: Tag) {
                                listener?.let {
                                    it.onSelectionChanged(countItemsBefore(position))
                                    it.onTagClick(tag)
                                }
                            }
                        },
                        data.tag
                )
                binding.viewModel = vm
            }
        } else if (itemType == TYPE_TAG) {
            ifNotNull(getItem(position) as? TagMovie, rawBinding as? TagMovieBinding2) { data, binding ->
                // set size of movie cells
                val gap = Display.dpToPx(context, 5)
                // Three equal columns from the screen width less 20 dp and two gaps; with a 1080
                // px screen, a 15 px gap and 20 dp as 60 px, w = (1080 - 60 - 30) / 3 = 330.
                val w = (Display.getWidthPixels(context) - Display.dpToPx(context, 20) - gap * 2) / 3

                for ((i, altBinding) in listOf(binding.cell1, binding.cell2, binding.cell3, binding.cell4, binding.cell5, binding.cell6).withIndex()) {
                    val cell = altBinding.cellSquare
                    val cellParams = cell.layoutParams
                    // Slot 0 is a large square spanning two columns and the gap between them (2 *
                    // 330 + 15 = 675 in the example above); slots 1 to 5 are single squares.
                    cellParams.width = if (i == 0) (2 * w + gap) else w
                    cellParams.height = if (i == 0) (2 * w + gap) else w
                    cell.layoutParams = cellParams

                    // Extra cells past the last movie are removed in slots 3 to 5 when there are
                    // fewer than 4 movies. Otherwise they keep their space but are invisible and
                    // have no view model.
                    if (data.movies.size >= i + 1) {
                        cell.visibility = View.VISIBLE
                        val movie = data.movies[i]
                        val vm = MovieCellViewModel()
                                .setMovie(movie)
                                .setOnMovieClickListener(object : MovieCellViewModel.OnMovieClickListener {
                                    override fun onClick(view: View, clickedMovie: Movie) {
                                        listener?.let {
                                            // Reports the block's tab from countItemsBefore and
                                            // the cell's slot in the block.
                                            it.onSelectionChanged(Pair(countItemsBefore(position).first, i))
                                            // Reports the block's tag and the movie captured at
                                            // bind time, not the movie passed to onClick.
                                            it.onTagMovieClick(data.tag, movie)
                                        }
                                    }
                                }, data.movies[i])
                        altBinding.setVariable(193, vm)

                    } else {
                        altBinding.setVariable(193, null)
                        // With 2 movies, slot 2 is invisible and slots 3 to 5 are gone; with 5
                        // movies, only slot 5 is invisible.
                        cell.visibility = if (i >= 3 && data.movies.size < 4) View.GONE else View.INVISIBLE
                    }
                }
            }
        } else if (itemType == TYPE_CHANNEL_TAB) {
            ifNotNull(getItem(position) as? ChannelMovie, rawBinding as? ChannelTabBinding) { data, binding ->
                val vm = MovieViewModel()
                vm.setChannel(data.channel)
                vm.setOnChannelClickListener(
                        object : OnChannelClickListener {
                            override fun onChannelClick(channel: Channel) {
                                listener?.let {
                                    it.onSelectionChanged(countItemsBefore(position))
                                    it.onChannelClick(channel)
                                }
                            }
                        },
                        data.channel
                )
                binding.viewModel = vm
            }
        } else if (itemType == TYPE_ROUND_CORNERS) {
            // The binding type is not checked here; setVariable is called on the raw binding. Type
            // TYPE_ROUND_CORNERS guarantees channelMovie.movie is non-null.
            val channelMovie = getItem(position) as? ChannelMovie ?: return
            val vm = MovieCellViewModel()
            vm.setMovie(channelMovie.movie)
            vm.setOnMovieClickListener(
                    object : MovieCellViewModel.OnMovieClickListener {
                        override fun onClick(view: View, movie: Movie) {
                            listener?.let {
                                it.onSelectionChanged(countItemsBefore(position))
                                it.onChannelMovieClick(channelMovie.channel, movie)
                            }
                        }
                    }, channelMovie.movie
            )
            rawBinding.setVariable(193, vm)
        }
    }

    // Pair(tab index, movie index within that tab) at the given position
    private fun countItemsBefore(position: Int): Pair<Int, Int> {
        (0..position)
                .fold(Pair(-1, -1), { acc, targetIndex ->
                    when (getItemType(targetIndex)) {
                        // Folds over positions 0..position inclusive, so the cost grows with the
                        // position. For types [tag tab, tag, tag, channel tab, cell, cell] at
                        // position 5 it steps (0,-1), (0,0), (0,1), (1,-1), (1,0), (1,1). A tab
                        // resets the second value to -1, so a tab's own position yields (tab, -1).
                        TYPE_TAG_TAB, TYPE_CHANNEL_TAB -> Pair(acc.first + 1, -1)
                        TYPE_TAG, TYPE_ROUND_CORNERS -> Pair(acc.first, acc.second + 1)
                        else -> acc
                    }
                })
                .also { return it }
    }

    override fun getItemId(position: Int): Long {
        val item = getItem(position) as HomeMovie? ?: return -1
        val itemType = getItemType(position)
        return if (item is TagMovie) {
            // Tag header ids count down from Long.MAX_VALUE, so tag id 7 becomes Long.MAX_VALUE -
            // 7. A tag block always has a first movie because an empty list would have made it a
            // header.
            if (itemType == TYPE_TAG_TAB) (Long.MAX_VALUE - item.tag.id)
            else item.movies[0].id
        } else if (item is ChannelMovie) {
            // Channel header ids are negated, so channel id 7 becomes -7 and stays apart from a
            // movie whose id is 7.
            if (itemType == TYPE_CHANNEL_TAB) -(item.channel.id.toLong())
            else item.movie?.id ?: -1
        } else -1
    }

    /**
     * Column count comes from getColumnCount, which is 3.
     */
    override fun createLayoutManager(ctx: Context): RecyclerView.LayoutManager =
            GridLayoutManager(ctx, columnCount)

    /**
     * Resets the decoration before the base class applies the new list.
     */
    override fun setData(data: List<*>?) {
        decoration?.reset()
        super.setData(data)
    }

    interface MovieGridListener: OnTagClickListener, OnChannelClickListener, OnSelectionListener {
        fun onChannelMovieClick(channel: Channel, movie: Movie)
        fun onTagMovieClick(tag: Tag, movie: Movie)
    }
}
