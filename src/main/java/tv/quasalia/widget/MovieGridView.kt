package tv.quasalia.widget

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.service.data.Movie

/**
 * Written from its callers (in no file of the tree): a grid of movies, three a row, one
 * [MovieGridItemView] each; a tap or long tap on a cell goes to the [MovieGridListener].
 */
open class MovieGridView(context: Context) : RecyclerView(context) {

    interface MovieGridListener {
        fun onMovieClick(v: MovieGridItemView, movie: Movie)

        /** True when the long tap is consumed. */
        fun onMovieLongClick(v: MovieGridItemView, movie: Movie): Boolean
    }

    private var listener: MovieGridListener? = null

    /** The movies shown, in order. */
    val movies = arrayListOf<Movie>()

    init {
        layoutManager = GridLayoutManager(context, 3)
        adapter = object : Adapter<ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
                object : ViewHolder(MovieGridItemView(parent.context)) {}

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val cell = holder.itemView as MovieGridItemView
                val movie = movies[position]
                cell.setMovie(movie)
                cell.setOnClickListener { listener?.onMovieClick(cell, movie) }
                cell.setOnLongClickListener { listener?.onMovieLongClick(cell, movie) ?: false }
            }

            override fun getItemCount(): Int = movies.size
        }
    }

    fun setMovieGridListener(listener: MovieGridListener) {
        this.listener = listener
    }

    /** Adds a loaded page of movies after the ones shown. */
    fun addMovies(page: List<Movie>) {
        val start = movies.size
        movies.addAll(page)
        adapter?.notifyItemRangeInserted(start, page.size)
    }
}
