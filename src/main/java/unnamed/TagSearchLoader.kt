package unnamed

import org.json.JSONObject
import tv.quasalia.android.CrossSearchTagActivity
import tv.quasalia.service.KtApiError

/**
 * The tag search screen's loader (ListDelegate kind 27, cut at CrossSearchTagActivity's line):
 * GET /v2/tags/search with the screen's query as q (SwitchLambda7 kind 24's request), answered
 * {"tags": [Tag]}. The request sends no cursor, so the search is one page: a next page (a non-null
 * cursor) ends the list. The answer goes to CrossSearchTagCallback (kind 0 the tags, kind 1 a failure), which dismisses the screen's spinner.
 */
class TagSearchLoader(private val activity: CrossSearchTagActivity) : LoadDelegate {
    override fun loadMore(cursor: Any?, limit: Any?, callback: LoadDelegate.PageCallback) {
        if (cursor != null) {
            callback.markAllLoaded()
            return
        }
        val request = ApiClient2.newApiUrlBuilder("/v2/tags/search").addQueryParameter("q", activity.query).build()
        ApiClient2(activity).execute(request, object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                CrossSearchTagCallback(activity, callback, 0).invoke(result as JSONObject?)
            }

            override fun onError(error: ApiError) {
                ErrorReporter.report(error, null)
                CrossSearchTagCallback(activity, callback, 1).invoke(KtApiError(error, false))
            }
        })
    }
}
