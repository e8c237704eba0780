/*
 * Builds the gift preview inside a gift area. It prepares the area, then creates the preview with
 * a callback that closes the preview on cancel and sends the gift on confirm. The fragment's
 * sending flag is shared state that lets a confirm through only while no send is in progress.
 */
package tv.quasalia.widget

import androidx.fragment.app.FragmentActivity
import android.widget.FrameLayout
import tv.quasalia.service.data.BaseGiftProtocol
import tv.quasalia.service.data.LiveGiftItem
import tv.quasalia.service.data.SpecialGift
import tv.quasalia.util.getDp
import tv.quasalia.widget.gift.GiftPreview
import tv.quasalia.widget.gift.GiftPreview.GiftPreviewCallback
import tv.quasalia.widget.gift.GiftPreview.GiftPreviewFactory

class GiftPreviewAction(
    private val activity: FragmentActivity,
    private val fragment: LiveCommentEditorFragment,
    private val item: LiveGiftItem
) : (GiftPreviewFactory, FrameLayout, BaseGiftProtocol) -> GiftPreview {
    override fun invoke(p1: GiftPreviewFactory, p2: FrameLayout, p3: BaseGiftProtocol): GiftPreview =
        createGiftPreview(p1, p2, p3)

    private fun createGiftPreview(
        previewFactory: GiftPreviewFactory,
        giftArea: FrameLayout,
        giftDefinition: BaseGiftProtocol
    ): GiftPreview {
        // The area is prepared with an 8 dp value before the preview is created into it.
        previewFactory.prepareArea(giftArea, getDp(8))
        return previewFactory.create(activity, item, giftDefinition, fragment.giftPreviewParams, object : GiftPreviewCallback {
            override fun onCancel() {
                fragment.closeGiftPreview()
            }

            override fun onSend(anonymous: Boolean) {
                // The flag is set before sendGift, so a second confirm during the send is ignored,
                // and nothing in this class clears it.
                if (!fragment.isSendingGift()) {
                    fragment.setSendingGift(true)
                    (giftDefinition as? SpecialGift)?.anonymous = anonymous
                    fragment.sendGift(item)
                }
            }
        })
    }
}
