package unnamed

import android.content.Intent
import androidx.core.content.IntentCompat
import tv.quasalia.service.data.SnsInfo
import tv.quasalia.util.BaseResultIntent

/**
 * Reads back the login result that the sign-up screen returns (LoginResultIntent.store): the
 * intent is tagged "login" and carries whether the SNS account is new and its SnsInfo.
 */
object SnsLinkParser {

    class SnsLinkResult(
        /** The SNS account has no user yet: the hub sends it on to profile setup. */
        val isNewUser: Boolean,
        val snsInfo: SnsInfo?
    ) {
        companion object {
            /** Null unless the intent holds a stored login result. */
            @JvmStatic
            fun fromIntent(intent: Intent?): SnsLinkResult? {
                if (intent == null || !BaseResultIntent.canHandle("login", intent)) {
                    return null
                }
                return SnsLinkResult(
                    intent.getBooleanExtra("login#newly", false),
                    IntentCompat.getParcelableExtra(intent, "login#sns_info", SnsInfo::class.java)
                )
            }
        }
    }
}
