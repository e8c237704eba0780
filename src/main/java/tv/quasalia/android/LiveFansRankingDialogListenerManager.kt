/*
 * Supplies three row listeners, one for each of the first, second and third ranking row types, for
 * a ranking dialog. Each listener passes a selected user on to the single listener property that
 * the dialog's owner sets.
 */
package tv.quasalia.android

import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.User
import tv.quasalia.service.listener.ListenerViewModel
import tv.quasalia.util.OneShotPropertyDelegate

class LiveFansRankingDialogListenerManager : ListenerViewModel() {

    init {
        // Each entry keeps its own row and item for the view it is bound to. onRecycled does
        // nothing because the listeners hold no other resources.
        entries = listOf(
                object : FansRankingFirstRow.Listener {
                    override var row: Int by OneShotPropertyDelegate(-1)
                    override lateinit var item: RankingUser

                    override fun onUserSelected(data: User) {
                        listener?.onUserSelected(data)
                    }

                    override fun onRecycled() {}
                },
                object : FansRankingSecondRow.Listener {
                    override var row: Int by OneShotPropertyDelegate(-1)
                    override lateinit var item: RankingUser

                    override fun onUserSelected(data: User) {
                        listener?.onUserSelected(data)
                    }

                    override fun onRecycled() {}
                },
                object : FansRankingThirdRow.Listener {
                    override var row: Int by OneShotPropertyDelegate(-1)
                    override lateinit var item: RankingUser

                    override fun onUserSelected(data: User) {
                        listener?.onUserSelected(data)
                    }

                    override fun onRecycled() {}
                }
        )
    }

    /**
     * While this is null, taps on users are silently dropped through the safe calls.
     */
    var listener: FansRankingListener? = null

    interface FansRankingListener {
        fun onUserSelected(data: User)
    }
}
