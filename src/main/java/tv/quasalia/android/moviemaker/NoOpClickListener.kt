/*
 * Dialog button listener that does nothing when clicked.
 */
package tv.quasalia.android.moviemaker

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface?, which: Int) {
  }
}
