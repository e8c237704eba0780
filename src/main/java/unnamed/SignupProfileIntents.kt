package unnamed

import android.content.Context
import android.content.Intent
import tv.quasalia.android.SignupProfileActivity
import tv.quasalia.service.data.User

/**
 * The sign-up profile screen's intents that resume an unfinished sign-up (SignupProfileActivity's
 * companion in the first commit, which R8 merged into CompatHelper as createSignupProfileIntent).
 */
object SignupProfileIntents {
    /**
     * Resumes [user]'s sign-up at [step]: 2 the profile step, 3 the attribute step that follows
     * it. The screen restores the user from "restore_user" and takes up the step from
     * "resume_at_step". Any other step is refused.
     */
    @JvmStatic
    fun profileFromDeeplink(context: Context, user: User?, step: Int): Intent {
        require(step in 2..3) { "Failed requirement." }
        return Intent(context, SignupProfileActivity::class.java)
            .putExtra("restore_user", user)
            .putExtra("resume_at_step", step)
    }
}
