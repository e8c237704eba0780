package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.ApiError
import tv.quasalia.service.ApiRequest
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.MovieListItem

/**
 * The movie grid's adapter (FullScreenMovieGridView, HashTagMovieListActivity): one cell per
 * [MovieListItem] of [items] (view type 0 = a movie's thumbnail cell, 1 = the loading row, 2 = the
 * paging-error row; MovieSpanLookup gives the cells one column and the rows the whole width). A
 * tapped cell loads its movie by secret and hands it to [movieSelectListener]; the error row asks
 * it to reload. [progressPosition] is the loading row's index, -1 while there is none.
 */
class MovieListHolder : RecyclerView.Adapter<MovieListHolder.CellHolder>() {
    @JvmField
    var items: ArrayList<MovieListItem> = ArrayList()

    @JvmField
    var selectedIndex: Int = -1

    @JvmField
    var progressPosition: Int = -1

    @JvmField
    var movieSelectListener: MovieSelectListener? = null

    class CellHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun getItemId(position: Int): Long =
        items[position].movieThumbnail?.id ?: (RecyclerView.NO_ID - 1 - items[position].type.ordinal)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellHolder {
        val context = parent.context
        val view = if (viewType == MovieListItemType.PROGRESS.ordinal) ProgressBar(context) else TextView(context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (view is TextView) {
            view.gravity = Gravity.CENTER
            view.minHeight = (context.resources.displayMetrics.density * 96).toInt()
        }
        return CellHolder(view)
    }

    override fun onBindViewHolder(holder: CellHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView as? TextView ?: return
        if (item.type == MovieListItemType.PAGING_ERROR) {
            view.setText(2131953286)
            view.setOnClickListener { movieSelectListener?.onReload() }
            return
        }
        val thumbnail = item.movieThumbnail
        view.text = thumbnail?.title
        view.isSelected = position == selectedIndex
        view.setOnClickListener { clicked ->
            val secret = thumbnail?.secret ?: return@setOnClickListener
            ApiRequest(clicked.context).getMovieBySecret(secret, object : ApiCallback<JSONObject> {
                override fun onSuccess(result: JSONObject?) {
                    movieSelectListener?.onMovieClick(clicked, Movie.getMovie(result))
                }

                override fun onError(error: ApiError?) {
                    ErrorReporter.report(error, null)
                }
            })
        }
    }
}
