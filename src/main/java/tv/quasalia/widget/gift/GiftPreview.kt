package tv.quasalia.widget.gift

import android.app.Activity
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import tv.quasalia.android.R
import tv.quasalia.service.data.BaseGiftProtocol
import tv.quasalia.util.GiftResourceManager

/**
 * A picked stamp or special gift shown over the comment editor before it is sent: its preview
 * image and a send button.
 */
class GiftPreview(activity: Activity, definition: BaseGiftProtocol, onSend: () -> Unit) : LinearLayout(activity) {
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val image = ImageView(activity)
        GiftResourceManager.getAbsolutePath(definition.previewImagePath)?.let { path ->
            BitmapFactory.decodeFile(path)?.let { image.setImageBitmap(it) }
        }
        addView(image, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val send = TextView(activity).apply {
            setText(R.string.live_gift_send)
            setOnClickListener { onSend() }
        }
        addView(send, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Told when the viewer closes the preview or sends its gift (anonymously, for a special gift that allows it). */
    interface GiftPreviewCallback {
        fun onCancel()

        fun onSend(anonymous: Boolean)
    }

    /** Makes the previews: one at a time, over the editor's preview area. */
    class GiftPreviewFactory {
        private var current: GiftPreview? = null

        /** Readies the preview area: its padding around the preview. */
        fun prepareArea(area: FrameLayout, padding: Int) {
            area.setPadding(padding, padding, padding, padding)
        }

        /** The preview of [item] in [params]: a tap on the image closes it, the send button sends it. */
        fun create(activity: Activity, item: tv.quasalia.service.data.LiveGiftItem, definition: BaseGiftProtocol, params: ViewGroup.LayoutParams, callback: GiftPreviewCallback): GiftPreview {
            clear()
            return GiftPreview(activity, definition) { callback.onSend((definition as? tv.quasalia.service.data.SpecialGift)?.anonymous ?: false) }.also { preview ->
                preview.getChildAt(0).setOnClickListener { callback.onCancel() }
                preview.layoutParams = params
                current = preview
            }
        }

        fun create(activity: Activity, container: FrameLayout, definition: BaseGiftProtocol, onSend: () -> Unit): GiftPreview {
            clear()
            return GiftPreview(activity, definition, onSend).also {
                container.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                current = it
            }
        }

        /** Takes the shown preview away. */
        fun clear() {
            current?.let { (it.parent as? ViewGroup)?.removeView(it) }
            current = null
        }
    }
}
