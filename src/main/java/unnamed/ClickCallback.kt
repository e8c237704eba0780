package unnamed

import android.view.View
import tv.quasalia.android.ugsv.MovieEditMusicMenuActivity

/**
 * The music menu's clicks (bodies in no file; GUESS): kind 0, its action button, loads the list
 * again; kind 1, the header's back button, closes the menu without a pick.
 */
class ClickCallback(private val activity: MovieEditMusicMenuActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.refreshMusicList()
            else -> activity.finish()
        }
    }
}
