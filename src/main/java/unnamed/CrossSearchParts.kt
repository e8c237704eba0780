package unnamed

import tv.quasalia.service.ApiRequest
import tv.quasalia.service.KtApiError
import tv.quasalia.service.LiveDataApi
import tv.quasalia.android.BundleDelegate
import tv.quasalia.util.dismissSpinner

// The search result screen's pieces under the names CrossSearchResultActivity gives them.

/** CrossSearchResultActivity's saved lists (movies, users, tags): kept in the activity's bundle under the property's name. */
typealias ActivityHolder<T> = BundleDelegate<T>

typealias DelegatingHolder<T> = BundleDelegate<T>

typealias BillingItemHolder<T> = BundleDelegate<T>

/** The search result screen's request (kind 0): the movies, users and tags that hold the query. */
class CrossSearchRequest(private val query: String, private val request: LiveDataApi<Any?>, private val kind: Int) : (ApiRequest) -> Unit {
    override fun invoke(api: ApiRequest) {
        api.search(query, request.callback)
    }
}

/** A failed search (ActionDispatcher2 kind 20): dismisses the spinner and reports the error. */
class SpinnerErrorObserver(private val spinner: LoadingSpinner?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        dismissSpinner(spinner)
        ErrorReporter.report((result as KtApiError?)?.error, null)
    }
}

