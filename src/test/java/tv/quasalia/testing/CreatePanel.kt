package tv.quasalia.testing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.quasalia.android.EntranceActivity
import unnamed.AppPreferences

/** The shown TextView under [root] (none under a gone or invisible view) whose text is [word], or null. */
fun shownWord(root: View, word: String): TextView? = when {
    !root.isShown -> null
    root is TextView && root.text.toString() == word -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownWord(root.getChildAt(it), word) }
    else -> null
}

/** A finger's tap on the middle of the shown [word], sent to the window as a touch; a panel's slide is let run. */
fun tapShownWord(window: View, word: String) {
    val view = shownWord(window, word) ?: error("no \"$word\" shown")
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val now = SystemClock.uptimeMillis()
    window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/**
 * Opens the hub (the terms taken as agreed; it goes into [opened]) and picks [entry] in its create panel as the user
 * does: the Create tab, then the entry. Returns the intent the hub then starts for [screen]. With [frames] the wait
 * runs frames, whose clock the opener of an entry that first measures the device off the main thread reads (Avatar live).
 */
fun startFromCreatePanel(context: Context, opened: MutableList<ActivityController<*>>, entry: String, screen: Class<out Activity>, frames: Boolean = false): Intent {
    AppPreferences.get(context).agreedTermsIds.setStringPreference(AppPreferences.delegates[4], "")
    val hub = Robolectric.buildActivity(EntranceActivity::class.java).setup().also { opened += it }.get()
    shadowOf(Looper.getMainLooper()).idle()
    tapShownWord(hub.window.decorView, "Create")
    tapShownWord(hub.window.decorView, entry)
    var started: Intent? = null
    val startedYet = {
        started = generateSequence { shadowOf(hub).nextStartedActivity }.firstOrNull { it.component?.className == screen.name } ?: started
        started != null
    }
    if (frames) waitFrames("the hub starts ${screen.simpleName}", done = startedYet) else waitFor("the hub starts ${screen.simpleName}", startedYet)
    return started!!
}
