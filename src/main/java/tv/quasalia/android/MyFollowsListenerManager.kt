/*
 * Supplies the two listener entries for follows lists, reusing the follower row and ranking row
 * listener types. Each forwards an item click to the one optional listener, which may be set at
 * any time. Clicks are dropped while it is null.
 */
package tv.quasalia.android

import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.User
import tv.quasalia.service.listener.ListenerViewModel
import tv.quasalia.util.OneShotPropertyDelegate

class MyFollowsListenerManager : ListenerViewModel() {
    interface FollowsListener {
        fun onUserReceived(user: User)
    }

    var listener: FollowsListener? = null

    init {
        entries = listOf(
                object : FollowerRow.Listener {
                    override var row: Int by OneShotPropertyDelegate(-1)

                    override fun onReset() {}
                    override fun onItemClick(data: User) {
                        listener?.onUserReceived(data)
                    }
                },
                object : FollowerRankingRow.Listener {
                    // Must be assigned before it is read; reading it earlier throws
                    // UninitializedPropertyAccessException.
                    override lateinit var rankingUser: RankingUser

                    override var row: Int by OneShotPropertyDelegate(-1)

                    override fun onReset() {}
                    override fun onItemClick(data: User) { listener?.onUserReceived(data) }
                })
    }
}
