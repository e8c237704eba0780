package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.R
import tv.quasalia.service.data.Movie
import tv.quasalia.widget.PortraitRectangleMovieImageView

/** A cell of MovieThumbnailAdapter (list_item_movie_thumbnail): its binding and the adapter's click listener (a ListenerDispatcher). */
class MovieThumbnailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    var binding: ThumbnailBinding? = ThumbnailBinding(view)

    @JvmField
    var listener: MovieClickHandler? = null
}

/** The views of list_item_movie_thumbnail that the adapter binds. */
class ThumbnailBinding(@JvmField val root: View) {
    @JvmField
    val thumbnailView: PortraitRectangleMovieImageView = root.findViewById<PortraitRectangleMovieImageView>(R.id.thumbnailView)!!

    /** Puts the cell's tap in line: the given callback answers the next taps of the cell. */
    fun enqueue(callback: View.OnClickListener) {
        root.setOnClickListener(callback)
    }
}

/** A thumbnail's image, posted to its view (kind 2): the cell shows the movie's thumbnail url. */
class BindingUrlRunnable(private val binding: ThumbnailBinding, private val url: String, private val kind: Int) : Runnable {
    override fun run() {
        binding.thumbnailView.setImageUrl(url)
    }
}

/** A thumbnail cell's tap (kind 4): the holder's listener gets a Movie of the secret alone. */
class HolderStringCallback(
    private val holder: MovieThumbnailViewHolder,
    private val secret: String,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.listener?.onMovieClick(view, Movie(secret = secret))
    }
}
