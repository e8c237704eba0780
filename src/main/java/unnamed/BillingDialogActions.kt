package unnamed

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import org.json.JSONObject
import tv.quasalia.service.data.User
import tv.quasalia.service.iab.BillingItem
import tv.quasalia.util.JsonUtils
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
 * A purchase still held in the store (bought, not yet granted): it is verified like a new one;
 * the other held purchases follow once it is granted.
 */
class PurchaseLoadAction(val purchase: Purchase, val purchases: List<Purchase>, val dialog: BillingDialogFragment, val kind: Int) : ActivityAction() {
    override fun onActivity(act: Activity) {
        dialog.binding.setProgressMessage(dialog.getString(R.string.text_user_verifying))
        ApiClient2(act).verifyPurchase(purchase.originalJson, purchase.signature,
            PurchaseVerifyResult(purchase, dialog, act as FragmentActivity, purchases - purchase, 0))
    }
}

/** A purchase the store reported: the server verifies it (POST /v4/billing/verify) and grants its coins. */
class PurchaseVerifyAction(val purchase: Purchase, val dialog: BillingDialogFragment, val retryCount: Int) : ActivityAction() {
    override fun onActivity(act: Activity) {
        ApiClient2(act).verifyPurchase(purchase.originalJson, purchase.signature,
            PurchaseVerifyResult(purchase, dialog, act as FragmentActivity, null, retryCount))
    }
}

/**
 * The server's answer to a purchase check. Granted: the purchase is consumed in the store, and its
 * answer (PurchaseAndFetchCallback) gives the dialog and its listeners the user with the server's coin
 * counts (free_coin, coin) once the store consumed it, and hands on the held purchases that remain
 * (none left for a new purchase: the coin items load again). Refused: the server's message is shown and no coin is
 * added; a server error (5xx) is checked again after (retryCount + 1) seconds, and the dialog can
 * be closed once it has retried more than 3 times (PurchaseVerifyCallback's rules).
 */
class PurchaseVerifyResult(
    val purchase: Purchase,
    val dialog: BillingDialogFragment,
    val activity: FragmentActivity,
    val remaining: List<Purchase>?,
    val retryCount: Int,
) : ResultCallback6<Any?> {
    override fun onSuccess(result: Any?) {
        val json = result as JSONObject? ?: JSONObject()
        dialog.billingClient?.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build(),
            PurchaseAndFetchCallback(json, activity, ArrayList(remaining ?: listOf(purchase)), purchase, dialog))
    }

    override fun onError(error: ApiError?) {
        if (error == null) {
            dialog.showPurchaseError(activity.getString(2131952259))
            return
        }
        val status = error.statusCode
        when {
            status == 0 -> dialog.showPurchaseError(activity.getString(2131953040))
            status >= 500 -> {
                dialog.setCancelable(retryCount > 3)
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(
                    { dialog.verifyPurchase(purchase, retryCount + 1) }, (retryCount + 1) * 1000L)
            }
            else -> dialog.showPurchaseError(JsonUtils.extractErrorMessage(status, error.body))
        }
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
