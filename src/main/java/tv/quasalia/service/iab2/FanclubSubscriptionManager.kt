/*
 * Runs a fan club subscription for a liver user. A billing client is connected once per app, store
 * prices are looked up and cached, owned subscriptions are verified with the server API, and the
 * user is joined to the fan club. Billing and API calls work through callbacks, so each suspend
 * function stores the callback's result in a local or awaiter field and uses waitUntil to hold
 * until it is set. The two awaiters are the client's listeners, so connectBillingClient must run
 * first, or no billing setup result will ever complete the setup wait. subscribe chains the steps:
 * the setup check, the availability check, then a purchase and its verification when
 * totalSubscriptionCount is zero, and finally the join call.
 */
package tv.quasalia.service.iab2

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LifecycleObserver
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode as BillingResponse
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.Dispatchers as at
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.ApiError
import tv.quasalia.service.ApiRequest
import tv.quasalia.service.ApiSession
import tv.quasalia.util.waitUntil

/**
 * getInstance gives one instance per process. It holds the billing client, the price cache and
 * both awaiters, and every billing call shares them.
 */
class FanclubSubscriptionManager(app: Application) : LifecycleObserver {

    companion object {
        @Volatile
        private var instance: FanclubSubscriptionManager? = null

        fun getInstance(app: Application): FanclubSubscriptionManager {
            return instance ?: synchronized(this) {
                instance ?: FanclubSubscriptionManager(app).also { instance = it }
            }
        }

        /** The manager of the app, with its billing client connected (LiveActivity calls it at its start). */
        fun init(app: Application) = getInstance(app).connectBillingClient()
    }

    /**
     * Purchase-update listener that keeps only the latest pair of response code and purchases.
     * subscribe reads it after launching the billing flow.
     */
    private class PurchaseUpdateAwaiter : PurchasesUpdatedListener {
        private var lastResult: Pair<Int, List<Purchase>?>? = null

        override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) = onPurchasesUpdated(result.responseCode, purchases)

        fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
            lastResult = Pair(responseCode, purchases)
        }

        /**
         * Clears any earlier result first, so the deferred completes only with an update delivered
         * after this call. The !! relies on waitUntil returning only once lastResult is set.
         */
        fun waitAsync(coroutineScope: CoroutineScope): Deferred<Pair<Int, List<Purchase>?>> {
            return coroutineScope.async {
                lastResult = null
                waitUntil(200L) { lastResult != null }
                lastResult!!
            }
        }
    }

    /**
     * Records the outcome of startConnection. Every billing call waits on it first, so those calls
     * stay suspended until setup has finished.
     */
    private class PurchaseSetupAwaiter : BillingClientStateListener {
        private var responseCode: Int = 0
        private var ready: Boolean = false

        /**
         * Called after endConnection, so later waits hold until a new setup finishes instead of
         * seeing the old code.
         */
        fun reset() {
            responseCode = 0
            ready = false
        }

        override fun onBillingServiceDisconnected() {
        }

        override fun onBillingSetupFinished(result: BillingResult) = onBillingSetupFinished(result.responseCode)

        fun onBillingSetupFinished(responseCode: Int) {
            this.responseCode = responseCode
            this.ready = true
        }

        /**
         * Unlike the purchase awaiter, this does not clear its state. Once setup has finished,
         * every later wait returns the same code at once.
         */
        fun waitAsync(coroutineScope: CoroutineScope): Deferred<Int> {
            return coroutineScope.async {
                waitUntil(200L) { ready }
                responseCode
            }
        }
    }

    private val application = app
    /**
     * ApiRequest is built on the first use of apiRequest, not when the manager is created.
     */
    private val apiRequestLazy = lazy { ApiRequest(application) }
    private val apiRequest: ApiRequest get() { return apiRequestLazy.value }
    private val purchaseUpdateAwaiter = PurchaseUpdateAwaiter()
    private val purchaseSetupAwaiter = PurchaseSetupAwaiter()

    private var billingClient :BillingClient? = null

    /**
     * Price cache keyed by sku and filled only from successful detail queries. Entries are added
     * here and never removed.
     */
    private val screenPrices = mutableMapOf<String, String>()

    /**
     * Builds a new client on each call, with both awaiters as listeners. A freshly built client is
     * not ready yet, so startConnection runs and its result reaches purchaseSetupAwaiter.
     */
    fun connectBillingClient() {

        this.billingClient = BillingClient
            .newBuilder(application.applicationContext)
            .setListener(purchaseUpdateAwaiter)
            .enablePendingPurchases()
            .build()

        if(billingClient?.isReady() != true) {
            billingClient?.startConnection(purchaseSetupAwaiter)
        }
    }

    /**
     * Only a ready client is ended. Resetting the awaiter makes the next billing call wait for a
     * new connectBillingClient.
     */
    fun disconnectBillingClient() {
        if(billingClient?.isReady() == true) {
            billingClient?.endConnection()
            purchaseSetupAwaiter.reset();
        }
    }

    /**
     * An empty sku returns fallbackPrice without touching billing. Otherwise the one-item lookup
     * is searched with findPrice, which is also handed the fallback.
     */
    suspend fun getScreenPriceWithoutError(sku: String, fallbackPrice: String): String {
        return sku.takeIf { it.length > 0 }?.let {
            getScreenPrices(listOf(it)).findPrice(it, fallbackPrice)
        }?: fallbackPrice
    }

    suspend fun getScreenPrices(sku: List<String>): ScreenPrices = withContext(at.a()) {

        // Answered from the cache only when every requested sku is there. For example, a request
        // for [a, b] with only a cached queries the store for both. The code 0 equals
        // BillingResponseCode.OK.
        if(screenPrices.keys.containsAll(sku)) {
            ScreenPrices(responseCode = 0, items = sku.map { Pair(it, screenPrices[it]!!) })
        }
        else {
            // Empty skus are dropped before the store query.
            val (responseCode, skuDetails) = fetchDetails(sku.filter { it.length > 0 })

            if(responseCode == BillingResponse.OK && null != skuDetails) {

                skuDetails.forEach {
                    screenPrices[it.sku] = it.price
                }

                // Items come from the store's answer, so any sku the store did not return is
                // absent.
                ScreenPrices(responseCode, skuDetails.map { Pair(it.sku, it.price) })
            }
            else {
                ScreenPrices(responseCode,null)
            }
        }
    }

    /**
     * Waits for billing setup, then queries subscription details. The callback fills result, and
     * waitUntil holds until it is set.
     */
    internal suspend fun fetchDetails(sku: List<String>): Pair<Int, List<SkuDetails>?> = withContext(at.a()) {

        val responseCode = purchaseSetupAwaiter.waitAsync(this).await()

        if(responseCode != BillingResponse.OK) {
            return@withContext Pair<Int, List<SkuDetails>?>(responseCode, null);
        }

        val params = SkuDetailsParams.newBuilder()
            .setSkusList(sku).setType(BillingClient.SkuType.SUBS)
            .build()

        var result: Pair<Int, List<SkuDetails>?>? = null

        billingClient?.querySkuDetailsAsync(params) { responseCode, skuDetails ->
            result = Pair(responseCode.responseCode, skuDetails)
        }

        waitUntil(200L) { result != null }

        return@withContext result!!
    }

    /**
     * A null body and an error both become SimpleApiError, so callers only need to test for
     * FanclubAvailableResponse.
     */
    internal suspend fun getFanclubAvailable(liverUserId: Long): FanclubResponse = withContext(at.a()) {

        var result: FanclubResponse? = null

        apiRequest.getFanclubAvailability(liverUserId, object: ApiCallback<JSONObject> {
            override fun onSuccess(obj: JSONObject?) {
                result = if(null != obj) FanclubAvailableResponse(obj) else SimpleApiError()
            }

            override fun onError(apiError: ApiError?) {
                result = SimpleApiError(apiError)
            }
        })

        waitUntil { result != null }

        return@withContext result!!
    }

    /**
     * queryPurchases answers synchronously. A missing client is reported as ERROR with no
     * purchases.
     */
    suspend fun getOwnedSubscriptions(): Pair<Int, List<Purchase>?> = withContext(at.a()) {

        val responseCode = purchaseSetupAwaiter.waitAsync(this).await()

        if(responseCode != BillingResponse.OK) {
            return@withContext Pair<Int, List<Purchase>?>(responseCode, null);
        }

        val purchasesResult = billingClient?.queryPurchases(BillingClient.SkuType.SUBS)

        if(purchasesResult?.responseCode == BillingResponse.OK) {
            Pair(purchasesResult.responseCode, purchasesResult.purchasesList)
        }
        else {
            Pair(purchasesResult?.responseCode ?: BillingResponse.ERROR, null)
        }
    }

    /**
     * Each owned purchase is verified with retryCount 1, which means one attempt with no delay.
     * Those results are not used here.
     */
    suspend fun checkFunclubAvailable(liverUserId: Long): FanclubStatus = withContext(at.a()) {

        val (responseCode, purchases) = getOwnedSubscriptions()

        if(responseCode != BillingResponse.OK || purchases == null) {
            return@withContext FanclubStatus(liverUserId, error = FanclubStatus.ErrorCode.StoreError)
        }

        purchases.map {
            async { waitUntilVerifyCompleted(it, 1) }
        }.awaitAll()

        val purchaseSkuList = purchases.map { it.b() }
        val availableResult = getFanclubAvailable(liverUserId)

        if(availableResult is FanclubAvailableResponse) {
            // union keeps the server ids first and then adds purchase values not yet present. For
            // example, [x, y] with [y, z] gives [x, y, z].
            FanclubStatus(
                liverUserId,
                isAvailable = availableResult.isAvailable,
                availableSubscriptionIdList = (availableResult.subscriptionIdList union purchaseSkuList).toList(),
                totalSubscriptionCount = availableResult.totalSubscriptionCount
            )
        } else
            FanclubStatus(liverUserId, error = FanclubStatus.ErrorCode.QuasaliaError)
    }

    /**
     * The steps run in order: setup, status, session, the store purchase only when
     * totalSubscriptionCount is 0, then join. With a count of 2, for example, no purchase flow
     * runs and the user is joined directly.
     */
    suspend fun subscribe(activity: androidx.fragment.app.FragmentActivity, liverUserId: Long, displayFanclub: Boolean): FanclubResponse = withContext(at.a()) {

        val responseCode = purchaseSetupAwaiter.waitAsync(this).await()

        if(responseCode != BillingResponse.OK) {
            return@withContext FanclubSubscribeError.BillingResponseError(liverUserId, responseCode)
        }

        val fanclubStatus = checkFunclubAvailable(liverUserId)
        // The session user id goes into the billing flow params. Without a session, no purchase is
        // started.
        val accountId = ApiSession.load(activity as Activity)?.userId
        val obfuscatedAccountId = accountId?.toString()

        if(obfuscatedAccountId == null) {
            return@withContext FanclubSubscribeError.SessionNotFoundError(fanclubStatus.liverUserId)
        }
        else if(fanclubStatus.error != FanclubStatus.ErrorCode.None) {
            return@withContext FanclubSubscribeError.ItemsUnavailableError(fanclubStatus.liverUserId)
        }
        else if(fanclubStatus.totalSubscriptionCount == 0) {
            // Fetch sku details when the subscription count is zero
            val skuDetailsIds = fanclubStatus.availableSubscriptionIdList

            // A null or empty id list means there is nothing left to buy.
            if(null == skuDetailsIds || skuDetailsIds.isEmpty()) {
                return@withContext FanclubSubscribeError.AllSubscriptionsUsedError(fanclubStatus.liverUserId)
            }

            val (responseCode, skuDetails) = fetchDetails(skuDetailsIds)

            if(responseCode != BillingResponse.OK || skuDetails.isNullOrEmpty()) {
                return@withContext FanclubSubscribeError.AllSubscriptionsUsedError(fanclubStatus.liverUserId)
            }

            // Request google play billing flow (if available)
            val billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.first()).a(obfuscatedAccountId).build()
            // Only the first returned detail is offered in the flow. A null code, which comes from
            // a missing client, counts as ERROR.
            val responseCode1 = billingClient?.launchBillingFlow(activity, billingFlowParams)?.responseCode

            if(responseCode1 == null || responseCode1 != BillingResponse.OK) {
                return@withContext FanclubSubscribeError.BillingResponseError(fanclubStatus.liverUserId, responseCode1
                    ?: BillingResponse.ERROR)
            }

            // Await google play billing process result
            val (responseCode2, purchases) = purchaseUpdateAwaiter.waitAsync(this).await()

            // The purchase result arrives through purchaseUpdateAwaiter, which
            // connectBillingClient set as the client's listener. A non-OK code or a null list ends
            // the call here with that code.
            if(responseCode2 != BillingResponse.OK || purchases == null) {
                return@withContext FanclubSubscribeError.BillingResponseError(fanclubStatus.liverUserId, responseCode2)
            }

            // Verify for the purchase item
            val verifyResult = purchases.map {
                // All purchases are verified in parallel with the default 20 attempts. The first
                // failure, cast to SimpleApiError, becomes the returned error.
                async { waitUntilVerifyCompleted(it) }
            }.awaitAll().firstOrNull { !it.isSuccess }

            if(verifyResult != null) {
                return@withContext FanclubSubscribeError.VerifyFailedError(fanclubStatus.liverUserId, (verifyResult as SimpleApiError).apiError)
            }
        }

        // Reached both after a verified purchase and when the subscription count was non-zero.
        val joinResult = waitUntilJoinCompleted(fanclubStatus.liverUserId, displayFanclub)

        if(joinResult.isSuccess) {
            return@withContext FanclubJoinedResult((joinResult as FanclubJoinSuccess).data)
        } else {
            return@withContext FanclubSubscribeError.JoinFailedError(fanclubStatus.liverUserId, (joinResult as SimpleApiError).apiError)
        }
    }

    /**
     * The loop runs i over 0..retryCount but stops when i reaches retryCount - 1. So the default
     * 20 gives at most 20 calls with 6000 ms between them, up to 114 s of delay, and 1 gives a
     * single call.
     */
    internal suspend fun waitUntilVerifyCompleted(purchase: Purchase, retryCount: Int = 20): FanclubResponse = withContext(at.a()) {

        var result: FanclubResponse? = null

        for(i in 0..retryCount) {
            // Reset on each attempt, so waitUntil waits for this attempt's callback and not an
            // earlier one.
            var botherFlag = false

            apiRequest.verifySubscription(purchase.d(), purchase.e(), object: ApiCallback<JSONObject> {
                override fun onSuccess(obj: JSONObject?) {
                    result = obj?.run { FanclubVerifyResponse(this) } ?: SimpleApiError()
                    botherFlag = true
                }

                override fun onError(apiError: ApiError?) {
                    // A null apiError leaves result unset, so it is retried just like a non-5xx
                    // error.
                    apiError?.run {
                        // only server errors end the verification; anything else is retried
                        if(this.code in 500..599) {
                            result = SimpleApiError(this)
                        }
                    }
                    botherFlag = true
                }
            })

            waitUntil { botherFlag }

            if(result != null || i == retryCount - 1)
                break

            delay(6000)
        }

        // When every attempt ended in a retried error, an argument-less SimpleApiError is
        // returned.
        return@withContext result ?: SimpleApiError()
    }

    /**
     * A single call with no retry. The result is either FanclubJoinSuccess or SimpleApiError, and
     * subscribe casts it according to isSuccess.
     */
    internal suspend fun waitUntilJoinCompleted(liverUserId: Long, displayFanclub: Boolean): FanclubResponse = withContext(at.a()) {

        var result: FanclubResponse? = null

        apiRequest.joinFanclub(liverUserId, displayFanclub, object: ApiCallback<JSONObject> {
            override fun onSuccess(obj: JSONObject?) {
                result = obj?.run { FanclubJoinSuccess(this) } ?: SimpleApiError()
            }

            override fun onError(apiError: ApiError?) {
                result = SimpleApiError(apiError)
            }
        })

        waitUntil { result != null }

        return@withContext result!!
    }
}

/** The form FanclubSubscriptionViewModel calls. */
suspend fun FanclubSubscriptionManager.checkFanclubAvailable(liverUserId: Long): FanclubStatus = checkFunclubAvailable(liverUserId)
