package unnamed

import tv.quasalia.viewmodel.fullscreenmovie.RenewMoviePublishViewModel

/**
 * The movie delete's answer (DeleteMovieListener's request): ApiResponseCallback kind 14's body, cut out
 * because ApiResponseCallback can't come in yet (its kinds 5 and 7 wait on left-out files). A done delete
 * ends the publish screen as deleted (liveDeletedEvent); a failed one shows the network error.
 */
class MovieDeleteCallback(private val viewModel: RenewMoviePublishViewModel) : ApiCallback<Any?> {
    override fun onSuccess(result: Any?) {
        viewModel.liveDeletedEvent.value = Unit
    }

    override fun onError(error: ApiError?) {
        viewModel.titleError.value = MovieEvent(UploadErrorType.NETWORK_FAILED, null)
    }
}
