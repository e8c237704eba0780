/*
 * Takes the results of querying store purchases and of purchase updates, logs each one to
 * Crashlytics, and routes it into the host BillingDialogFragment. A successful query that returns
 * purchases hands them to the host. A successful query with no purchases loads the billing item
 * list from the server, but only while the host's activity is still alive. A failed query shows a
 * general error. An update is acted on only while the host still has a billing client.
 */
package unnamed

import com.android.billingclient.api.Purchase
import tv.quasalia.util.CrashlyticsLogger

class BillingPurchaseListener(val host: BillingDialogFragment) :
    PurchaseQueryListener, PurchaseUpdateListener {

    override fun onQueryPurchasesResponse(
        response: BillingResponse, list: List<Purchase>
    ) {
        val msg = ("loadInStorePurchase code:${response.responseCode}" +
                " msg:${response.debugMessage} purchaseCount:${list.size}")
        CrashlyticsLogger.log(msg)
        // A response code of 0 counts as success; any other code falls through to the general
        // error at the end.
        if (response.responseCode == 0) {
            if (list.isNotEmpty()) {
                host.handleInStorePurchases(list)
            } else {
                CrashlyticsLogger.log("loadBillingItems")
                val activity = host.activity
                if (activity != null) {
                    // A destroyed activity is reported the same way as a missing one, and no
                    // server request is made.
                    if (!activity.isDestroyed) {
                        host.binding.setLoadingMessage(host.getString(R.string.progress_load_dmm_memo_sending))
                        val apiClient = ApiClient2(activity)
                        apiClient.execute(
                            ApiClient2.buildApiUrl("/v2/billing/items"),
                            SwitchCallback2(host, activity, 2)
                        )
                    } else {
                        ReportHelper.log("*** dead activity found!! ***")
                    }
                } else {
                    ReportHelper.log("*** dead activity found!! ***")
                }
            }
        } else {
            host.showError(host.activity?.getString(R.string.general_error_message) ?: "")
        }
    }

    override fun onPurchasesUpdated(response: BillingResponse, list: List<Purchase>?) {
        // Updates that arrive after the host's billing client is gone are dropped without being
        // logged.
        if (host.billingClient != null) {
            val msg = "onPurchasesUpdated code:${response.responseCode}" +
                    " msg:${response.debugMessage} purchaseCount:${list?.size ?: 0}"
            CrashlyticsLogger.log(msg)
            if (response.responseCode == 0 && list != null && list.isNotEmpty()) {
                // Only the first purchase in the update is handled; any others in the same list
                // are not passed on here.
                host.handlePurchase(list[0], 0)
            } else {
                host.activity?.getString(R.string.dialog_billing_error_check_credit)
                    ?.let { host.showPurchaseError(it) }
            }
        }
    }
}
