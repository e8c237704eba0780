package unnamed

import android.content.Intent
import android.view.View
import tv.quasalia.android.AccountActivity

/**
 * The account screen's link clicks (AccountActivity's primaryLinkText, secondaryLinkText and
 * linkLayout), by kind:
 * - 0: the account deletion (SettingAccountDeleteActivity), opened for request 1: its RESULT_OK
 *   lets AccountActivity clear the account's store and pass the result on to MypageActivity.
 * - 1: the account transfer (AccountTransferActivity).
 * - 2: the linked bank row. No screen for it is in the tree, so the tap does nothing.
 *
 * Both screens are started by class name while they are left out of the build (README "Start");
 * point these lines back at the classes when they come in.
 */
class AccountClickListener(private val activity: AccountActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> @Suppress("DEPRECATION") activity.startActivityForResult(
                Intent().setClassName(activity, "tv.quasalia.android.SettingAccountDeleteActivity"), 1)
            1 -> activity.startActivity(Intent().setClassName(activity, "tv.quasalia.android.AccountTransferActivity"))
            else -> {}
        }
    }
}
