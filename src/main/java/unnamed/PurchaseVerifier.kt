/*
 * Checks store purchases against the app server and moves a list to a target entry; the two
 * methods are independent. verify() fetches purchases on xc3.a and acknowledges them all in
 * parallel in scope. It then asks the server to validate for timestamp and turns the answer into a
 * PurchaseResult tagged with timestamp.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import tv.quasalia.util.binarySearchToLowBoundary

internal class PurchaseVerifier(private val appServerApi: CrashlyticsFileStore) {

    suspend fun verify(scope: CoroutineScope, timestamp: Long): PurchaseResult {
        val (responseCode, purchases) = withContext(xc3.a) {
            appServerApi.queryPurchases()
        }
        // A nonzero code or a null list ends here as StoreError, before any acknowledgement.
        if (responseCode != 0 || purchases == null) {
            return PurchaseResult(id = timestamp, type = PurchaseErrorType.StoreError)
        }
        // awaitAll() waits for every acknowledgement and rethrows a failure, so validation runs
        // only after all of them succeed.
        purchases.map { purchase ->
            scope.async { appServerApi.acknowledge(purchase) }
        }.awaitAll()
        val res = withContext(xc3.a) {
            appServerApi.validatePurchases(timestamp)
        }
        return when (res) {
            is PurchaseValidationSuccess -> {
                val productIds = arrayListOf<String>()
                // Each purchase adds every entry of its productIds array, or its single productId
                // when that array key is absent. A purchase with neither key adds nothing.
                for (item in purchases) {
                    if (item.c.has("productIds")) {
                        val jsonArray = item.c.optJSONArray("productIds")
                        if (jsonArray != null) {
                            for (index in 0 until jsonArray.length()) {
                                productIds.add(jsonArray.optString(index))
                            }
                        }
                    } else if (item.c.has("productId")) {
                        productIds.add(item.c.optString("productId"))
                    }
                }
                // products still listed by the server that none of the store purchases contain
                val invalidPurchases = res.list.subtract(productIds.toSet()).toList()
                PurchaseResult(
                    id = timestamp,
                    flag = res.flag,
                    list = invalidPurchases,
                    count = res.count
                )

            }
            else -> {
                // Any result other than PurchaseValidationSuccess becomes QuasaliaError.
                PurchaseResult(id = timestamp, type = PurchaseErrorType.QuasaliaError)
            }
        }
    }


    suspend fun refresh(listState: op6, viewModel: ProductRepository, targetId: Long)  {
        val entries = viewModel.currentState().entries
        jz6.a
        // Finds the low boundary for targetId by comparing each entry with it, then passes that
        // position to op6.l.
        val insertionPoint = entries.binarySearchToLowBoundary { entry -> entry.compareTo(targetId) }
        op6.l(listState, insertionPoint)
        // When the position is at or past entries.size, a3d.c0 is also called with
        // Float.MAX_VALUE.
        if (insertionPoint >= entries.size) {
            a3d.c0(listState, Float.MAX_VALUE)
        }
    }
}
