package unnamed

import android.content.Intent
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModel
import androidx.paging.LoadState
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.IOException
import tv.quasalia.App
import tv.quasalia.android.UserActivity
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.ApiRequest
import tv.quasalia.service.data.groupchat.GroupchatLiver
import tv.quasalia.service.data.groupchat.GroupchatLivers

/**
 * The GROUPCHAT tab's view model (GroupchatFragment): the livers whose group chats the user can see,
 * from GET /v5/groupchat/livers (GroupchatLivers). Its other-version bodies (paging source, poll
 * loop, selected liver) are not in the tree: this is the plainest form the tab's callers need, one
 * load of the list at a time; the answer's `next` is not followed (nothing asks for a second page).
 */
class GroupchatLiverViewModel : ViewModel() {
    val uiState = MutableStateFlow(GroupchatUiState())

    /** The listed livers, as GroupchatLiverRow reads them. */
    val livers: List<GroupchatLiver> get() = uiState.value.livers

    /** The tab came to the front: the list shows its first row again (the toggle closed). */
    fun onShowingOuter() {
        uiState.update { it.copy(expanded = false) }
    }

    /** The tab's toggle: opens the list out past its first row, or closes it. */
    fun toggle() {
        uiState.update { it.copy(expanded = !it.expanded) }
    }

    /** Loads the list, showing loadState meanwhile; a load already running is not started again. */
    fun load(loadState: LoadState) {
        if (uiState.value.loadState is LoadState.Loading) {
            return
        }
        uiState.update { it.copy(loadState = loadState) }
        ApiRequest(App.instance).getGroupchatLivers(object : ApiCallback<JSONObject> {
            override fun onSuccess(result: JSONObject) {
                val answer = runCatching { liversAdapter.fromJson(result.toString()) ?: throw IOException("Failed to parse response") }
                uiState.update { state ->
                    answer.fold({ state.copy(livers = it.groupchatLivers, loadState = LoadState.NotLoading(true), error = null) },
                        { state.copy(loadState = LoadState.Error(it)) })
                }
            }

            override fun onError(error: tv.quasalia.service.ApiError) {
                uiState.update { it.copy(loadState = LoadState.Error(error), error = error) }
            }
        })
    }

    companion object {
        /** GroupchatLivers' adapter (MoshiAdapterSupplier kind 21). */
        @Suppress("UNCHECKED_CAST")
        private val liversAdapter by lazy { MoshiAdapterSupplier(21).invoke() as JsonAdapter<GroupchatLivers> }
    }
}

/**
 * Which livers' avatars get the gradient dot in GroupchatLiverRow (canShow || canHide). Its body is
 * not in the tree; the plainest reading from the liver's group chat: canShow when the open chat has
 * messages the user has not read, canHide when a closed chat still has some.
 */
class GroupchatMembersViewModel : ViewModel() {
    fun canShow(liver: GroupchatLiver): Boolean = liver.groupchat?.let { it.active && it.unread } ?: false

    fun canHide(liver: GroupchatLiver): Boolean = liver.groupchat?.let { !it.active && it.unread } ?: false
}

/** Opens the liver's profile (UserActivity) from a liver row; the row hands no context, so the app's. */
fun openProfile(coroutineScope: LifecycleCoroutineScope, liver: GroupchatLiver) {
    coroutineScope.launch {
        App.instance.startActivity(UserActivity.createIntent(App.instance, liver.user.id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
