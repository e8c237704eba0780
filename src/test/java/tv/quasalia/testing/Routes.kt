package tv.quasalia.testing

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.quasalia.android.RoutingActivity
import tv.quasalia.util.UrlRoutingManager
import unnamed.AppPreferences

/** Where the app's link router sends [url] from a screen: the intent it hands on (waits for it). */
fun route(url: String): Intent {
    val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    var routed: Intent? = null
    UrlRoutingManager.rotate(from, url, object : UrlRoutingManager.Listener {
        override fun onSuccess(from: FragmentActivity, to: Class<*>, intent: Intent) {
            routed = intent
        }

        override fun onFailure(e: Exception?) {
            throw AssertionError("not routed", e)
        }
    })
    waitFor("the link was not routed") { routed != null }
    return routed!!
}

/**
 * Opens [url] as a tapped link does for a signed-in user who agreed to the terms: RoutingActivity, then each screen
 * the last one started (the hops of the link's route: the hub, ...), each put into [opened] for [destroyOpened];
 * answers the screen that starts no other.
 */
fun openLink(url: String, opened: MutableList<ActivityController<*>>): Activity {
    val context = RuntimeEnvironment.getApplication()
    startManifestProvider(context as Application, com.google.firebase.provider.FirebaseInitProvider::class.java)
    AppPreferences.get(context).agreedTermsIds.setStringPreference(AppPreferences.delegates[4], "")
    var next: Intent? = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(context, RoutingActivity::class.java)
    var screen: Activity? = null
    while (next != null) {
        val controller = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup()
        opened += controller
        screen = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        next = shadowOf(screen).nextStartedActivity
    }
    return screen!!
}
