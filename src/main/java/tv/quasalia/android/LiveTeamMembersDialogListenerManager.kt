/*
 * Supplies a single user-row callback as the entries of a ListenerViewModel and forwards each user
 * selection to the optional MemberListener; row clicks do nothing.
 */
package tv.quasalia.android

import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.User
import tv.quasalia.service.listener.ListenerViewModel
import tv.quasalia.util.OneShotPropertyDelegate

class LiveTeamMembersDialogListenerManager : ListenerViewModel() {

    /**
     * While null, selections from the row callback are dropped.
     */
    var listener: MemberListener? = null

    init {
        entries = listOf(
                object : TeamMemberRow.RankingRowCallbacks {

                    override lateinit var rankingUser: RankingUser

                    // The row index starts at -1.
                    override var row: Int by OneShotPropertyDelegate(-1)

                    override fun onUserSelected(data: User) {
                        listener?.onUserSelected(data)
                    }

                    override fun onRowClicked() {
                    }
                }
        )
    }

    interface MemberListener {

        fun onUserSelected(user: User)
    }

}
