package tv.quasalia.widget

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import tv.quasalia.service.ApiError

/**
 * Written from its callers (in no file of the tree): the outcome of a screen's intent built after a
 * request (MovieActivity.requestMovie): the intent to start from [onSuccess]'s activity, or the error.
 */
interface IntentResultCallback {
    fun onSuccess(from: FragmentActivity, intent: Intent)

    fun onFailure(error: ApiError?)
}
