package unnamed

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import tv.quasalia.service.data.User
import tv.quasalia.service.iab.BillingItem
import tv.quasalia.util.CrashlyticsLogger
import tv.quasalia.widget.ActivityAction

/**
 * The coin purchase dialog's Play Billing connection: the tree's `BillingViewModel` readers are
 * the library's BillingClientImpl, and the dialog releases it (endConnection) when it is destroyed.
 */
typealias BillingViewModel = BillingClient

fun BillingClient.release() = endConnection()

/**
 * Runs the action with the dialog's activity while it is attached to a live one; a missing or
 * destroyed activity is only reported, as the dialog's other steps do.
 */
fun BaseDialogFragment.runAction(action: ActivityAction) {
    val activity = activity
    if (activity == null || activity.isDestroyed) {
        DebugLog.warn("*** dead activity found!! ***")
        return
    }
    action.invoke(activity)
}

/**
 * The dialog's steps that need its activity. Kind 0 (onActivityCreated, argument = the saved
 * state): the user from the saved state or the arguments ("user") is shown, and the store
 * connection is set up. Kind 1 (bindUser, argument = the user with its new coin counts): the
 * dialog's listeners hear the user.
 */
class BillingDialogTask(val dialog: BillingDialogFragment, val argument: Any?, val kind: Int) : ActivityAction() {
    override fun onActivity(act: Activity) {
        when (kind) {
            0 -> {
                val saved = argument as Bundle?
                val user = saved?.getParcelable<User>("user") ?: dialog.arguments?.getParcelable<User>("user")
                BillingDialogFragment.bindUser(dialog, user)
                dialog.startBillingSetup()
            }
            else -> for (listener in BillingDialogFragment.collectListeners(dialog, act as FragmentActivity)) {
                listener.onUserUpdated(argument as User)
            }
        }
    }
}

/**
 * No purchase is left in the store: the coin items the server sells are loaded (GET
 * /v2/billing/items), as BillingPurchaseListener does after an empty purchase query.
 */
class BillingItemsEmptyAction(val dialog: BillingDialogFragment, val kind: Int) : ActivityAction() {
    override fun onActivity(act: Activity) {
        dialog.binding.setLoadingMessage(dialog.getString(R.string.progress_load_dmm_memo_sending))
        ApiClient2(act).execute(ApiClient2.buildApiUrl("/v2/billing/items"), SwitchCallback2(dialog, act as FragmentActivity, 2))
    }
}

/**
 * A purchase still held in the store (bought, not yet granted): it is verified like a new one, at
 * the given retry count; the other held purchases follow once it is granted.
 */
class PurchaseLoadAction(val purchase: Purchase, val purchases: List<Purchase>, val dialog: BillingDialogFragment, val retryCount: Int) : ActivityAction() {
    override fun onActivity(act: Activity) {
        dialog.binding.setProgressMessage(dialog.getString(R.string.text_user_verifying))
        ApiClient2(act).verifyPurchase(purchase.originalJson, purchase.signature,
            PurchaseVerifyCallback(purchase, dialog, act as FragmentActivity, ArrayList(purchases), retryCount))
    }
}

/**
 * A purchase the store reported: the server verifies it (POST /v4/billing/verify) and grants its coins;
 * it is the only purchase its answer hands on, so once it is granted the coin items load again.
 */
class PurchaseVerifyAction(val purchase: Purchase, val dialog: BillingDialogFragment, val retryCount: Int) : ActivityAction() {
    override fun onActivity(act: Activity) {
        ApiClient2(act).verifyPurchase(purchase.originalJson, purchase.signature,
            PurchaseVerifyCallback(purchase, dialog, act as FragmentActivity, arrayListOf(purchase), retryCount))
    }
}

/**
 * PurchaseVerifyCallback's retry after a server error (DispatchRunnable7 kind 1): the purchases are
 * handled again with a retry count one higher, the first verified with the whole list behind it;
 * with none left the coin items load.
 */
class PurchaseRetryRunnable(val dialog: BillingDialogFragment, val purchases: List<Purchase>, val retryCount: Int) : Runnable {
    override fun run() {
        val nRetry = retryCount + 1
        if (purchases.isEmpty()) {
            CrashlyticsLogger.log("loadBillingItems")
            dialog.runAction(BillingItemsEmptyAction(dialog, 0))
        } else {
            dialog.runAction(PurchaseLoadAction(purchases[0], purchases, dialog, nRetry))
        }
    }
}

/**
 * The store's consume step of a verified purchase (PurchaseVerifyCallback's getPurchaseApi().send):
 * the purchase whose token the params hold (TextValue2, the consume params) is consumed in the
 * dialog's store connection, and the listener hears the store's answer; nothing is sent once the
 * connection is released.
 */
class PurchaseApi(private val dialog: BillingDialogFragment) {
    fun send(params: TextValue2, listener: ConsumeResponseListener) {
        dialog.billingClient?.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(params.text).build(), listener)
    }
}

/** The grid's listener for a tapped coin item (TypedHolder kind 5): target is the dialog. */
interface BillingItemSelectedListener

class PurchaseObserver(@JvmField val target: Any) : BillingItemSelectedListener

/**
 * A coin item's cell content: the store's price text as the title, the coin amount as the count,
 * and the grid and item the tap goes back to (ThreadFactoryBuilder kind 9).
 */
class BillingItemModel(@JvmField val title: String?, @JvmField val count: Int, @JvmField val holder: BillingItemRef)

class BillingItemRef(@JvmField val view: Any, @JvmField val item: Any?)

/** The store's purchase flow for a tapped coin item, on the product details the store priced it with. */
class PurchaseTask(val item: BillingItem, val dialog: BillingDialogFragment) : ActivityAction() {
    override fun onActivity(act: Activity) {
        val client = dialog.billingClient
        val details = dialog.productDetails[item.productId]
        if (client == null || details == null) {
            dialog.showMessage("billing is disabled")
            return
        }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())).build()
        client.launchBillingFlow(act, params)
    }
}
