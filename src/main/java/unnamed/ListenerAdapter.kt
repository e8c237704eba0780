package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tv.quasalia.service.ApiRequest

/**
 * GroupchatActivity's view model factory (`ListenerAdapter(activity = this).adapt()`): makes the
 * room's GroupchatSendViewModel for the chat the activity was started for (its "group_id" extra),
 * talking to the server through the app's client; its sends go through the room's GroupchatRepository.
 */
class ListenerAdapter(private val activity: FragmentActivity) {
    fun adapt(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            activity.intent.getLongExtra("group_id", 0).let { groupId ->
                val remote = GroupchatRemoteSource(groupId, ApiClient(activity.applicationContext))
                GroupchatSendViewModel(groupId, ApiRequest(activity.applicationContext), GroupchatRepository(groupId, remote))
            } as T
    }
}
