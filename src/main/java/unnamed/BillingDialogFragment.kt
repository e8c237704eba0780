/*
 * Shows a dialog that sells coin items through Google Play Billing and reports the chosen item
 * back to whoever opened it. BillingDialogTask kind 0 leads to startBillingSetup, which connects
 * the client and asks the store for in-app purchases it still holds. handleBillingItems then sends
 * an empty list to BillingItemsEmptyAction and a non-empty one to PurchaseLoadAction, and
 * verifyPurchase hands each purchase to PurchaseVerifyAction. selectedItem is set by
 * startPurchase, cleared by showPurchaseError and passed to listeners in onDismiss. After
 * onDestroy sets released, billingClient reads as null, so late store callbacks stop early.
 */
package unnamed

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryPurchasesParams
import tv.quasalia.util.showErrorToast
import com.android.billingclient.api.Purchase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tv.quasalia.service.data.User
import tv.quasalia.util.CrashlyticsLogger
import tv.quasalia.util.Display
import tv.quasalia.util.getDp
import tv.quasalia.service.iab.BillingItem

class BillingDialogFragment : BaseDialogFragment() {

    /**
     * Builds the Play Billing client with pending one-time purchases enabled and purchaseListener
     * receiving purchase updates; billingViewModel reads it through value.
     */
    private val viewModelLazy = LazyValue { BillingClient.newBuilder(requireContext()).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).setListener(purchaseListener).build() } // SwitchingLambda kind 10
    private val kindChangeHandler = KindChangeHandler(this)
    private val purchaseListener = BillingPurchaseListener(this)
    val typedHolder = PurchaseObserver(this) // TypedHolder kind 5

    lateinit var binding: BillingDialogBinding
    var user: User? = null
    /**
     * Set by startPurchase, cleared by showPurchaseError, and handed to the dismiss listeners in
     * onDismiss when still set.
     */
    private var selectedItem: BillingItem? = null
    private var wasDismissed = false

    private val billingViewModel: BillingViewModel get() = viewModelLazy.value

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Kind 0 is the setup path that leads to startBillingSetup; the saved state goes with it.
        runAction(BillingDialogTask(this, savedInstanceState, 0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = context ?: return null

        // Inflated with no parent and not attached; the field binding is assigned only after all
        // listeners and backgrounds are set.
        val binding = DataBindingInflater.inflate(inflater, 2131558647, null, false) as BillingDialogBinding
        val bg = BackgroundModel().apply {
            colors = intArrayOf(Color.WHITE, Color.WHITE)
            cornerRadius = Display.dpToPx(context, 22)
        }
        binding.setDialogBackground(bg)
        val titleBg = BackgroundModel().apply {
            // Only the first two of the four radii get 22 dp; the remaining two stay square.
            setCornerRadii(floatArrayOf(
                Display.dpToPx(context, 22).toFloat(), Display.dpToPx(context, 22).toFloat(),
                0f, 0f
            ))
            val titleColor = context.getColor(R.color.color_ff0067)
            colors = intArrayOf(titleColor, titleColor)
        }
        binding.setTitleBackground(titleBg)

        // return values are not used
        Display.dpToPx(context, 32)
        Display.dpToPx(context, 1)

        binding.setLiveItem(LiveItem())

        // Kinds 0, 1 and 2 of the same handler tell the primary, secondary and action-button
        // clicks apart.
        binding.setPrimaryClickListener(HelpDialogClickHandler(this, 0))
        binding.setSecondaryClickListener(HelpDialogClickHandler(this, 1))

        binding.actionButton.setOnClickListener(HelpDialogClickHandler(this, 2))

        this.binding = binding
        return binding.rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // putParcelable takes a Parcelable, so User must be one to be saved here.
        outState.putParcelable("user", user)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Relayout is skipped when the activity is missing or destroyed, since updateGridLayout
        // touches the binding's grid.
        activity?.let {
            if (it.isDestroyed) {
                DebugLog.warn("*** dead activity found!! ***")
                return
            }
        } ?: run {
            DebugLog.warn("*** dead activity found!! ***")
            return
        }

        updateGridLayout(this, newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once released is true, billingClient yields null and the setup callback at
        // onBillingSetupFinished returns without querying.
        billingViewModel.release()
        released = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        activity?.let {
            if (it.isDestroyed) {
                DebugLog.warn("*** dead activity found!! ***")
                return
            }

            // Listeners come from the parent fragment first, then the activity; each gets the item
            // only if one is still selected, so a dismiss with nothing chosen sends nothing.
            for (listener in collectListeners(this, it)) {
                selectedItem?.let { item ->
                    listener.onItemSelected(item)
                }
            }
        } ?: run {
            DebugLog.warn("*** dead activity found!! ***")
        }
    }

    fun verifyPurchase(purchase: Purchase, retryCount: Int) {
        val orderId = purchase.orderId
        // An empty order id is logged as "order:null" rather than a blank value.
        val reportOrderId = if (TextUtils.isEmpty(orderId)) null else orderId

        CrashlyticsLogger.log("verifyPurchase order:$reportOrderId retryCount:$retryCount")

        // The verifying message is shown before the verify action starts.
        binding.setProgressMessage(getString(R.string.text_user_verifying))
        runAction(PurchaseVerifyAction(purchase, this, retryCount))
    }

    private var released = false

    /**
     * The Play Billing connection this dialog queries and buys through (viewModelLazy's client);
     * null once it is released, and BillingPurchaseListener ignores updates while it is null.
     */
    val billingClient: BillingClient? get() = if (released) null else billingViewModel

    /** The store's details of each coin item it priced (BillingResultHandler), by product id: what a purchase is launched with. */
    val productDetails = HashMap<String, ProductDetails>()

    /** Purchases can start only while the store is connected. */
    val enabled: Boolean get() = billingClient?.isReady == true

    /** BillingItemBinding's message when a tapped item can't be bought. */
    fun showMessage(message: String) = activity?.let { showErrorToast(it, message) }

    /** BillingItemBinding's step for a tapped coin item: it becomes the selected item and the store's flow starts. */
    fun startPurchase(task: PurchaseTask) {
        selectedItem = task.item
        runAction(task)
    }

    /**
     * BillingDialogTask kind 0's store step: the grid gets the dialog's item listener and its layout,
     * the dialog can't be closed while loading, and the store is connected; once it is, the
     * purchases it still holds are asked (BillingPurchaseListener), else the setup error shows.
     */
    fun startBillingSetup() {
        binding.itemGrid.billingItemSelectedListener = typedHolder
        updateGridLayout(this, resources.configuration)
        // The dialog stays uncancelable until showSetupError or showPurchaseError makes it
        // cancelable again.
        setCancelable(false)
        binding.setLoadingMessage(getString(R.string.progress_load_dmm_memo_sending))
        billingViewModel.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // A callback arriving after release is ignored.
                val client = billingClient ?: return
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), purchaseListener)
                } else {
                    // The error is shown through the activity's UI thread; if the activity is
                    // gone, nothing is shown.
                    activity?.runOnUiThread { showSetupError(activity?.getString(R.string.general_error_message)) }
                }
            }

            // A dropped connection is not retried here.
            override fun onBillingServiceDisconnected() {}
        })
    }

    /** BillingPurchaseListener's name for handleBillingItems: the purchases still held in the store. */
    fun handleInStorePurchases(purchases: List<Purchase>) = handleBillingItems(this, purchases)

    /** BillingPurchaseListener's name for verifyPurchase. */
    fun handlePurchase(purchase: Purchase, retryCount: Int) = verifyPurchase(purchase, retryCount)

    /** SwitchCallback2's and BillingPurchaseListener's name for showSetupError (the item list could not be loaded). */
    fun showError(noti: String?) = showSetupError(noti)

    /** PurchaseVerifyCallback's store connection for consuming a verified purchase. */
    val purchaseApi: PurchaseApi get() = PurchaseApi(this)

    /** PurchaseVerifyCallback's name for showPurchaseError (its check got no answer). */
    fun showFailure(noti: String) = showPurchaseError(noti)

    fun showSetupError(noti: String?) {
        val exception = Throwable("billing dialog on error setup $noti")
        FirebaseCrashlytics.getInstance().recordException(exception)

        setCancelable(true)

        // A setup error shows its message in the dialog, clears the progress text and puts the
        // status view in error mode; a purchase error uses a toast instead.
        binding.setErrorMessage(noti)
        binding.setProgressMessage(null)

        binding.statusView.setErrorMode(true)
    }

    fun showPurchaseError(noti: String) {
        val exception = Throwable("billing dialog on error purchase $noti")
        FirebaseCrashlytics.getInstance().recordException(exception)

        setCancelable(true)

        // Clearing it keeps onDismiss from reporting an item whose purchase failed.
        selectedItem = null // clear purchase item

        activity?.let { it.runOnUiThread { showErrorToast(it, noti) } } // MessageRunnable kind 20

        // Unlike showSetupError, the status view leaves error mode here.
        binding.statusView.setErrorMode(false)
    }

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun bindUser(dialog : BillingDialogFragment, user : User?){
            // A null user is ignored; otherwise the live item is updated and BillingDialogTask
            // kind 1 runs before the field is assigned.
            if(user != null){
                dialog.binding.liveItem?.applyUser(user, null)

                dialog.runAction(BillingDialogTask(dialog, user, 1))
                dialog.user = user
            }
        }

        @JvmStatic
        fun updateGridLayout(
            dialog: BillingDialogFragment,
            config: Configuration
        ) {
            val orientation = Display.getDisplayOrientation(config)

            // Any orientation other than portrait, including undefined, gets the two-column layout
            // with 8 dp gaps.
            if (orientation == Configuration.ORIENTATION_PORTRAIT){
                dialog.binding.itemGrid.gridSize = 1
                dialog.binding.itemGrid.verticalGapSize = 16.getDp()
            } else {
                dialog.binding.itemGrid.gridSize = 2
                dialog.binding.itemGrid.verticalGapSize = 8.getDp()
            }
        }

        @JvmStatic
        fun collectListeners(
            dialog: BillingDialogFragment,
            activity: FragmentActivity
        ): ArrayList<MedalExchangeListener> {
            val list = ArrayList<MedalExchangeListener>()

            // Both the parent fragment and the activity can be added, so one item may be reported
            // twice by different listeners.
            dialog.parentFragment?.let {
                if (it is MedalExchangeListener) {
                    list.add(it)
                }
            }

            if (activity is MedalExchangeListener) {
                list.add(activity)
            }

            return list
        }

        @JvmStatic
        fun handleBillingItems(
            billingDialog: BillingDialogFragment,
            purchases: List<Purchase>
        ) {
            // With no held purchases, only a "loadBillingItems" breadcrumb is logged and the
            // empty-list action runs.
            if (purchases.isEmpty()) {
                val report = "loadBillingItems"
                CrashlyticsLogger.log(report)

                billingDialog.runAction(BillingItemsEmptyAction(billingDialog, 0))
                return
            }

            // Only the first purchase is loaded directly; the whole list goes along to
            // PurchaseLoadAction.
            val selectedPurchase = purchases[0]

            billingDialog.runAction(PurchaseLoadAction(selectedPurchase, purchases, billingDialog, 0))
        }
    }
}
