/*
 * A view model exposing one ranking row listener through setEntries. That listener forwards user
 * clicks to the optional MemberClickListener and ignores "more" clicks.
 */
package tv.quasalia.android

import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.User
import tv.quasalia.service.listener.ListenerViewModel
import tv.quasalia.util.OneShotPropertyDelegate

class TeamMemberListListenerManager : ListenerViewModel() {
    interface MemberClickListener {
        fun onMemberClick(item: User)
    }

    /**
     * While this is null, member clicks are dropped.
     */
    var listener: MemberClickListener? = null

    init {
        setEntries(
            listOf(
                object : RankingRowCallbacks.RowListener {
                    override lateinit var rankingUser: RankingUser

                    override var row: Int by OneShotPropertyDelegate(-1)

                    override fun onUserClick(data: User) {
                        listener?.apply {
                            onMemberClick(data)
                        }
                    }

                    // "More" clicks deliberately do nothing.
                    override fun onMoreClick() {
                    }
                }
            )
        )
    }
}
