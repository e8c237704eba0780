package unnamed

import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject
import tv.quasalia.service.MediaStoreService
import kotlin.coroutines.resume

/*
 * Names in no file of the tree, written from FanclubLimitedMovieUploadWorker (their only caller in the
 * build): the media columns it reads and its my-page callback.
 */

/** The static tables under this shrunk name; MEDIA_PROJECTION is the media query's columns (MediaStoreService's). */
object AudioFrameTables {
    @JvmField
    val MEDIA_PROJECTION: Array<String> = MediaStoreService.projection

    /** ScreenContentLambda2's first guarded button (OK), which runs [onClick]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(changed: Int, composer: androidx.compose.runtime.Composer, onClick: () -> Any?, modifier: androidx.compose.ui.Modifier?) =
        guardedButton(android.R.string.ok, onClick, modifier, composer)

    /** ScreenContentLambda2's second guarded button (Cancel), which runs [onClick]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun l(changed: Int, composer: androidx.compose.runtime.Composer, onClick: () -> Any?, modifier: androidx.compose.ui.Modifier?) =
        guardedButton(android.R.string.cancel, onClick, modifier, composer)

    private fun guardedButton(label: Int, onClick: () -> Any?, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer) =
        ComposeCalls.call(composer, 0) {
            androidx.compose.material3.Button({ onClick() }, modifier ?: androidx.compose.ui.Modifier) {
                androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(label))
            }
        }
}

/**
 * The worker's my-page answer as its premium flag (a member of premium limits: 1.2 GiB and 60
 * minutes a movie), or a Failure holding the error. GUESS: the flag's key, is_premium, is in no file
 * of the tree (the my page answer's other flags are is_*).
 */
class PremiumFlagCallback(private val continuation: CancellableContinuation<Any?>) : ResultCallback6<JSONObject?> {
    override fun onSuccess(result: JSONObject?) = continuation.resume(result?.optBoolean("is_premium") ?: false)

    override fun onError(error: ApiError?) = continuation.resume(Failure(error))
}
