package unnamed

import tv.quasalia.service.ApiRequest
import tv.quasalia.service.LiveDataApi

/**
 * The search screen's request functions, by kind, each answering to its request's callback:
 * 0 = the tag sections with their movies, 1 = the recommended users (CrossSearchActivity).
 */
class RequestAction(private val request: LiveDataApi<Any?>, private val kind: Int) : (ApiRequest) -> Unit {
    override fun invoke(api: ApiRequest) {
        when (kind) {
            0 -> api.getRecommendTagMovies(request.callback)
            else -> api.getRecommendUsers(request.callback)
        }
    }
}
