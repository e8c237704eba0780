package tv.quasalia.widget

import android.content.Intent
import androidx.fragment.app.FragmentActivity

/** Starts a screen that a check decided to open, from the activity that asked for the check. */
interface ActivityStarter {
    fun launch(activity: FragmentActivity, intent: Intent)
}
