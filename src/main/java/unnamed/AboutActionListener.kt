package unnamed

import android.content.Intent
import tv.quasalia.android.AboutActivity
import tv.quasalia.android.osslicense.OssLicensesListActivity

/**
 * Written from its caller (in no file of the tree): the about screen's row taps by kind (AboutActivity.bindRow).
 * What each row opens (its page address, mail or screen) is in no file of the tree, so a tap does nothing,
 * except kind 0, the "Open source licences" row (about_license), which opens the OSS licence list (GUESS from its title).
 */
class AboutActionListener(private val activity: AboutActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) activity.startActivity(Intent(activity, OssLicensesListActivity::class.java))
    }
}
