package tv.quasalia.android

import androidx.lifecycle.LiveData
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.KtApiError
import tv.quasalia.service.LiveDataApi

// Written from its caller (in no file of the tree): the getter forms UserLoader calls on LiveDataApi.

fun <X> LiveDataApi<X>.getSuccessData(): LiveData<X> = successData

fun <X> LiveDataApi<X>.getCallback(): ApiCallback<X> = callback

/** The request's failures (its errorData). */
val <X> LiveDataApi<X>.failureData: LiveData<KtApiError> get() = errorData
