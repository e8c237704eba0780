package tv.quasalia.service

/** One outcome of a LiveDataApi request, as its resultSource publishes it. */
sealed class ApiResult

/** The request succeeded with this data (null when the answer had none). */
class KtApiSuccess<X>(val data: X) : ApiResult()

/** The request failed; willRetry tells whether LiveDataApi tries again. */
class KtApiError(val error: ApiError, val willRetry: Boolean) : ApiResult()
