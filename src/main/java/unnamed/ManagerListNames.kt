package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import org.json.JSONObject
import tv.quasalia.App
import tv.quasalia.R
import tv.quasalia.service.data.User
import tv.quasalia.widget.NetworkRefreshLayout

/*
 * The names the live manager list page (RankingUserListFragment2, with ManagerListCallback) reads
 * that no file of the tree holds: its DelayedLifecycleObserver (kind 6) loads the signed-in user,
 * whose level gates the manager functions, before the page's own load; and its refresh layout's
 * states.
 */

/**
 * Kind 6's start: the observer's request loads the signed-in user's profile (GET
 * /v4/user/{id}/profile, its answer to [user]), then runs [block] (the page's load).
 */
fun DelayedLifecycleObserver.initialize(context: Context, block: (ApiClient2) -> Unit) {
    init(context) { client: ApiClient2 ->
        val self = AuthTokenStore.load(context)
        if (self != null) client.getUserProfile(self.userId, updateRunnable)
        block(client)
    }
}

/** Kind 6's answer: the signed-in user. */
val DelayedLifecycleObserver.user: LiveData<User>
    get() = result.map { User(it as JSONObject) }

/** Whether the signed-in user's level reaches the manager functions' minimum level. */
val DelayedLifecycleObserver.managerFunctionAvailable: LiveData<Boolean>
    get() = result.map { User(it as JSONObject).level >= App.instance.resources.getInteger(R.integer.manager_min_level) }

/** The page's first load: the spinner shows (a failure shown before goes). */
fun NetworkRefreshLayout.showLoadingState(loading: Boolean) = startRefresh(loading)

/** The page's restored content: the spinner shows while [loading]. */
fun NetworkRefreshLayout.showContentState(loading: Boolean) = showRefreshing(loading)
