/*
 * Supplies one user-row callback and one team-row callback as the entries of a ListenerViewModel,
 * and forwards a user or team selection from either to whatever RankingListener is set at that
 * moment. The team callback adds the LiveEvent it holds, so the listener receives both the event
 * and the team.
 */
package tv.quasalia.android

import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.LiveTeam
import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.User
import tv.quasalia.service.listener.ListenerViewModel
import tv.quasalia.util.OneShotPropertyDelegate

class LiveRankingDialogListenerManager : ListenerViewModel() {

    /**
     * While null, selections from either callback are dropped without error.
     */
    var listener: RankingListener? = null

    init {
        entries = listOf(
                object : TeamMemberRow.RankingRowCallbacks {

                    override lateinit var rankingUser: RankingUser

                    override var row: Int by OneShotPropertyDelegate(-1)

                    override fun onUserSelected(data: User) {
                        listener?.onUserSelected(data)
                    }

                    // Row clicks are ignored; only user selection is forwarded.
                    override fun onRowClicked() {
                    }
                },
                object : LiveTeamRow.LiveEventTeamCallback {

                    override var row: Int by OneShotPropertyDelegate(-1)

                    override var event: LiveEvent by OneShotPropertyDelegate(LiveEvent())

                    override fun onTeamSelected(data: LiveTeam) {
                        listener?.onTeamSelected(event, data)
                    }
                }
        )
    }

    interface RankingListener {

        fun onUserSelected(user: User)

        fun onTeamSelected(event: LiveEvent, team: LiveTeam)
    }
}
