/*
 * Builds three click callbacks for a channel ranking screen (a ranked channel's users, a channel
 * item, and the channel's movie ranking) and stores them in entries. Each callback's trackClick
 * sends its own Puree log keyed by its current channel id. User and movie clicks are forwarded to
 * the optional listener, so the host must set listener to react to them.
 */
package tv.quasalia.android

import android.view.View
import channelitem.ChannelItemCallback
import channelranking.ChannelRankingCallback
import com.cookpad.puree.Puree
import movieranking.MovieRankingCallback
import tv.quasalia.service.data.Channel
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.User
import tv.quasalia.service.listener.ListenerViewModel
import tv.quasalia.service.log.ChannelItemLog
import tv.quasalia.service.log.ChannelRankingUserLog
import tv.quasalia.service.log.MovieRankingLog
import tv.quasalia.util.OneShotPropertyDelegate

class ChannelRankingListenerManager : ListenerViewModel() {

    /**
     * Set by the host. While it is null, user and movie clicks do nothing, but trackClick logging
     * still runs because it never reads listener.
     */
    var listener: ChannelRankingListener? = null

    init {
        entries = listOf(
            object : ChannelRankingCallback {
                // row and channel start as -1 and an empty Channel, so a trackClick before channel
                // is assigned logs the empty Channel's id.
                override var row: Int by OneShotPropertyDelegate(-1)
                override var channel: Channel by OneShotPropertyDelegate(Channel())

                override fun onBind() {
                    super.onBind()
                }

                override fun onUserClicked(data: User) {
                    listener?.onUserClicked(data)
                }

                override fun trackClick() {
                    Puree.send(ChannelRankingUserLog(channel.id))
                }
            },
            object : ChannelItemCallback {
                // Holds the channel whose id ChannelItemLog records.
                override var channel: Channel by OneShotPropertyDelegate(Channel())

                override fun onBind() {
                    super.onBind()
                }

                override fun trackClick() {
                    Puree.send(ChannelItemLog(this.channel.id))
                }
            },
            object : MovieRankingCallback {
                // Plain field rather than delegated like row in the first callback; nothing in
                // this object reads it.
                override var row: Int = -1
                override var channel: Channel by OneShotPropertyDelegate(Channel())

                override fun onBind() {
                    super.onBind()
                }

                // Passes the clicked view along with the movie to the listener.
                override fun onMovieClicked(view: View, data: Movie) {
                    listener?.onMovieClicked(view, data)
                }

                override fun trackClick() {
                    Puree.send(MovieRankingLog(channel.id))
                }
            }
        )
    }

    interface ChannelRankingListener {

        fun onUserClicked(user: User)

        fun onMovieClicked(view: View, movie: Movie)
    }
}
