package unnamed

import tv.quasalia.widget.MovieGridView2

/** The Java-style setter form MovieListFragment calls for MovieGridView2's listener property. */
fun MovieGridView2.setListener(listener: MovieItemListener?) {
    this.listener = listener
}
