package tv.quasalia.widget

import tv.quasalia.android.R
import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import tv.quasalia.service.data.Movie
import unnamed.ImageLoader

/** Written from its callers (in no file of the tree): one movie's cell of a MovieGridView, its square thumbnail (the plain placeholder until it loads). */
class MovieGridItemView(context: Context) : AppCompatImageView(context) {
    var movie: Movie? = null
        private set

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.displayMetrics.widthPixels / 3)
        scaleType = ScaleType.CENTER_CROP
        contentDescription = null
    }

    fun setMovie(movie: Movie) {
        this.movie = movie
        contentDescription = movie.memo
        setImageResource(R.drawable.im_thumb)
        movie.thumbnailUrl?.takeIf { it.isNotEmpty() }?.let { ImageLoader.getInstance().load(it).placeholder(R.drawable.im_thumb).into(this) }
    }
}
