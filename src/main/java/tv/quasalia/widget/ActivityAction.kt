package tv.quasalia.widget

import android.app.Activity
import androidx.fragment.app.FragmentActivity

/**
 * A step that needs the activity, handed to a dialog's withActivity: it runs only while the
 * dialog is attached to one.
 */
abstract class ActivityAction : (FragmentActivity) -> Unit {
    abstract fun onActivity(act: Activity)

    override fun invoke(activity: FragmentActivity) = onActivity(activity)
}
