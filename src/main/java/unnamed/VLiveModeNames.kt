package unnamed

import com.squareup.moshi.JsonAdapter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import tv.quasalia.service.data.vlivemode.VLiveModeResponse

/*
 * The V-Live mode store's names (VLiveModeRepository), written from it and from the request's
 * answer parse (ResultCallback9 kind 7: VLiveModeResponse through MoshiAdapterProvider's last kind).
 */

/** No user's mode is held yet: VLiveModeRepository's first state, before a LoadedState. */
object VliveModeNotLoaded : UserToggleState

/**
 * GET /v4/settings/v_live_mode: whether the signed-in user streams in V-Live mode (the answer
 * carries the v_live_mode field the sign-up mode step saves). A failed call throws its ApiError as
 * ApiRequestFailure; an answer that does not parse throws ParseException2.
 */
suspend fun ApiClient2.getVliveMode(): VLiveModeResponse = suspendCancellableCoroutine { continuation ->
    execute(ApiClient2.buildApiUrl("/v4/settings/v_live_mode"), object : ResultCallback6<Any?> {
        override fun onSuccess(result: Any?) {
            @Suppress("UNCHECKED_CAST")
            val adapter = MoshiAdapterProvider(29).invoke() as JsonAdapter<VLiveModeResponse>
            val response = runCatching { adapter.fromJson((result as JSONObject).toString()) }.getOrNull()
            if (response != null) continuation.resume(response)
            else continuation.resumeWithException(ParseException2("Failed to parse VLiveModeResponse"))
        }

        override fun onError(error: ApiError) = continuation.resumeWithException(ApiRequestFailure(error))
    })
}
