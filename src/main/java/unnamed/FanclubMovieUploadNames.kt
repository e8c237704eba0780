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
