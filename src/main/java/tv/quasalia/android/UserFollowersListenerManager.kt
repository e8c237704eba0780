/*
 * Registers two row listeners with ListenerViewModel, one for plain user rows and one for header
 * rows. Each user selection from either is routed to the single OnUserSelectedListener set through
 * setListener, and selections are ignored while none is set.
 */
package tv.quasalia.android

import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.User
import tv.quasalia.service.listener.ListenerViewModel
import tv.quasalia.util.OneShotPropertyDelegate

class UserFollowersListenerManager : ListenerViewModel() {
    private var listener: OnUserSelectedListener? = null

    init {
        setEntries(
            listOf(
                object : UserRowView.UserRowListener {
                    override var row: Int by OneShotPropertyDelegate(-1)
                    override fun onUserSelected(data: User) {
                        // The listener is looked up at selection time, so one set after
                        // construction still receives events.
                        getListener()?.onUserSelected(data)
                    }

                    override fun onRecycle() {}
                },
                object : HeaderListView.Listener {
                    override var row: Int by OneShotPropertyDelegate(-1)
                    // Assigned from outside; reading it before assignment throws.
                    override lateinit var rankingUser: RankingUser

                    override fun onUserSelected(data: User) {
                        getListener()?.onUserSelected(data)
                    }

                    override fun onRecycle() {}
                }
            )
        )
    }

    fun getListener(): OnUserSelectedListener? {
        return listener
    }

    fun setListener(listener: OnUserSelectedListener?) {
        this.listener = listener
    }

    interface OnUserSelectedListener {
        fun onUserSelected(user: User)
    }
}
