package tv.quasalia.service.iab2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

// FanclubSubscriptionManager was written against an older Play Billing library, whose members it
// calls under their shrunk or old names. Each of these is the Play Billing 7.1.1 member under that
// name. Under Robolectric there is no Play Store: the client's setup ends with BILLING_UNAVAILABLE.

/** The purchase's product id (the old `getSku()`); a subscription purchase holds one product. */
fun Purchase.b(): String = products[0]

/** The purchase's original JSON, which the server verifies. */
fun Purchase.d(): String = originalJson

/** The signature of the original JSON. */
fun Purchase.e(): String = signature

/** `setObfuscatedAccountId`. */
fun BillingFlowParams.Builder.a(obfuscatedAccountId: String): BillingFlowParams.Builder =
    setObfuscatedAccountId(obfuscatedAccountId)

/** The old synchronous `queryPurchases(skuType)`, as billing-ktx's suspending query. */
suspend fun BillingClient.queryPurchases(skuType: String): PurchasesResult = queryPurchasesAsync(skuType)

/** The old `PurchasesResult.getResponseCode()`. */
val PurchasesResult.responseCode: Int get() = billingResult.responseCode

/** `kotlinx.coroutines.at.a()` (the shrunk Dispatchers; the manager imports Dispatchers as `at`). */
fun Dispatchers.a(): CoroutineDispatcher = Dispatchers.Default

