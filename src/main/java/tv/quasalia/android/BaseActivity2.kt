package tv.quasalia.android

import android.view.Menu
import android.view.MenuItem
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import tv.quasalia.service.data.Movie
import tv.quasalia.util.showNormalToast
import tv.quasalia.widget.MovieActionView

/**
 * The app's base activity under a second name (see unnamed.BaseActivity).
 */
open class BaseActivity2 : unnamed.BaseActivity() {
    // Written from their callers (TagSearchActivity; in no file of the tree).

    /** The screen's action bar, if its theme has one. */
    fun h(): ActionBar? = supportActionBar

    /** Whether the action bar shows the screen's title. */
    fun ActionBar.a(showTitle: Boolean) = setDisplayShowTitleEnabled(showTitle)

    /** Adds an item with its title, icon and show-as-action flags. */
    fun Menu.addMenuItem(id: Int, titleRes: Int, iconRes: Int, showAsAction: Int): MenuItem =
        add(Menu.NONE, id, Menu.NONE, titleRes).setIcon(iconRes).also { it.setShowAsAction(showAsAction) }

    /** A short plain toast. */
    fun quasaliaToast(message: String) = showNormalToast(this, message, Toast.LENGTH_SHORT)

    /** Written from its caller (MovieActivity): the movie page's action bar reports a deleted movie; nothing by default. */
    open fun onVideoDelete(view: MovieActionView, movie: Movie?) {
    }

    /** The modal progress dialog with a message (written from its callers: the broadcast selector and the importers). */
    fun showLoading(messageId: Int) = showProgressDialog(messageId)

    /**
     * Written from its caller (MaterialListActivity): a screen holding a selection clears it and
     * answers true, and the up button then stays on the screen; nothing to clear by default.
     */
    open fun clearSelection(): Boolean = false

    override fun onSupportNavigateUp(): Boolean = clearSelection() || super.onSupportNavigateUp()

    /** Written from its caller (MusicMovieActivity): a movie tapped in [grid] opens in the movie player. */
    fun registerGridView(grid: ListView) =
        grid.setOnItemClickListener { _, _, position, _ -> (grid.getItemAtPosition(position) as? Movie)?.let { openMovie(it) } }
}
