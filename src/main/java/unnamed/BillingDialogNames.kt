package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import tv.quasalia.widget.NetworkRefreshLayout

/** The observable profile and coin counts of a user under the name its screens and bindings use. */
typealias LiveItem = UserProfileState

/**
 * BillingDialogFragment's binding of dialog_billing: BillingBinding (implemented by the generated
 * BillingRowBinding), whose members the fragment reads under the names below.
 */
typealias BillingDialogBinding = BillingBinding

/** The dialog's rounded background: the root's background model. */
fun BillingBinding.setDialogBackground(model: BackgroundModel?) = setBannerModel(model)

/** The title band's background (the view at the top). */
fun BillingBinding.setTitleBackground(model: BackgroundModel?) = setItemModel(model)

/** The user whose free, billed and total coins the dialog shows. */
fun BillingBinding.setLiveItem(item: UserProfileState?) = setStatus(item)

val BillingBinding.liveItem: UserProfileState? get() = getStatus()

/** The underlined link (the commerce rules page). */
fun BillingBinding.setPrimaryClickListener(listener: View.OnClickListener?) = setOnCancelClick(listener)

/** The underlined "more" text (the help message). */
fun BillingBinding.setSecondaryClickListener(listener: View.OnClickListener?) = setOnItemClick(listener)

/** The close icon. */
val BillingBinding.actionButton: View get() = rightIcon

val BillingBinding.rootView: View get() = root

/** The line over the items: what the dialog is doing (loading, verifying). */
fun BillingBinding.setProgressMessage(message: String?) = setPageName(message)

/** BillingPurchaseListener's name for the same line. */
fun BillingBinding.setLoadingMessage(message: String?) = setPageName(message)

/** The line under it, shown only while it holds an error. */
fun BillingBinding.setErrorMessage(message: String?) = setSummary(message)

/** The pull-to-refresh frame around the items, whose error state a setup error turns on. */
val BillingBinding.statusView: NetworkRefreshLayout get() = refreshLayout

/** DataBindingUtil.inflate under the name BillingDialogFragment uses. */
object DataBindingInflater {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): ViewDataBinding? =
        DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent)
}

/** The coin item grid (dialog_billing's content view). */
val BillingBinding.itemGrid: tv.quasalia.widget.BillingItemGridView get() = itemGridView as tv.quasalia.widget.BillingItemGridView

/** The coin purchase dialog for a user (written from its callers: MyPageCoinClickListener, LiveCommentHandler; no body in the tree), as ClickListenerDispatcher kind 20 builds it. */
object BillingDialogFactory {
    @JvmStatic
    fun newBillingDialog(user: tv.quasalia.service.data.User): BillingDialogFragment =
        BillingDialogFragment().apply { arguments = android.os.Bundle().apply { putParcelable("user", user) } }
}
