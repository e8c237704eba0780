package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

/*
 * Names StringResolver's kinds use (in no file of the tree; no caller of those kinds says more than
 * the lines that read them).
 */

/** The texts kinds 3 to 5 read: three string ids ([b], [c] and [f]). */
class of8(@JvmField val b: Int, @JvmField val c: Int, @JvmField val f: Int)

/**
 * Kind 6's fallback: the text a duration shows while it is unknown (negative), as a clock with no time.
 * It holds the application because it reads that text from the app's strings.
 */
class qe8(private val application: Application, private val kind: Int) : () -> String {
    override fun invoke(): String = application.getString(tv.quasalia.android.R.string.elapsed_time_unknown)
}

/** The view model kind 10 makes for a screen, over the screen's saved state. */
class nn8(application: Application, @JvmField val handle: SavedStateHandle) : AndroidViewModel(application)
