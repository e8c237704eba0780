package unnamed

/**
 * The outcome of one API call as the app's repositories hand it on: the data of the answer, or
 * the failure with its error (the parsed error answer, or the failed call).
 */
sealed class ApiResult<out T>

class ApiSuccess<out T>(val data: T) : ApiResult<T>()

class ApiFailure<out E>(val error: E) : ApiResult<Nothing>()
