package tv.quasalia.widget

import android.content.Context
import android.widget.FrameLayout

/**
 * Written from its callers (in no file of the tree): the movie page's action bar, named only as the
 * view a deleted movie is reported from (BaseActivity2.onVideoDelete, MovieActivity).
 */
open class MovieActionView(context: Context) : FrameLayout(context)
