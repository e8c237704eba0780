package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import tv.quasalia.service.data.collab.CollabUsers

/**
 * What CollabUsersContent shows: the users (null until they load, or after a failure), whether a
 * load runs, and the title and message shown when the list is empty (CollabInvitersUiState's).
 */
interface CollabUsersState {
    val isLoading: Boolean
    val users: CollabUsers?

    fun getTitle(composer: Composer): String

    fun getMessage(composer: Composer): String

    @Composable
    fun emptyTitle(): String = getTitle(currentComposer)

    @Composable
    fun emptyMessage(): String = getMessage(currentComposer)
}
