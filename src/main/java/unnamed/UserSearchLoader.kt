package unnamed

import org.json.JSONObject
import tv.quasalia.android.CrossSearchUserActivity
import tv.quasalia.service.data.User
import tv.quasalia.util.mapEachObjectIndexed

/**
 * The user search screen's loader (ListDelegate kind 28, cut at CrossSearchUserActivity's line):
 * GET /v4/users/search with the screen's query as word and the list's limit (ActionDispatcher kind 11's
 * request), answered {"users": [User]}. The request sends no cursor, so the search is one page: a
 * next page (a non-null cursor) ends the list. The answer dismisses the spinner the screen shows
 * while its first page loads.
 */
class UserSearchLoader(private val activity: CrossSearchUserActivity) : LoadDelegate {
    override fun loadMore(cursor: Any?, limit: Any?, callback: LoadDelegate.PageCallback) {
        if (cursor != null) {
            callback.markAllLoaded()
            return
        }
        val request = ApiClient2.newApiUrlBuilder("/v4/users/search")
            .addQueryParameter("word", activity.query)
            .addQueryParameter("limit", (limit as Int).toString())
            .build()
        ApiClient2(activity).execute(request, object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                activity.hideProgress()
                val users = ArrayList((result as JSONObject?)?.optJSONArray("users").mapEachObjectIndexed { _, user -> User(user) })
                callback.setItems(users)
            }

            override fun onError(error: ApiError) {
                activity.hideProgress()
                ErrorReporter.report(error, null)
                callback.markAllLoaded()
            }
        })
    }
}
