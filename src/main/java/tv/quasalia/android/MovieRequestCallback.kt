/*
 * Issues the load request for the publish screen: a negative movieId asks for the publishable
 * channels, any other value loads that movie for editing, with replies handed to api.callback.
 */
package tv.quasalia.android

import tv.quasalia.service.ApiRequest
import tv.quasalia.service.LiveDataApi

internal class MovieRequestCallback(private val api: LiveDataApi<*>,
                                    private val activity: MoviePublishActivity,
                                    private val movieId: Long)
    : (ApiRequest) -> Unit {
    override fun invoke(request: ApiRequest) {
        requestMovie(request)
    }

    fun requestMovie(request: ApiRequest) {
        with(request) {
            if (movieId < 0) {
                loadPublishChannels(api.callback)

                return
            }

            loadEditMovie(movieId, api.callback)
        }
    }
}
