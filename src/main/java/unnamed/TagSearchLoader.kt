package unnamed

import org.json.JSONObject
import tv.quasalia.android.CrossSearchTagActivity
import tv.quasalia.service.data.Tag
import tv.quasalia.util.dismissSpinner

/**
 * The tag search screen's loader (ListDelegate kind 27, cut at CrossSearchTagActivity's line):
 * GET /v2/tags/search with the screen's query as q (SwitchLambda7 kind 24's request), answered
 * {"tags": [Tag]}. The request sends no cursor, so the search is one page: a next page (a non-null
 * cursor) ends the list. The answer dismisses the screen's spinner.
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
                dismissSpinner(activity.spinner)
                val array = (result as JSONObject?)?.optJSONArray("tags")
                callback.setItems(if (array != null) ArrayList(Tag.toTagsArray(array).asList()) else ArrayList<Tag>())
            }

            override fun onError(error: ApiError) {
                dismissSpinner(activity.spinner)
                ErrorReporter.report(error, null)
                callback.markAllLoaded()
            }
        })
    }
}
