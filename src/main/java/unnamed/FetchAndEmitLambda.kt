/*
 * The request runs on the repository's own dispatcher rather than the caller's, and the result is
 * then cast to ApiResult. The response message, wrapped in a StringSource, goes to the view
 * model's message stream, and the lambda suspends until that emit completes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import tv.quasalia.service.data.StringSource

/**
 * Runs the repository request for [targetId] and emits a success or error message.
 */
class FetchAndEmitLambda(
    private val viewModel: ActionViewModel,
    private val targetId: Long,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val repository = viewModel.repository
        // If the request block returns anything other than an ApiResult, the cast throws
        // ClassCastException.
        val response = withContext(
            repository.dispatcher,
            RepositoryRequestLambda(repository, targetId, 4)
        ) as ApiResult
        val isSuccess = response.isSuccess
        val messages = viewModel.messages
        if (isSuccess) {
            messages.emit(SuccessMessage(StringSource.invoke(response.message())))
        } else {
            messages.emit(ErrorMessage(StringSource.invoke(response.message())))
        }
        return Unit
    }
}
