/*
 * Loads a user through the view model's repository, raising the loading flag before the call and
 * clearing it after either outcome. A success stores the user in userState. A failure dismisses
 * the holder's dialog and shows an error toast with the message found in the error body, if any.
 */
package unnamed

import tv.quasalia.service.data.StringSource
import tv.quasalia.service.data.User
import tv.quasalia.util.JsonUtils
import tv.quasalia.util.showErrorToast
import unnamed.LiveProfileDialogFragment2.ProfileViewModel

suspend fun fetchUserWithErrorToast(
    viewModel: ProfileViewModel,
    liveId: Long,
    userId: Long
) {
    viewModel.loadingState.value = true

    viewModel.repository.fetchUser(liveId, userId)
        .onSuccess { user: User ->
            viewModel.userState.value = user
        }
        .onFailure { throwable ->
            val error = throwable as ApiError
            viewModel.holder?.dismissDialog()
            val message = JsonUtils.extractErrorMessageIfExist(
                error.errorBody(),
                null
            )
            // If the error body yields no message, the generic template string is used instead.
            val stringSource = message?.let { StringSource.invoke(it) }
                ?: StringSource.invoke(R.string.template_msg_error)
            viewModel.holder?.let { holder ->
                val context = (holder.target as LiveProfileDialog).context
                context?.let {
                    showErrorToast(it, stringSource.getString(it))
                }
            }
        }

    viewModel.loadingState.value = false
}
