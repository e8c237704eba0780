/*
 * Asks the user to confirm a live gift in a wrap-content dialog whose body is a Compose screen.
 * The screen's parameters come from the gift item and from the viewer's User, taken from the first
 * LiveGiftConfirmDependency the hosting activity provides. A second User comes from
 * PurchaseUtils.purchasedUser. Cancelling the dialog and one of the screen's callbacks both report
 * the gift to a parent fragment that implements LiveGiftConfirmListener. The other callbacks only
 * dismiss, or open the gift coin page.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import java.io.File
import tv.quasalia.service.data.BaseGiftProtocol
import tv.quasalia.service.data.L1Gift
import tv.quasalia.service.data.LiveGiftItem
import tv.quasalia.service.data.MyCoin
import tv.quasalia.service.data.User
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.GiftResourceManager
import tv.quasalia.util.PurchaseUtils

class LiveGiftConfirmDialog : BaseDialogFragment() {
    /**
     * Read in onCreateView and onCancel, so it has to be set before the dialog is shown.
     */
    var giftItem: LiveGiftItem by FragmentArgumentDelegate<LiveGiftItem>()
    private var textExtra: String by FragmentArgumentDelegate<String>()

    override fun getDialogSize(context: Context?): Point {
        return super.getDialogSize(context).apply {
            // Both dimensions from the base size are overwritten, so the dialog always wraps its
            // content.
            x = WindowManager.LayoutParams.WRAP_CONTENT
            y = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * A cancel reports the gift the same way as the screen's close callback; if the parent
     * fragment does not implement LiveGiftConfirmListener nothing is reported.
     */
    override fun onCancel(di: DialogInterface) {
        (parentFragment as? LiveGiftConfirmListener)?.onGiftConfirmDialogClosed(giftItem)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // First dependency registered on the hosting activity that matches this dialog's dependency type
        val dependency = (activity as? DependencyProvider)
            ?.dependencies()
            ?.map { it.value }
            ?.firstOrNull { it is LiveGiftConfirmDependency? } as? LiveGiftConfirmDependency

        // Without a matching dependency, me is null, user is then null too, and both MyCoin values
        // below fall back to free 0 and billed 0.
        val me: User? = dependency?.me
        val user: User? = me?.let {
            PurchaseUtils.purchasedUser(it, giftItem)
        }

        val giftDefinition: BaseGiftProtocol? = giftItem.getGiftDefinition()

        val prefs = AppPreferences.getInstance(inflater.context)

        // The preview path is resolved to an absolute path and turned into a file URI string; a
        // missing definition or path leaves it null.
        val previewImagePath = GiftResourceManager.getAbsolutePath(giftDefinition?.previewImagePath)?.let {
            Uri.fromFile(File(it)).toString()
        }
        val myCoin = MyCoin((me?.coinsFree ?: 0), (me?.coinsBilled ?: 0))
        val userCoin = MyCoin((user?.coinsFree ?: 0), (user?.coinsBilled ?: 0))
        // isL1 is true only when the definition is an L1Gift, so a null definition gives false;
        // pointMode is read from AppPreferences each time the view is built.
        val params = GiftConfirmationParams(
            giftImagePath = previewImagePath,
            giftPointCost = giftItem.price,
            myCoin = myCoin,
            userCoin = userCoin,
            pointMode = prefs.pointModeEnabled,
            isL1 = giftDefinition is L1Gift
        )

        return ComposeView(inflater.context)
            .apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    LiveGiftConfirmScreen(
                        params,
                        { dismiss() },
                        {
                            (parentFragment as? LiveGiftConfirmListener)
                                ?.onGiftConfirmDialogClosed(giftItem)
                            // The listener hears about the gift before dismiss, while the dialog
                            // is still attached to its parent.
                            dismiss()
                        },
                        { launchGiftCoin(requireContext(), PointRouter.PointPage.Gift) }
                    )
                }
            }
    }

    companion object {
        const val TAG = "LiveGiftConfirmDialog"
    }
}
