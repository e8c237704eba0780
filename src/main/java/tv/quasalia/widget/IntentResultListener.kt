package tv.quasalia.widget

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import tv.quasalia.service.ApiError

/** Written from its callers (BroadcastSelectActivity, MultiTypeHolder, MovieActivity as IntentResultCallback; in no file of the tree): a start check's result, the intent to start or the failed call (null: no answer to report). */
interface IntentResultListener {
    fun onSuccess(host: FragmentActivity, intent: Intent)

    fun onFailure(error: ApiError?)
}
