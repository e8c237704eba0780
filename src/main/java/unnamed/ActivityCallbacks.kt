package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** The application's activity lifecycle callbacks with nothing to save (ActivityStackManager's supertype). */
interface ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
