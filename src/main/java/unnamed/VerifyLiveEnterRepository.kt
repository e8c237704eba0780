package unnamed

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import tv.quasalia.service.data.VerifyLiveEnterErrorResponse

/** The server's check before a live is entered (GET /v5/live/{id}/enter/verify). */
class VerifyLiveEnterRepository(private val api: BonusApi) {

    private val errorAdapter by lazy {
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(VerifyLiveEnterErrorResponse::class.java)
    }

    /**
     * ApiSuccess when the user may enter; else ApiFailure with the error answer, or with null when
     * there was none or it did not parse.
     */
    suspend fun verifyLiveEnter(liveId: Long): ApiResult<JSONObject> = suspendCancellableCoroutine { continuation ->
        api.verifyLiveEnter(liveId, object : BonusListener<JSONObject> {
            override fun onSuccess(result: JSONObject) {
                continuation.resume(ApiSuccess(result))
            }

            override fun onError(error: ApiError?) {
                val body = error?.body
                val response = if (body.isNullOrEmpty()) null else runCatching { errorAdapter.fromJson(body) }.getOrNull()
                continuation.resume(ApiFailure(response))
            }
        })
    }
}
