package tv.quasalia.android

import androidx.fragment.app.DialogFragment
import java.util.WeakHashMap
import tv.quasalia.model.GiftHandler
import tv.quasalia.model.UserVModel
import tv.quasalia.service.data.LiveGiftItem
import tv.quasalia.service.data.User
import unnamed.LiveGiftConfirmDialog
import unnamed.LiveGiftConfirmListener

/**
 * The live comment editor's gift confirmation (the build's [LiveGiftConfirmDialog]): the editor
 * shows it before a gift that needs coins, and hears back through [ChatPopupCallback] (the gift
 * and the comment written with it).
 */
object ChatPopupHost {
    const val TAG = LiveGiftConfirmDialog.TAG

    /** The comment each shown confirmation carries, until the viewer confirms it. */
    private val texts = WeakHashMap<LiveGiftItem, String>()

    @JvmStatic
    fun newInstance(item: LiveGiftItem, text: String): DialogFragment {
        texts[item] = text
        return LiveGiftConfirmDialog().apply {
            giftItem = item
            arguments!!.putString("textExtra", text)
        }
    }

    /** The fragment that shows the confirmation (its parent). */
    interface ChatPopupCallback : LiveGiftConfirmListener {
        fun onPurchased(purchasedUser: User)

        fun onDialogDismissed(flag: Boolean)

        fun onChargeRequested()

        fun onGiftConfirmed(giftItem: LiveGiftItem, text: String)

        fun onGiftCanceled(giftItem: LiveGiftItem)

        override fun onGiftConfirmDialogClosed(item: LiveGiftItem) {
            onGiftConfirmed(item, texts.remove(item) ?: "")
        }
    }

    /** The screen's shared state the editor hands its bar models to. */
    interface ChatPopupListener {
        fun setUserModel(model: UserVModel?)

        fun setGiftHandler(handler: GiftHandler?)
    }
}
