/*
 * Handles the result of buying a gift. On success it records the price and notifies the listener,
 * and on failure it shows the error message as the editor's hint.
 */
package tv.quasalia.widget

import android.os.Bundle
import tv.quasalia.service.PurchaseService
import tv.quasalia.service.data.LiveGiftItem

class GiftPurchaseListener(
    private val listener: LiveCommentEditorFragment.Listener,
    private val fragment: LiveCommentEditorFragment,
    private val item: LiveGiftItem,
    private val bundle: Bundle
) : LiveCommentEditorFragment.GiftActionCallback {
    override fun onSuccess() {
        // Recording needs a context, so it is skipped while the fragment is detached, yet the
        // listener below is still notified.
        fragment.context?.let { PurchaseService.recordPurchase(it, item.price) }
        listener.onGiftPurchased(item)
    }

    override fun onFailure(errorMsg: String) = fragment.setHint(errorMsg)
}
