package unnamed

import androidx.paging.LoadState
import tv.quasalia.service.data.groupchat.GroupchatLiver

/**
 * What the GROUPCHAT tab (GroupchatFragment) shows: the livers whose group chats the user can see,
 * the state of their load, the failed load's error (GroupchatFragment clears it on resume) and
 * whether the list is opened out past its first row (the tab's toggle).
 */
data class GroupchatUiState(
    val livers: List<GroupchatLiver> = emptyList(),
    val loadState: LoadState = LoadState.NotLoading(false),
    val error: tv.quasalia.service.ApiError? = null,
    val expanded: Boolean = false,
)
