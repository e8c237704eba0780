package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.FormBody
import org.json.JSONObject
import tv.quasalia.service.data.LocalizedMessage
import tv.quasalia.service.data.sms.SmsRequestResult
import tv.quasalia.service.data.sms.SmsStatus
import tv.quasalia.service.data.sms.SmsVerifyResponse
import tv.quasalia.service.data.sms.SmsVerifyResult

/** The SMS verification screen's steps: the phone number, the code sent to it, and done. */
enum class StepState { STEP_1, STEP_2, STEP_3 }

/**
 * The SMS verification screen's state (SmsVerifyActivity): [step] and the [phoneNumber] the code
 * went to, as ComposeLambdaDispatcher kind 17 collects them. The number goes to the server as
 * CoroutineBlock kind 17 sends it (POST /v5/sms/request, phone_number and country_code 81); the
 * code goes to POST /v5/sms/verify (GUESS: no verify path is in the tree). Answers become
 * SmsRequestResult / SmsVerifyResult by their status (the data classes' own mapping): the number's
 * through SmsResponseCallback, the code's as SmsVerifyCallback turns them. A verified code re-reads the user's
 * sms_status into AppPreferences (SmsRepository), which the account screen shows. What the
 * screen shows the user (the server's messages) comes out of [messages].
 */
class SmsVerifyViewModel(
    private val client: ApiClient2,
    private val repository: SmsRepository,
    private val userId: Long,
) : ViewModel() {
    private val stepState = MutableStateFlow(StepState.STEP_1)
    val step: StateFlow<StepState> = stepState

    private val phoneNumberState = MutableStateFlow("")
    val phoneNumber: StateFlow<String> = phoneNumberState

    /** True while a request is out. */
    val loading = MutableStateFlow(false)

    private val messageChannel = Channel<String>(Channel.BUFFERED)
    val messages = messageChannel.receiveAsFlow()

    fun requestCode(number: String) {
        viewModelScope.launch {
            val form = FormBody.Builder().add("phone_number", number).add("country_code", 81.toString()).build()
            when (val result = request(form)) {
                is SmsRequestResult.Success -> {
                    phoneNumberState.value = number
                    stepState.value = StepState.STEP_2
                }
                is SmsRequestResult.AlreadyVerified -> finishVerified()
                else -> messageChannel.send(result.message.getLocalizedMessage())
            }
        }
    }

    fun verifyCode(code: String) {
        viewModelScope.launch {
            val form = FormBody.Builder().add("phone_number", phoneNumberState.value).add("code", code).build()
            val (status, message) = post("/v5/sms/verify", form)
            when (SmsVerifyResponse(message).toSmsVerifyResult(status)) {
                is SmsVerifyResult.Success, is SmsVerifyResult.AlreadyVerified -> finishVerified()
                else -> messageChannel.send(message.getLocalizedMessage())
            }
        }
    }

    /** Back to the number step (another number, or a new code). */
    fun editPhoneNumber() {
        stepState.value = StepState.STEP_1
    }

    private suspend fun finishVerified() {
        repository.syncSmsStatus(userId)
        stepState.value = StepState.STEP_3
    }

    /** Sends the number (POST /v5/sms/request); SmsResponseCallback turns the answer into its result. */
    private suspend fun request(form: FormBody): SmsRequestResult {
        loading.value = true
        try {
            return suspendCancellableCoroutine { continuation ->
                client.post(ApiClient2.buildApiUrl("/v5/sms/request"), form, SmsResponseCallback(continuation, SuspendingAdapter(client, 0)))
            }
        } finally {
            loading.value = false
        }
    }

    /** Posts the form; the answer's status (200 on success) and its "message". */
    private suspend fun post(path: String, form: FormBody): Pair<Int, LocalizedMessage> {
        loading.value = true
        try {
            return suspendCancellableCoroutine { continuation ->
                client.post(ApiClient2.buildApiUrl(path), form, object : ResultCallback6<Any?> {
                    override fun onSuccess(result: Any?) {
                        if (continuation.isActive) continuation.resume(200 to messageOf(result?.toString()))
                    }

                    override fun onError(error: ApiError) {
                        if (continuation.isActive) {
                            continuation.resume(error.statusCode to messageOf(if (error.networkResponse == null) null else error.body, error.description))
                        }
                    }
                })
            }
        } finally {
            loading.value = false
        }
    }

    private companion object {
        val adapter by lazy {
            Moshi.Builder().add(SmsStatus.Companion.Adapter()).add(KotlinJsonAdapterFactory()).build()
                .adapter(SmsVerifyResponse::class.java)
        }

        /** The body's "message"; else the fallback text ("Parsing error", as the callbacks give). */
        fun messageOf(body: String?, fallback: String = "Parsing error"): LocalizedMessage =
            runCatching { body?.let { adapter.fromJson(it)?.message } }.getOrNull() ?: LocalizedMessage(fallback)
    }
}
