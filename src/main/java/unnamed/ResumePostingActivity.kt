/*
 * On every resume, after the base onResume, posts sendResumePostingActivity through postWhenAlive.
 */
package unnamed

import tv.quasalia.util.postWhenAlive

internal class ResumePostingActivity : LiveWebFragment() {

    override fun onResume() {
        super.onResume()
        postWhenAlive(this) {
            sendResumePostingActivity()
        }
    }
}
