/*
 * Runs the action at the tapped item's position, then dismisses the dialog; items must follow the
 * label order.
 */
package tv.quasalia.android

import android.content.DialogInterface

internal class ChoiceClickListener(private val items: List<Pair<Int, () -> Unit>>)
    : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        items[which].second.invoke()

        dialog.dismiss()
    }
}
