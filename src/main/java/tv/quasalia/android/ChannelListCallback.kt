/*
 * Turns the JSON answer of the screen's load request into model state. It hides progress, builds
 * the channel list from the "channels" array, and, when channelId (which carries the movie id
 * given to loadMovie) is positive, applies the "movie" object through setMovie. A null response, a
 * missing array or a missing movie makes the activity offer a retry.
 */
package tv.quasalia.android

import org.json.JSONObject

import tv.quasalia.service.LiveDataApi
import tv.quasalia.service.data.Channel
import tv.quasalia.service.data.Movie

internal class ChannelListCallback(private val api: LiveDataApi<*>,
                                   private val activity: MoviePublishActivity,
                                   private val channelId: Long)
    : (JSONObject?) -> Unit {
    override fun invoke(response: JSONObject?) {
        handleChannels(response)
    }

    fun handleChannels(response: JSONObject?) {
        activity.hideProgress()

        response?.optJSONArray("channels")?.let { array ->
            val list = mutableListOf<Channel>()
            0.until(array.length()).forEach { index ->
                array.optJSONObject(index)?.let {
                    list.add(Channel.Factory.make(it))
                }
            }

            activity.publishModel.channels = list
        } ?: run {
            activity.showRetryDialog(channelId)
            return
        }

        if (channelId > 0) {
            response?.optJSONObject("movie")?.let {
                activity.setMovie(Movie.fromJson(it))

                return
            }

            activity.showRetryDialog(channelId)
        }
    }
}
