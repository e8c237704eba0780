/*
 * Runs one purchase from store connection to delivery, returning a result object rather than
 * throwing. Each check that fails returns early: connection, item restriction, product lookup,
 * offer token, billing launch, purchase result and purchase handling. Only the final delivery step
 * is shared by items bought in the store and items that skip the store. The billing flow must be
 * launched before purchaseUpdates is awaited, because the job waits for the purchase result that
 * follows that launch.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingFlowParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Purchases the item with the given id: connects the billing client, loads the item, launches the
 * billing flow for its first product when the item has to be bought in the store, handles the
 * resulting purchases and finally delivers the item.
 */
class PurchaseItemJob(
        private val store: CrashlyticsFileStore,
        private val itemId: Long,
        private val activity: FragmentActivity,
        private val isGift: Boolean
) {

    /**
     * The return type is Any, so callers tell outcomes apart by the concrete result class, such as
     * PurchaseCompleted or PurchaseBillingError.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any {
        val connectionResponseCode = store.connector.connectAsync(scope).await()
        if (connectionResponseCode != 0) {
            return PurchaseBillingError(connectionResponseCode)
        }

        val item = withContext(xc3.a) { store.loadItem(itemId) }
        // With no login session the safe call yields null, and toString turns it into the text
        // "null", which is still passed as the account id.
        val accountId = LoginSession.of(activity)?.userId.toString()
        val productIds = item.productIds
        // The restriction is checked before the point price, so a restricted item is refused even
        // when it would skip the store.
        if (item.restriction != PurchaseRestriction.None) {
            return PurchaseUnavailable()
        }

        // Items with a non-zero point price skip the store purchase and are delivered directly
        if (item.requiredPoints == 0) {
            if (productIds.isNullOrEmpty()) {
                return PurchaseProductNotFound()
            }

            val (responseCode, productDetailsList) = withContext(xc3.a) { store.queryProductDetails(productIds) }
            if (responseCode != 0 || productDetailsList.isNullOrEmpty()) {
                return PurchaseProductNotFound()
            }

            // Only the first product and its first subscription offer are used; a product with no
            // subscription offer ends as PurchaseUnavailable.
            val productDetails = productDetailsList.first()
            val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
                    ?: return PurchaseUnavailable()

            val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(
                            listOf(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(productDetails)
                                            .setOfferToken(offerToken)
                                            .build()
                            )
                    )
                    .setObfuscatedAccountId(accountId)
                    .build()

            val billingResult = store.billingClient?.launchBillingFlow(activity, billingFlowParams)
            if (billingResult == null || billingResult.responseCode != 0) {
                // When billingClient is null there is no result, so the error falls back to code
                // 6.
                return PurchaseBillingError(billingResult?.responseCode ?: 6)
            }

            // This suspends until purchaseUpdates reports the outcome of the flow launched above.
            val (purchaseResponseCode, purchases) = scope.async { store.purchaseUpdates.awaitPurchaseResult() }.await()
            if (purchaseResponseCode != 0 || purchases == null) {
                return PurchaseBillingError(purchaseResponseCode)
            }

            // All purchases are handled concurrently and all are awaited before any check. The
            // first failure in list order is reported, even if other purchases were handled
            // successfully.
            val failure = purchases
                    .map { purchase -> scope.async { store.handlePurchase(purchase) } }
                    .awaitAll()
                    .firstOrNull { !it.isSuccess }
            if (failure != null) {
                return PurchaseHandlingFailed((failure as TaskFailure).error)
            }
        }

        // Reached either for point-priced items or after every purchase was handled successfully.
        val deliveryResult = withContext(xc3.a) { store.deliverItem(item.id, isGift) }
        if (deliveryResult.isSuccess) {
            return PurchaseCompleted((deliveryResult as DeliverySuccess).value)
        }
        return PurchaseDeliveryFailed((deliveryResult as TaskFailure).error)
    }
}
