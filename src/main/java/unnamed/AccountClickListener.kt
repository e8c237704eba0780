package unnamed

import android.content.Intent
import android.view.View
import tv.quasalia.android.AccountActivity
import tv.quasalia.android.AccountTransferActivity
import tv.quasalia.android.SettingAccountDeleteActivity

/**
 * The account screen's link clicks (AccountActivity's primaryLinkText, secondaryLinkText and
 * linkLayout), by kind:
 * - 0: the account deletion (SettingAccountDeleteActivity), opened for request 1: its RESULT_OK
 *   lets AccountActivity clear the account's store and pass the result on to MypageActivity.
 * - 1: the account transfer (AccountTransferActivity), with the linked services' shown ids as its
 *   "key_ids" (oauth name -> id, the map AccountTransferActivity lists).
 * - 2: the linked bank row. No screen for it is in the tree, so the tap does nothing.
 */
class AccountClickListener(private val activity: AccountActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> @Suppress("DEPRECATION") activity.startActivityForResult(
                Intent(activity, SettingAccountDeleteActivity::class.java), 1)
            1 -> activity.startActivity(Intent(activity, AccountTransferActivity::class.java)
                .putExtra("key_ids", HashMap(activity.requestsByService.mapKeys { it.key.key() })))
            else -> {}
        }
    }
}
