package unnamed

import android.app.Activity

/**
 * The splash screen install from Android 12 (S) on; the library picks the platform splash screen.
 */
class ActivityDelegate31(activity: Activity) : ActivityDelegate(activity)
