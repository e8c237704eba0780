/*
 * Loads one page of users for UserFavActivity's list. load first attaches success and failure
 * observers to a LiveDataApi bound to the activity. It then starts the request with the activity's
 * movie, the given user and the limit, and the parsed users or a failure go back through the
 * callback.
 */
package tv.quasalia.android

import org.json.JSONObject
import tv.quasalia.service.LiveDataApi
import tv.quasalia.service.data.User
import tv.quasalia.util.ViewUtils
import tv.quasalia.util.observeOn
import tv.quasalia.widget.PagingDelegateHolder.PagedLoader

class UserLoader(private val activity: UserFavActivity)
    : PagedLoader<User, User?, Int> {

    override fun load(user: User?, limit: Int, callback: PagedLoader.LoadCallback<User>) {
        val api = LiveDataApi<JSONObject>(activity, cancelOnStop = true)
        api.getSuccessData().observeOn(activity) {
            if(it != null) {
                val array = it.optJSONArray("users")
                val users = ArrayList<User>()
                // A missing "users" array or non-object items yield fewer users or none, but
                // onLoaded is still called, at worst with an empty list; a null response calls
                // nothing.
                if(array != null) {
                    for(i in 0 until array.length()) {
                        val item = array.optJSONObject(i)
                        if(item != null) {
                            users.add(User(item))
                        }
                    }
                }
                callback.onLoaded(users)
            }
        }
        api.failureData.observeOn(activity) {
            callback.onFailed()
            ViewUtils.showErrorToast(activity, R.string.network_failed)
        }
        api.startWithLoad(activity) {
            it.request(
                activity.readMovie(),
                user,
                limit,
                api.getCallback()
            )
        }
    }
}
