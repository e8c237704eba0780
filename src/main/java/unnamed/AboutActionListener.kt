package unnamed

import tv.quasalia.android.AboutActivity

/**
 * Written from its caller (in no file of the tree): the about screen's row taps by kind (AboutActivity.bindRow).
 * What each row opens (its page address, mail or screen) is in no file of the tree, so a tap does nothing.
 */
class AboutActionListener(private val activity: AboutActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
