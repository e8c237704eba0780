package unnamed

import android.view.View
import tv.quasalia.android.AccountTransferActivity

/**
 * AccountTransferActivity's clicks, by kind. Kind 0 is the note's tap (its text links the invite
 * bonus conditions); the page or screen it opens is not in the tree, so the tap does nothing.
 */
class AccountTransferClickListener(
    @Suppress("unused") private val activity: AccountTransferActivity,
    @Suppress("unused") private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {}
}
