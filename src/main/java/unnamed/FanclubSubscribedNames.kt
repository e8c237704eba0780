package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import tv.quasalia.android.FanclubSubscribedActivity
import tv.quasalia.android.R
import tv.quasalia.service.data.ListItem
import tv.quasalia.service.data.fanclub.FanclubSubscribed
import tv.quasalia.service.iab2.FanclubAvailableResponse
import tv.quasalia.service.iab2.FanclubVerifyResponse
import tv.quasalia.widget.FanclubSubscribedListView
import tv.quasalia.widget.NetworkRefreshLayout

// The names the subscribed fan clubs screen (FanclubSubscribedActivity, FanclubSubscribedListView)
// and FanclubResponseCallback call.

/** The screen's binding: LayoutBinding3 variant 1 (header, list, refresh layout in a CoordinatorLayout). */
typealias HeaderRefreshListBinding = LayoutBinding3

/** A row's rounded background (corner radii only). */
typealias CornerBackground = BgModel

/** FanclubResponseCallback's results: kind 1 the availability answer, the others the verify answer. */
typealias QueryResultSuccess = FanclubAvailableResponse
typealias ResponseData = FanclubVerifyResponse
typealias SimpleApiError = tv.quasalia.service.iab2.SimpleApiError

/** A `when` over an enum found no branch. */
object ExhaustiveWhen {
    @JvmStatic
    fun fail(): Nothing = throw NoWhenBranchMatchedException()
}

/** Hears a tap on a subscribed fan club's row. */
fun interface SubscribedListener {
    fun onSubscribedClick(item: FanclubSubscribed)
}

/**
 * The subscribed list's listener: a tapped subscription opens the store's subscription page for
 * the app (where the user manages or cancels it), as the fan club dialog's store link does
 * (ClickDispatcher2 kind 3). GUESS: the tree holds no body for this tap.
 */
class SubscribedListListener(private val activity: FanclubSubscribedActivity) : SubscribedListener {
    override fun onSubscribedClick(item: FanclubSubscribed) {
        val url = String.format("https://play.google.com/store/account/subscriptions?package=%s", activity.packageName)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (activity.packageManager.queryIntentActivities(intent, 0).isNotEmpty()) {
            activity.startActivity(intent)
        }
    }
}

/** The subscribed list's row kinds: a header, a fan club with its member number, one with its price. */
enum class SubscribedItemType(
    override val viewtype: Int,
    override val cellLayoutResId: Int,
    val title: Int,
) : ListItem.ViewDataBase {
    HEADER_RELEASE(1, R.layout.cell_fanclub_header, R.string.fanclub_subscribed_header),
    WITH_MEMBER_NUMBER(2, R.layout.cell_fanclub_member_number, 0),
    WITH_PRICE(3, R.layout.cell_fanclub_price, 0);

    override val creator: Parcelable.Creator<*>? get() = FanclubSubscribed.CREATOR
}

/**
 * The pull-to-refresh listener of FanclubSubscribedActivity (kind 6 = ActionRunner kind 6's body):
 * ends the spinner and loads the list again.
 */
class RefreshBinder(
    private val binding: HeaderRefreshListBinding,
    private val activity: FanclubSubscribedActivity,
    private val kind: Int,
) : NetworkRefreshLayout.RefreshListener {
    override fun refresh() {
        (binding.footerView as NetworkRefreshLayout).setRefreshing(false)
        CoreUtils.launch(LifecycleUtils.getLifecycleScope(activity), null, null, FanclubListLoader(activity, null, 2), 3)
    }
}

/**
 * Loads the user's subscribed fan clubs and shows them (kinds 2, the refresh, and 3, the first
 * load): GET /v4/fanclub/subscriptions through the app's client, answered as {"fanclubs": [...],
 * "orders": [{"fanclub_id", "order_id"}]} and read by FanclubResponseCallback kind 0 (GUESS: the
 * path is not in the tree); then BranchingSuspendLambda kind 19's body: a header row and one
 * WITH_PRICE row per subscription, or no row and the empty message. The store prices are not looked up (the
 * rows' price stays empty).
 */
class FanclubListLoader(
    private val activity: FanclubSubscribedActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = { load() }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, completion)

    private suspend fun load() {
        val subscriptions = suspendCancellableCoroutine<List<*>> { continuation ->
            val holder = ValueHolder4()
            val parser = FanclubResponseCallback(holder, 0)
            ApiClient2(activity).get(ApiClient2.buildApiUrl("/v4/fanclub/subscriptions"), object : ResultCallback6<Any?> {
                override fun onSuccess(result: Any?) {
                    parser.onSuccess(result)
                    if (continuation.isActive) continuation.resumeWith(Result.success(holder.value as? List<*> ?: emptyList<Any>()))
                }

                override fun onError(error: ApiError) {
                    parser.onError(error)
                    if (continuation.isActive) continuation.resumeWith(Result.success(holder.value as? List<*> ?: emptyList<Any>()))
                }
            })
        }
        val binding = activity.binding
        if (subscriptions.isNotEmpty()) {
            val items = ArrayList<ListItem>()
            items.add(ListItem(SubscribedItemType.HEADER_RELEASE))
            subscriptions.forEach { items.add(ListItem(SubscribedItemType.WITH_PRICE, it)) }
            (binding.bodyView as FanclubSubscribedListView).setData(items)
            (binding.footerView as NetworkRefreshLayout).setEmpty(false)
        } else {
            (binding.bodyView as FanclubSubscribedListView).setData(ArrayList<ListItem>())
            (binding.footerView as NetworkRefreshLayout).setEmpty(true)
        }
    }
}
