/*
 * Fetches a verification response for an id on a background dispatcher and parses its body with a
 * Moshi-backed serializer picked at construction. The kind argument fixes the target type once,
 * and both fetch methods share that serializer. Each call runs the blocking execute inside
 * runCatching, so exceptions come back as a failed Result rather than being thrown.
 */
package unnamed

import tv.quasalia.service.data.VerifyLiveEnterErrorResponse
import tv.quasalia.service.data.collab.CollabErrorResponse
import com.squareup.moshi.Moshi

class LiveErrorClient(@JvmField val api: ApiClient2, kind: Int) {

    @JvmField
    val dispatcher: DispatcherContext = BackgroundDispatcher.instance

    @JvmField
    val errorSerializer = when (kind) {
        1 -> {
            val factory = Moshi.Builder()
            AppUtils.buildRequest(
                factory,
                factory,
                VerifyLiveEnterErrorResponse::class.java
            )
        }
        else -> {
            val factory = Moshi.Builder()
            AppUtils.buildRequest(
                factory,
                factory,
                CollabErrorResponse::class.java
            )
        }
    }

    /**
     * A null body gives a successful Result holding null, while an exception from execute,
     * body.string() or fromJson gives a failed Result.
     */
    suspend fun fetchError(userId: Long): Result<Any?> {
        return dispatcher.runInContext {
            runCatching {
                api.verifyLiveEnter(
                    liveId = userId,
                    token = ""
                ).execute().body?.let { body ->
                    errorSerializer.fromJson(body.string())
                }
            }
        }
    }

    /**
     * Has the same Result rules as fetchError but calls verifyCollab instead.
     */
    suspend fun fetchCollabError(userId: Long): Result<Any?> {
        return dispatcher.runInContext {
            runCatching {
                api.verifyCollab(
                    liveId = userId,
                    ticket = ""
                ).execute().body?.let { body ->
                    errorSerializer.fromJson(body.string())
                }
            }
        }
    }
}
