package unnamed

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.json.JSONObject
import tv.quasalia.android.HomeFragment
import tv.quasalia.util.PurchaseUtils

/**
 * The store's answer to acknowledging a held purchase that the server has verified
 * (TaskResultCallback kind 0): once acknowledged, the hub's user takes the coin counts of the
 * server's answer (free_coin, coin); either way the purchases that remain are handled next.
 */
class PurchaseAcknowledgeListener(
    private val json: JSONObject?,
    private val fragment: HomeFragment,
    private val billing: BillingClient,
    private val purchases: List<Purchase>,
) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        val context = fragment.context
        val user = fragment.user
        if (result.responseCode == BillingClient.BillingResponseCode.OK && json != null && context != null && user != null) {
            fragment.user = PurchaseUtils.updateUser(context, user, json.optInt("free_coin", user.coinsFree), json.optInt("coin", user.coinsBilled))
        }
        fragment.acknowledgePurchases(billing, purchases)
    }
}
