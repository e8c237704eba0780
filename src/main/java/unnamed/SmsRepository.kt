package unnamed

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.data.sms.SmsInfoResponse
import tv.quasalia.service.data.sms.SmsStatus

/**
 * The user's phone (SMS) verification state on the server, kept in AppPreferences.smsStatus (the
 * account screen and the live promotion read it from there): as the merged callbacks do it
 * (TaggedHolder.awaitDelay -> LiveApiCoroutine kind 19 -> ResultCallback9 kind 8), GET
 * /v5/sms/{userId}/info and, when its answer parses, store its sms_status code; a failure leaves the
 * stored code as it was. The hub syncs it after each login under the name UserSyncRepository.
 */
class SmsRepository(val api: BonusApi, val config: AppPreferences) {

    suspend fun syncSmsStatus(userId: Long) {
        val json = suspendCancellableCoroutine<JSONObject?> { continuation ->
            api.getSmsInfo(userId, object : ApiCallback<JSONObject> {
                override fun onSuccess(result: JSONObject) {
                    if (continuation.isActive) continuation.resume(result)
                }

                override fun onError(error: tv.quasalia.service.ApiError) {
                    if (continuation.isActive) continuation.resume(null)
                }
            })
        } ?: return
        val info = runCatching { Companion.adapter.fromJson(json.toString()) }.getOrNull()
        if (info == null) {
            Logger.showError("Failed to parse response")
            return
        }
        config.smsStatus.setValue(AppPreferences.delegates[83], info.smsStatus.code)
    }

    private companion object {
        val adapter by lazy {
            Moshi.Builder().add(SmsStatus.Companion.Adapter()).add(KotlinJsonAdapterFactory()).build()
                .adapter(SmsInfoResponse::class.java)
        }
    }
}

/** The hub's name for the repository it syncs after a login (EntranceActivity.fanclubUseCase). */
typealias UserSyncRepository = SmsRepository

/** The hub's sync after a login: the user's SMS verification state (SmsRepository). */
class UserSyncUseCase(private val repository: UserSyncRepository) {
    suspend fun sync(userId: Long) = repository.syncSmsStatus(userId)
}
