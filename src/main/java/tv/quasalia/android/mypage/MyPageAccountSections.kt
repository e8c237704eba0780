package tv.quasalia.android.mypage

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import java.io.Serializable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tv.quasalia.service.data.fanclub.SubscribedFanclub
import tv.quasalia.widget.SubscribedFanclubListView
import unnamed.AccountSectionNavigation
import unnamed.ExpireInfoBinding
import unnamed.MyPageSubscribeFanClubUiState
import unnamed.FanclubItemListener
import unnamed.MyPageViewModel
import unnamed.navigate

/**
 * The my page's account sections' own names (the section fragments of this package reach them
 * without imports): the paid tickets list, the medal exchange result and the page view model's
 * section calls.
 */

/** One paid ticket row: its item id, its title and its image (glyph). */
data class PaidTicketState(val itemId: Long?, val title: String?, val glyph: String?)

/** The paid ticket section's list: one row per ticket; a tap asks the listener to exchange it. */
class PaidTicketView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    interface Listener {
        fun onExchange(state: PaidTicketState)
    }

    var listener: Listener? = null

    init {
        orientation = VERTICAL
    }

    fun setTickets(tickets: List<PaidTicketState>?) {
        removeAllViews()
        tickets.orEmpty().forEach { ticket ->
            addView(TextView(context).apply {
                text = ticket.title
                setOnClickListener { this@PaidTicketView.listener?.onExchange(ticket) }
            })
        }
    }
}

/** The medal exchange choice's result, which the medal section hears under "MedalExchangeRequestKey". */
class MedalExchangeSelectDialog {
    sealed class Result : Serializable {
        data class Exchange(val medalItemId: Long, val glyph: String) : Result()
        object Dismissed : Result()
    }

    companion object {
        const val RESULT = "result"
    }
}

/** Bundle.getSerializable(key) as T, in the form each API level takes (the key must be there). */
inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T =
    (if (Build.VERSION.SDK_INT >= 33) getSerializable(key, T::class.java) else @Suppress("DEPRECATION") getSerializable(key)) as T

/** The paid ticket section's button: the host opens the paid tickets screen. */
fun MyPageViewModel.viewPaid() = navigate(AccountSectionNavigation.Target.PAID_TICKETS)

/** A ticket's exchange (GUESS: no body in the tree; the tickets screen is where a ticket is redeemed, so it opens). */
fun MyPageViewModel.exchangePaidTicket(ticketItemId: Long, title: String, glyph: String) = navigate(AccountSectionNavigation.Target.PAID_TICKETS)

/** The medal section's title and count: the host opens the medal history. */
fun MyPageViewModel.viewMedal() = navigate(AccountSectionNavigation.Target.MEDALS)

/** A chosen medal exchange (GUESS: no body in the tree; the medal screen carries it out, so it opens). */
fun MyPageViewModel.exchangeMedal(medalItemId: Long, glyph: String) = navigate(AccountSectionNavigation.Target.MEDALS)

/** The fan clubs the user subscribes to, for each page. */
@Suppress("UNCHECKED_CAST")
val MyPageViewModel.fanClubSubscriptionFlow: Flow<List<SubscribedFanclub>>
    get() = (subscriptionState as Flow<MyPageSubscribeFanClubUiState>).map { it.subscribedFanclubs as List<SubscribedFanclub> }

/** The medal section's count (GUESS: the layout's one view looked up by id, next to the title). */
val ExpireInfoBinding.countView: TextView
    get() = labelView

/** The list's cell host (the view keeps it private behind setListener). */
var SubscribedFanclubListView.listener: FanclubItemListener?
    get() = null
    set(value) {
        value?.let { setListener(it) }
    }

fun SubscribedFanclubListView.updateFanclubList(fanclubs: List<SubscribedFanclub>) = setData(fanclubs)

/** The coin section's reload after its counts changed (MyPageCoinFragment.applyUserCoins): the page loads again. */
fun MyPageViewModel.refreshState() = refresh()
