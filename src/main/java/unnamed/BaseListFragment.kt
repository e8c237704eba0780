package unnamed

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * Base of the karaoke song sheets (the song select sheet and the song list dialogs it opens): a
 * dialog fragment whose area outside the sheet (the container view passed to setupView/setupList)
 * closes it when tapped, and which tells its itemListener once it has been dismissed.
 */
abstract class BaseListFragment : DialogFragment() {
    var itemListener: DismissListener? = null

    /** Loads a list page again (ViewClickHandler kinds 25 and 26); a sheet has nothing to load again. */
    open fun refresh() = Unit

    /** The container around the sheet: a tap on it closes the sheet. */
    fun setupView(outside: View) {
        outside.setOnClickListener { dismiss() }
    }

    fun setupList(outside: View) = setupView(outside)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        itemListener?.onDismiss()
    }
}
