package movieranking

import android.view.View
import tv.quasalia.service.data.Channel
import tv.quasalia.service.data.Movie

/** Written from its callers (in no file of the tree): a channel's movie ranking row's callback (its row, channel, tap and log). */
interface MovieRankingCallback {
    var row: Int
    var channel: Channel

    fun onBind() {}

    fun onMovieClicked(view: View, data: Movie)

    fun trackClick()
}
