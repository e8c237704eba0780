package tv.quasalia.widget

import unnamed.KindChangeHandler
import unnamed.LiveItemBinding2

/**
 * The movie preview cell's `callback` layout variable (the grid sets its cell's KindChangeHandler): like a data
 * binding setter, the binding keeps it, here on its root view.
 */
internal fun LiveItemBinding2.setCallback(callback: KindChangeHandler) {
    root.setTag(tv.quasalia.android.R.id.movie_preview, callback)
}
