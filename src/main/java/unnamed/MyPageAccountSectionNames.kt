package unnamed

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import com.google.android.gms.ads.rewarded.RewardedAd
import org.json.JSONObject
import tv.quasalia.android.mypage.MyPageCoinFragment
import tv.quasalia.util.showErrorToast
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import androidx.lifecycle.lifecycleScope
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
    /**
     * The coin counts follow each loaded page (free and bought coins, the soonest-expiring ones), and so
     * do the page user's (the coin screen and the coin dialog open with it; the session's user carries none).
     */
    @JvmStatic
    fun keepCoins(viewModel: MyPageViewModel) {
        viewModel.viewModelScope.launch {
            viewModel.myPageFlow.collect { page ->
                viewModel.pageState.value = coins(page)
                viewModel.user?.takeIf { it.id == page.userId }?.apply {
                    coinsFree = page.freeCoin
                    coinsBilled = page.paidCoin
                }
            }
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

/** Where a reward video is asked for (MyPageCoinClickListener kind 1: the coin section). */
enum class RewardVideoSource { MYPAGE }

/** The reward video request the coin section hands on (its source). */
typealias RewardRequest = RewardVideoSource

/** A screen that shows reward videos (MyPageCoinFragment): it loads one, then shows it. */
interface RewardVideoListener {
    fun observeReward(request: RewardRequest?)

    fun showRewardVideo(request: RewardRequest?)
}

/**
 * A screen's rewarded video (MyPageCoinFragment's `RewardedVideoManager`; the first-commit class of that
 * name is an R8-merged holder of other kinds and stays out): its rewarded-ad part, on Google Mobile Ads (a
 * stand-in here: README "Stand-ins"). A load first asks the server whether a video is available
 * (RewardVideoAvailabilityCallback), which then loads one (RewardedAdLoadListener); the load waits until the
 * state leaves LOADING. A loaded video is shown once (RewardAdCallback logs its start).
 */
class RewardedVideos(activity: FragmentActivity) {
    @JvmField val activity: FragmentActivity = activity
    @JvmField var state: AdLoadState = AdLoadState.NEED_LOAD
    @JvmField var rewardedAd: RewardedAd? = null
    @JvmField val callback: Any = RewardedAdLoadListener(this)
    @JvmField val adCallback: Any = RewardAdCallback(this)
    @JvmField var pendingCallback: Any? = null
    private var loadJob: Job? = null

    fun isLoaded(): Boolean = state == AdLoadState.LOADED && rewardedAd != null

    fun loadAd(callback: RewardAdLoadCallback) {
        // A load asked for while one still runs is dropped.
        if (loadJob?.isActive == true) return
        loadJob = activity.lifecycleScope.launch {
            if (!isLoaded()) {
                state = AdLoadState.LOADING
                ApiClient2(activity).enqueue(ApiClient2.get("/v3/reward/admob/available").build(), RewardVideoAvailabilityCallback(this@RewardedVideos))
            }
            while (state == AdLoadState.LOADING) delay(500L)
            if (isLoaded()) callback.onLoaded() else callback.onFailed()
        }
    }

    fun show(request: RewardRequest?, listener: RewardShowCallback) {
        if (!isLoaded()) return
        val loaded = rewardedAd!!
        val pending = RewardVideoShow(request?.name ?: "", listener)
        pendingCallback = pending
        // One ad is shown once: the next video loads anew.
        rewardedAd = null
        state = AdLoadState.NEED_LOAD
        loaded.show(activity) {
            pending.amount = it.amount
            pending.onRewarded()
        }
    }
}

/** A shown reward video (its source's name is the id its start log carries): the earned reward goes to [listener]. */
class RewardVideoShow(adId: String, private val listener: RewardShowCallback) : RewardListener(adId) {
    var amount = 0

    override fun onRewarded() = listener.onRewarded(amount)
}

/** The coin section's reward video holder (its `LifecycleObserverHolder(activity)`): the video follows the fragment. */
class RewardVideoLifeHolder(activity: FragmentActivity) : DefaultLifecycleObserver {
    val target = RewardedVideos(activity)
}

/**
 * A reward video's load answer (MyPageCoinFragment's `ConnectionCallback(5, fragment, activity, request)`;
 * kind 5's body is in no file of the tree, GUESS): the progress ends, a loaded video is shown, a failed
 * load says so.
 */
class RewardAdLoadCallback(
    private val kind: Int,
    private val listener: RewardVideoListener,
    private val activity: BaseActivity,
    private val request: RewardRequest?,
) {
    fun onLoaded() {
        activity.hideProgress()
        listener.observeReward(request)
    }

    fun onFailed() {
        activity.hideProgress()
        showErrorToast(activity, R.string.common_error_message)
    }
}

/**
 * A shown reward video's reward (MyPageCoinFragment's `SectionController(this, 15)`; kind 15's body is in
 * no file of the tree, GUESS): the earned reward is noted and the coin section asks for it
 * (MyPageCoinFragment.bindRewardCallback, which nothing else calls).
 */
class RewardShowCallback(private val fragment: MyPageCoinFragment, private val kind: Int) {
    fun onRewarded(amount: Int) {
        val context = fragment.context ?: return
        RewardRegistry.getInstance(context.applicationContext).earned = amount
        MyPageCoinFragment.bindRewardCallback(fragment)
    }
}

/**
 * The earned reward videos' coins: a registered callback sends the last earned reward to the server
 * (ApiClient2.postAdmobReward) and hears its answer (the user's coins).
 */
class RewardRegistry private constructor(private val context: Context) {
    /** The coins the last shown video earned; 0 once sent. */
    var earned = 0

    fun register(callback: CoinRewardCallback) {
        val point = earned
        val user = AuthTokenStore.current(context)?.user
        if (point <= 0 || user == null) {
            callback.onError(null)
            return
        }
        earned = 0
        ApiClient2(context).postAdmobReward((System.currentTimeMillis() / 1000).toString(), "coin", point.toString(), user.id, callback)
    }

    companion object {
        private var instance: RewardRegistry? = null

        @JvmStatic
        fun getInstance(context: Context): RewardRegistry =
            instance?.takeIf { it.context === context.applicationContext } ?: RewardRegistry(context.applicationContext).also { instance = it }
    }
}

/**
 * The coin section's reward answer (MyPageCoinFragment.bindRewardCallback's `FanclubSelection(fragment,
 * activity, 22)`; kind 22's body is in no file of the tree, GUESS): the progress ends and the section
 * takes the user's new coin counts; a refused reward shows the server's message.
 */
class CoinRewardCallback(private val fragment: MyPageCoinFragment, private val activity: BaseActivity, private val kind: Int) : ResultCallback6<Any?> {
    override fun onSuccess(result: Any?) {
        activity.hideProgress()
        val json = result as? JSONObject ?: return
        val user = AuthTokenStore.current(activity)?.user ?: return
        user.coinsFree = json.optInt("free_coin", user.coinsFree)
        user.coinsBilled = json.optInt("coin", user.coinsBilled)
        fragment.applyUserCoins(user)
    }

    override fun onError(error: ApiError?) {
        activity.hideProgress()
        showErrorToast(activity, tv.quasalia.util.JsonUtils.extractErrorMessageIfExist(error?.body, activity.getString(R.string.common_error_message)))
    }
}
