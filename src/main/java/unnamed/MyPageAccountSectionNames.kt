package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tv.quasalia.R
import tv.quasalia.android.PaidStreamingTicketsActivity
import tv.quasalia.android.UserPageFragment
import tv.quasalia.android.livegame.MedalHistoryActivity
import tv.quasalia.android.mypage.PaidTicketState
import tv.quasalia.service.data.Coin
import tv.quasalia.service.data.myPage.MyPage

/**
 * Names the my page's account sections (tv.quasalia.android.mypage: MyPagePaidTicketFragment,
 * MyPageSubscribedFanClubFragment, MyPageMedalFragment, MyPageCoinFragment) use in another form
 * than the classes in the tree.
 */

/**
 * The coin section's counts (CoinExpireItemBinding: the total and the soonest-expiring coins; the
 * coin section's purchase replaces the two counts with copy).
 */
data class CoinSummary(@JvmField val coin: Coin?, val coinsFree: Int, val coinsBilled: Int) {
    @JvmField
    val count: Int = coinsFree + coinsBilled
}

/** A style for a text: its colour resource and its typeface style (ExpireInfoBinding's expiry). */
data class TextStyleSpec(@JvmField val colorRes: Int, @JvmField val textStyle: Int)

/**
 * The medal section's state (ExpireInfoBinding): the count as title, the medals that expire soonest
 * (amount, its plural quantity, their expiry and its style), the count unit's quantity and whether
 * the status (medal exchange unavailable here) stays hidden.
 */
class ExpireInfoState(
    @JvmField val title: String,
    @JvmField val showExpire: Boolean,
    @JvmField val amount: Long,
    @JvmField val amountQuantity: Int,
    @JvmField val expireStyle: TextStyleSpec,
    @JvmField val expireTime: Long,
    @JvmField val remainingCount: Int,
    @JvmField val statusHidden: Boolean,
)

/** MyPageViewModel's account-section flows, for its Java side. */
object MyPageAccountFlows {
    /** The coin counts follow each loaded page (free and bought coins, the soonest-expiring ones). */
    @JvmStatic
    fun keepCoins(viewModel: MyPageViewModel) {
        viewModel.viewModelScope.launch {
            viewModel.myPageFlow.collect { page -> viewModel.pageState.value = coins(page) }
        }
    }

    fun coins(page: MyPage): CoinSummary {
        val expiring = listOfNotNull(
            page.expiringFreeCoin?.let { Coin(0, it, page.expirationTimeFreeCoin ?: 0L, Coin.Kind.Free) },
            page.expiringCoin?.let { Coin(0, it, page.expirationTimeCoin ?: 0L, Coin.Kind.Billed) },
        ).filter { it.expire > 0L }
        return CoinSummary(if (expiring.isEmpty()) null else Coin.getMostFaintingOne(expiring), page.freeCoin, page.paidCoin)
    }

    /** The paid tickets the page holds: its last live view ticket (GUESS: the glyph is its thumbnail). */
    @JvmStatic
    fun paidTickets(page: Flow<MyPage>): Flow<List<PaidTicketState>> = page.map { p ->
        listOfNotNull(p.lastLiveViewTicket).map { PaidTicketState(it.liveviewTicketId, it.ticketName.ifEmpty { it.liveviewName }, it.thumbnailUrl) }
    }

    /** The medals of each page, with the region flag (MyPageMedalUiState's values). */
    @JvmStatic
    fun medals(page: Flow<MyPage>, regionalBlock: Flow<Boolean>): Flow<ExpireInfoState> =
        page.combine(regionalBlock) { p, blocked -> medalState(p, blocked) }

    @JvmStatic
    fun medalState(page: MyPage, regionalBlock: Boolean): ExpireInfoState {
        val medals = MyPageMedalUiState(page.totalMedal, page.expiringTotalMedal, page.expirationTimeTotalMedal, regionalBlock)
        // Today's expiry in bold red, tomorrow's in the soon colour, later ones plain (as the coins' expiry).
        val style = when (medals.expirationStatus) {
            ExpirationStatus.TODAY -> TextStyleSpec(R.color.coin_expire_soon_text, android.graphics.Typeface.BOLD)
            ExpirationStatus.TOMORROW -> TextStyleSpec(R.color.coin_expire_soon_text, android.graphics.Typeface.NORMAL)
            else -> TextStyleSpec(R.color.coin_expire_text, android.graphics.Typeface.NORMAL)
        }
        return ExpireInfoState(
            medals.totalMedalText, medals.hasExpiration && medals.expiringTotalMedal > 0, medals.expiringTotalMedal,
            medals.expiringMedalInt, style, medals.expirationTimeTotalMedal, medals.totalMedalInt, !regionalBlock,
        )
    }
}

/**
 * What the account sections ask their host to open (MyPageViewModel's events, which the host
 * UserPageFragment carries out): the paid tickets screen, the medal history.
 */
class AccountSectionNavigation(@JvmField val target: Target) : MyPageViewModel.Event() {
    enum class Target { PAID_TICKETS, MEDALS }
}

internal fun MyPageViewModel.navigate(target: AccountSectionNavigation.Target) {
    @Suppress("UNCHECKED_CAST")
    val queue = events as Channel<Any?>
    viewModelScope.launch { queue.send(AccountSectionNavigation(target)) }
}

/**
 * UserPageFragment's part of the account sections' navigation: the paid tickets screen or the
 * medal history.
 */
fun UserPageFragment.openAccountTarget(event: AccountSectionNavigation) {
    val context = context ?: return
    val screen = when (event.target) {
        AccountSectionNavigation.Target.PAID_TICKETS -> PaidStreamingTicketsActivity::class.java
        AccountSectionNavigation.Target.MEDALS -> MedalHistoryActivity::class.java
    }
    startActivity(Intent(context, screen))
}

/** A fan club cell's host (FanclubMemberItemBinding.setFragmentHost): the list's owner. */
interface MemberCardHost

/** The fan club cells' host that opens a tapped club's member card in its fragment. */
open class FanclubListHost(@JvmField val fragment: Fragment) : MemberCardHost

/** SubscribedFanclubListView's listener: its cells' host. */
typealias FanclubItemListener = MemberCardHost

/** The subscribed fan club section's cell host (MyPageSubscribedFanClubFragment: FanclubEventListener(this)). */
typealias FanclubEventListener = FanclubListHost
