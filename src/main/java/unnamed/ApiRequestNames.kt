package unnamed

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import tv.quasalia.service.ApiResult
import tv.quasalia.service.KtApiError
import tv.quasalia.service.KtApiSuccess
import tv.quasalia.service.LiveDataApi

// The names a LiveDataApi request and its outcomes go under in the screens written against its R8 form
// (DelayedLifecycleObserver, which posts KtApiSuccess/KtApiError as well).

/** A request's outcome: KtApiSuccess (its data) or KtApiError (its error). */
typealias ApiResponse = ApiResult
typealias ApiResponseSuccess<X> = KtApiSuccess<X>
typealias ApiResponseFailure = KtApiError
typealias SuccessResponse<X> = KtApiSuccess<X>
typealias ErrorResponse = KtApiError

val <X> KtApiSuccess<X>.body: X get() = data

/**
 * `ApiRequest(owner, flags)` (CrossSearchActivity, HomeFragment2) = LiveDataApi; flags is the compiled
 * default-argument mask, as DelayedLifecycleObserver reads it: 2 set = no retries (else 3), 8 set =
 * released on destroy (else on stop).
 */
fun ApiRequest(owner: LifecycleOwner, flags: Int): LiveDataApi<Any?> =
    LiveDataApi(owner, if (flags and 2 != 0) 0 else 3, 1000L, flags and 8 == 0)

/** The answers (successData) and the failures (errorData) under the names the screens read. */
val <X> LiveDataApi<X>.response: LiveData<X> get() = successData
val <X> LiveDataApi<X>.result: LiveData<X> get() = successData
val LiveDataApi<*>.failure: LiveData<KtApiError> get() = errorData
val LiveDataApi<*>.error: LiveData<KtApiError> get() = errorData

/** Prepares the request on this context and runs it at once (startWithLoad). */
fun <X> LiveDataApi<X>.execute(context: Context, func: (tv.quasalia.service.ApiRequest) -> Unit) =
    startWithLoad(context, func)

fun <X> LiveDataApi<X>.send(context: Context, func: (tv.quasalia.service.ApiRequest) -> Unit) =
    startWithLoad(context, func)
