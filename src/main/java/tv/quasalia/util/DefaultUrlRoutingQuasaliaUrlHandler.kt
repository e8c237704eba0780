/*
 * Routes the outcomes of URL handling into an activity that is held only weakly, so the handler
 * does not keep it alive. Each callback first resolves the reference and checks isActive, and does
 * nothing otherwise. A denial shows an error toast and a plain intent is started directly. A
 * terminatable goes through UrlRoutingManager.rotate, whose listener either reports failure or
 * starts the produced intent from the source activity.
 */
package tv.quasalia.util

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import tv.quasalia.R
import unnamed.Logger

class DefaultUrlRoutingQuasaliaUrlHandler(activity: FragmentActivity) : QuasaliaUrlHandler() {
  private val weakActivity: WeakReference<FragmentActivity> = WeakReference(activity)

  override fun onDenied() {
    weakActivity.get()?.takeIf { it.isActive }?.apply {
      showErrorToast(R.string.entire_api_error_message)
    }
  }

  override fun onIntent(intent: Intent) {
    weakActivity.get()?.takeIf { it.isActive }?.apply {
      try {
        startActivity(intent)
      } catch (e: ActivityNotFoundException) {
        Logger.log("Could not handle %s", intent.data)
      }
    }
  }

  override fun onTerminatable(terminatable: UrlRoutingManager.Terminatable) {
    weakActivity.get()?.takeIf { it.isActive }?.apply {
      UrlRoutingManager.rotate(this, terminatable, object : UrlRoutingManager.Listener {
        override fun onFailure(e: Exception?) {
          // The activity is looked up again because this callback may arrive after it is gone; the
          // exception is logged either way.
          weakActivity.get()?.takeIf { it.isActive }?.apply {
            showErrorToast(R.string.entire_api_error_message)
          }
          Logger.logThrowable(e, null)
        }

        override fun onSuccess(from: FragmentActivity, to: Class<*>, intent: Intent) {
          try {
            from.startActivity(intent)
          } catch (e: ActivityNotFoundException) {
            Logger.log("Could not rotate %s", intent.data)
          }
        }
      })
    }
  }
}
