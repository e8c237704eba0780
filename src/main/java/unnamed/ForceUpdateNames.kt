package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import tv.quasalia.android.updatechecker.ForceUpdateActivity

/**
 * The force update dialog's OK tap: ViewClickHandler kind 22's body (ViewClickHandler.java, left out:
 * its other kinds need many screens). Opens this app's store listing in the Play Store app, else any
 * handler of the listing's URL; if both fail the tap does nothing.
 */
fun ViewClickHandler(activity: ForceUpdateActivity, kind: Int): View.OnClickListener = View.OnClickListener {
    val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
    val intent = Intent(Intent.ACTION_VIEW, uri).setPackage("com.android.vending")
    val opened = runCatching { activity.startActivity(intent) }
    if (opened.isFailure) {
        runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, uri)) }
    }
}
