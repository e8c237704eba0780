package unnamed

import android.view.View
import tv.quasalia.android.AccountTransferActivity
import tv.quasalia.android.WebActivity

/**
 * AccountTransferActivity's clicks, by kind (ViewClickHandler kind 0's body; the merged holder stays
 * out). Kind 0 is the note's tap (its text links the invite bonus conditions): the page opens in
 * WebActivity.
 */
class AccountTransferClickListener(
    private val activity: AccountTransferActivity,
    @Suppress("unused") private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.startActivity(WebActivity.createIntent(activity, "https://app.example/p/w1tklgza"))
    }
}
