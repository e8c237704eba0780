package tv.quasalia.service.iab2

import org.json.JSONObject
import tv.quasalia.service.ApiError
import unnamed.SubscribeStatus

// The results of FanclubSubscriptionManager's steps (fan club availability, store prices, purchase
// verification, joining) and of its subscribe flow, as the manager and FanclubSubscriptionViewModel
// read them.

/** One step's answer: a parsed server reply, or an error. */
interface FanclubResponse {
    val isSuccess: Boolean
}

/** A failed call; apiError is null when the server answered with no body or nothing decided. */
class SimpleApiError(val apiError: ApiError? = null) : FanclubResponse {
    override val isSuccess: Boolean get() = false
}

/** The server's answer to whether a liver's fan club can be joined. */
class FanclubAvailableResponse(json: JSONObject) : FanclubResponse {
    val isAvailable: Boolean = json.optBoolean("is_available")
    /** The store subscription (product) ids offered for the fan club. */
    val subscriptionIdList: List<String> = json.optJSONArray("subscription_ids")
        ?.let { ids -> (0 until ids.length()).map { ids.optString(it) } } ?: emptyList()
    /** Subscriptions the user holds and has not used for a fan club yet. */
    val totalSubscriptionCount: Int = json.optInt("total_subscription_count")

    override val isSuccess: Boolean get() = true
}

/** The server accepted a purchase. */
class FanclubVerifyResponse(val json: JSONObject) : FanclubResponse {
    override val isSuccess: Boolean get() = true
}

/** The user joined the fan club; data is the user's member index in it. */
class FanclubJoinSuccess(json: JSONObject) : FanclubResponse {
    val data: Int = json.optInt("index")

    override val isSuccess: Boolean get() = true
}

/** The subscribe flow ended with the user in the fan club. */
class FanclubJoinedResult(val index: Int) : FanclubResponse {
    override val isSuccess: Boolean get() = true
}

/** Why the subscribe flow stopped. */
sealed class FanclubSubscribeError(val liverUserId: Long) : FanclubResponse {
    override val isSuccess: Boolean get() = false

    /** The store answered responseCode (a BillingClient.BillingResponseCode). */
    class BillingResponseError(liverUserId: Long, val responseCode: Int) : FanclubSubscribeError(liverUserId)
    class SessionNotFoundError(liverUserId: Long) : FanclubSubscribeError(liverUserId)
    class ItemsUnavailableError(liverUserId: Long) : FanclubSubscribeError(liverUserId)
    class AllSubscriptionsUsedError(liverUserId: Long) : FanclubSubscribeError(liverUserId)
    class VerifyFailedError(liverUserId: Long, val apiError: ApiError?) : FanclubSubscribeError(liverUserId)
    class JoinFailedError(liverUserId: Long, val apiError: ApiError?) : FanclubSubscribeError(liverUserId)
}

/** Whether the user can join a liver's fan club, and how. */
class FanclubStatus(
    val liverUserId: Long,
    val isAvailable: Boolean = false,
    val availableSubscriptionIdList: List<String>? = null,
    val totalSubscriptionCount: Int = 0,
    val error: ErrorCode = ErrorCode.None,
) {
    enum class ErrorCode { None, StoreError, QuasaliaError }

    /**
     * A held, unused subscription joins without a purchase (as subscribe() does); with none, an
     * offered subscription must be bought first; with none offered, none is left.
     */
    val availability: SubscribeStatus
        get() = when {
            error != ErrorCode.None || !isAvailable -> SubscribeStatus.CANNOT_SUBSCRIBE_UNKNOWN
            totalSubscriptionCount > 0 -> SubscribeStatus.CAN_SUBSCRIBE_WITHOUT_PURCHASE
            !availableSubscriptionIdList.isNullOrEmpty() -> SubscribeStatus.CAN_SUBSCRIBE_IF_PURCHASE
            else -> SubscribeStatus.CANNOT_SUBSCRIBE_NO_LEFT
        }
}

/** The store's prices of subscriptions: (sku, formatted price); null items when the query failed. */
class ScreenPrices(val responseCode: Int, val items: List<Pair<String, String>>?) {
    /** The price of sku, or fallbackPrice when the store gave none. */
    fun findPrice(sku: String, fallbackPrice: String): String =
        items?.firstOrNull { it.first == sku }?.second ?: fallbackPrice
}
