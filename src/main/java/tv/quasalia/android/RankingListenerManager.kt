/*
 * Fills a listener view model with three ranking listeners, covering live users, monthly users and
 * channels. Each one relays a selection to the optional listener field and sends its own log type
 * through Puree. Selections are silently dropped while listener is null, so the screen must assign
 * it to receive them.
 */
package tv.quasalia.android

import com.cookpad.puree.Puree
import tv.quasalia.service.data.Channel
import tv.quasalia.service.data.User
import tv.quasalia.service.listener.ListenerViewModel
import tv.quasalia.service.log.RankingChannelLog
import tv.quasalia.service.log.RankingMonthlyLog
import tv.quasalia.service.log.RankingUserLog

class RankingListenerManager : ListenerViewModel() {

    /**
     * The entries read listener only when an event fires, so it is harmless that listener is
     * declared, and set to null, after this block.
     */
    init {
        entries =
                listOf(
                        object : UserLiveRanking.UserLiveListener {
                            // Each of the three entries starts with index -1.
                            override var index = -1
                            override fun onUser(data: User) {
                                listener?.onUserSelected(data)
                            }

                            // logEvent returns whatever Puree.send returns; the live entry logs
                            // RankingUserLog, the monthly entry RankingMonthlyLog and the channel
                            // entry RankingChannelLog.
                            override fun logEvent() =
                                    Puree.send(RankingUserLog())

                        },
                        object : UserRanking.UserRankingListener {
                            override var index = -1
                            override fun onUser(data: User) {
                                listener?.onUserSelected(data)
                            }

                            override fun logEvent() =
                                    Puree.send(RankingMonthlyLog())
                        },
                        object : ChannelRanking.ChannelRankingListener {
                            override var index = -1
                            override fun onChannel(data: Channel) {
                                listener?.onChannelSelected(data)
                            }

                            override fun logEvent() =
                                    Puree.send(RankingChannelLog())

                        })
    }

    var listener: RankingSelectionListener? = null

    /**
     * Picks from both user rankings arrive through onUserSelected, and picks from the channel
     * ranking arrive through onChannelSelected.
     */
    interface RankingSelectionListener {
        fun onUserSelected(user: User)
        fun onChannelSelected(channel: Channel)
    }

}
