/*
 * Verifies a purchase repeatedly until a result arrives, pausing six seconds between tries, and
 * falls back to SimpleApiError(null) if none comes.
 */
package unnamed

import com.android.billingclient.api.Purchase
import tv.quasalia.util.waitUntil

class PurchaseAcknowledgeRetryJob(private val maxAttempts: Int, private val billingHolder: CrashlyticsFileStore, private val purchase: Purchase) {

    suspend operator fun invoke(scope: ib2): QueryResult {
        val result = ValueHolder4()
        for (attempt in 0..maxAttempts) {
            // A fresh lock for each attempt makes waitUntil wait for that attempt's callback only.
            val lock = BooleanFlag()

            billingHolder.purchaseVerifier.verifyPurchase(purchase.originalJson, purchase.signature, ResultCallback9(result, lock, 20))

            scope.waitUntil(
                condition = y74(
                    lock, 1
                )
            )

            // With maxAttempts 3, attempts 0, 1 and 2 run, so there are at most three
            // verifications with two pauses.
            if (result.value != null || attempt == maxAttempts - 1) {
                break
            }

            kotlinx.coroutines.delay(6000L)
        }

        return result.value ?: SimpleApiError(
            null
        )
    }
}
