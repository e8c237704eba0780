package unnamed

import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * Reads a karaoke list dialog's arguments as its openers put them: kind 0 the "title" string,
 * kind 1 the "list_type" (KaraokeSimpleListDialog.KaraokeListType) that says which songs it lists.
 */
class KaraokeTextSupplier(private val fragment: Fragment, private val kind: Int) : () -> Any? {
    @Suppress("DEPRECATION")
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.requireArguments().getString("title") ?: ""
        else -> fragment.requireArguments().getParcelable<Parcelable>("list_type")
    }
}
