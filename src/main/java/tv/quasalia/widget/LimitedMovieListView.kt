/*
 * Shows movies in a three-column grid and appends padding cells, supplied by DummyCellManager,
 * after the real items. The item count is the real count plus the padding count. Positions the
 * manager marks as padding get its view type, layout, binding and id. All other positions are type
 * 0 and are bound as movie stats cells. setData and clearData keep the manager in step with the
 * base data, and a movie click reports its position before the movie.
 */
package tv.quasalia.widget

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import tv.quasalia.android.R
import tv.quasalia.model.MovieCellViewModel
import tv.quasalia.service.data.Movie
import tv.quasalia.service.listener.OnMovieSelectionListener
import tv.quasalia.util.DummyCellManager
import unnamed.GridItemDecoration

class LimitedMovieListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseRecyclerView(context, attrs, defStyleAttr) {

    var listener: LimitedMovieListener? = null

    companion object {
    }

    override fun createLayoutManager(ctx: Context): RecyclerView.LayoutManager {
        return createGridLayoutManager(ctx)
    }

    override fun setData(dataSet: List<Any>) {
        super.setData(dataSet)
        // Tells the manager about the new list after the base class has stored it, so the padding
        // count can follow the data size.
        dummyCells.notifySetData(dataSet)
    }

    override fun clearData() {
        // Drops the padding cells before the base class clears the real items.
        dummyCells.clear()
        super.clearData()
    }

    // -------------------------------------------------------------------------
    //
    //  list item
    //
    // -------------------------------------------------------------------------

    override fun getItemCount(): Int {
        return super.getItemCount() + dummyCells.getItemCount()
    }

    override fun getColumnCount(): Int {
        return 3
    }

    override fun getItemType(position: Int): Int {
        return when (dummyCells.isDummyPosition(position)) {
            // Every non-padding position shares type 0, so all real movies use one layout.
            true -> dummyCells.getItemViewType()
            else -> 0
        }
    }

    override fun getLayoutResId(itemType: Int): Int {
        return when (dummyCells.isDummyViewType(itemType)) {
            true -> dummyCells.getCellLayoutResId()
            else -> R.layout.cell_movie_stats_grid
        }
    }

    override fun bindItem(binding: ViewDataBinding, position: Int, viewType: Int) {
        if (dummyCells.isDummyViewType(viewType)) {
            dummyCells.bindViewModel(binding, position)
        }
        else {
            val movie = getItem(position) as Movie? ?: return
            val vm = MovieCellViewModel()
                    .setMovie(movie)
                    .setOnMovieViewClickListener(object : MovieCellViewModel.OnMovieViewClickListener() {
                        override fun onClick(view: View) {
                            listener?.let {
                                // Uses the adapter position captured when the cell was bound.
                                it.onMovieSelected(position)
                                it.onMovieClick(view, movie)
                            }
                        }
                    })
            binding.setVariable(193, vm)
        }
    }

    fun createGridLayoutManager(ctx: Context): GridLayoutManager {
        val glm = GridLayoutManager(ctx, 3)
        // The grid is built with 3 spans and then set to columnCount, which is also 3.
        glm.spanCount = columnCount
        return glm
    }

    override fun getItemId(position: Int): Long {
        return when (dummyCells.isDummyPosition(position)) {
            true -> dummyCells.getItemId()
            else -> {
                // A position with no movie gets id 0.
                val movie = getItem(position) as Movie? ?: return 0
                movie.id
            }
        }
    }

    /**
     * Built in a property initializer, so it runs after the initializers above it. It needs the
     * layout manager to already be a GridLayoutManager; the cast throws otherwise. It also adds
     * the grid spacing decoration.
     */
    private val dummyCells: DummyCellManager = run {
        val manager = layoutManager as GridLayoutManager
        addItemDecoration(GridItemDecoration(context, attrs, manager))
        DummyCellManager(1, R.layout.cell_dummy_new, manager)
    }

    interface LimitedMovieListener : OnMovieSelectionListener
}
