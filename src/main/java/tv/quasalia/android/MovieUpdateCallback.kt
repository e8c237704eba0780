/*
 * Sends the edit of activity.originalMovie with the current title, selected channel id
 * (noChannelId when none is selected), tag and the link secret chosen by updateMovie, handing the
 * reply to api.callback; when no original movie is set, no request is made.
 */
package tv.quasalia.android

import tv.quasalia.service.ApiRequest
import tv.quasalia.service.LiveDataApi

internal class MovieUpdateCallback(private val api: LiveDataApi<*>,
                                   private val activity: MoviePublishActivity,
                                   private val secret: String?)
    : (ApiRequest) -> Unit {
    override fun invoke(request: ApiRequest) {
        sendUpdate(request)
    }

    fun sendUpdate(request: ApiRequest) {
        val movie = activity.originalMovie
        if (movie != null) {
            request.updateMovie(movie.id, activity.publishModel.movieTitle,
                    activity.publishModel.selectedChannel?.id ?: MoviePublishActivity.noChannelId,
                    activity.publishModel.tag, secret,
                    api.callback)
        }
    }
}
