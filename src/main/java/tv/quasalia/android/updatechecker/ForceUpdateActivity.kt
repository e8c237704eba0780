/*
 * Shows a non-cancelable alert with a title, a message and one positive button as soon as the
 * activity is created, and dismisses it when the activity is destroyed. Back presses go to a
 * callback registered on the activity's dispatcher.
 */
package tv.quasalia.android.updatechecker

import android.os.Bundle
import tv.quasalia.android.R
import unnamed.AlertDialogBuilder
import unnamed.BackPressedLambda
import unnamed.CompatActivityBase
import unnamed.CompatAlertDialog
import unnamed.BackPressSupport as OnBackPressedHelpers
import unnamed.ViewClickHandler

class ForceUpdateActivity : CompatActivityBase() {
  var dialog: CompatAlertDialog? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    OnBackPressedHelpers.addCallback(onBackPressedDispatcher, this, BackPressedLambda(6))

    val builder = AlertDialogBuilder(this)
    builder.setTitle(R.string.force_update_title)
    builder.setMessage(R.string.force_update_text)
    builder.setCancelable(false)
    dialog = builder
        .setPositiveButton(R.string.alert_default_ok, null)
        .create()

    dialog?.let {
      it.setCanceledOnTouchOutside(false)
      it.show()
      // The click handler is set on the shown dialog's button rather than passed to
      // setPositiveButton, which receives null.
      it.getButton(android.content.DialogInterface.BUTTON_POSITIVE)?.setOnClickListener(ViewClickHandler(this, 22))
    }
  }

  override fun onDestroy() {
    dialog?.dismiss()
    super.onDestroy()
  }
}
