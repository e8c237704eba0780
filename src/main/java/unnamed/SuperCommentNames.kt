package unnamed

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import tv.quasalia.service.data.GiftCommentProtocol
import tv.quasalia.util.GiftResourceManager

/**
 * A gift comment row of the live's super comment area (SuperCommentContainerView): the sender's name
 * and the gift's image. SuperCommentView extends it for super comments; the container shows every
 * other gift comment with this view itself.
 */
open class GiftCommentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /** The viewer's own name, set by the container before the content. */
    var myName: String? = null

    /** The main-looper handler the container runs on; the content is bound through it when set. */
    private var viewHandler: Handler? = null

    private var row: LinearLayout? = null
    private var giftImage: ImageView? = null
    private var nameText: TextView? = null

    fun setGiftCommentViewHandler(handler: Handler?) {
        viewHandler = handler
    }

    /** Shows [protocol]: called off the main thread by the container, so the views are set on its handler. */
    open fun setContent(protocol: GiftCommentProtocol?) {
        if (protocol == null) return
        val handler = viewHandler
        if (handler != null) handler.post { bind(protocol) } else bind(protocol)
    }

    private fun bind(protocol: GiftCommentProtocol) {
        if (row == null) {
            val layout = LinearLayout(context)
            layout.orientation = LinearLayout.HORIZONTAL
            layout.gravity = Gravity.CENTER_VERTICAL
            val image = ImageView(context)
            val size = (40 * resources.displayMetrics.density).toInt()
            layout.addView(image, LinearLayout.LayoutParams(size, size))
            val text = TextView(context)
            layout.addView(text, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(layout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            row = layout
            giftImage = image
            nameText = text
        }
        nameText?.text = protocol.user?.name ?: ""
        val bitmap = GiftResourceManager.getInstance().getBitmap(protocol.getPreviewDetailPath(true) ?: protocol.previewImagePath)
        if (bitmap != null) {
            giftImage?.setImageBitmap(bitmap)
            giftImage?.visibility = View.VISIBLE
        } else {
            giftImage?.visibility = View.GONE
        }
    }
}

/** The view the container keeps for each shown comment. */
typealias CommentItemView = GiftCommentView

/** Where the super comment container is in its cycle: idle, releasing a comment, or inserting one. */
enum class TransitionState {
    IDLE,
    RELEASE_TRANSITION,
    INSERT_TRANSITION,
}

/**
 * The queue the super comment container takes its comments from: GiftCommentQueue's base, whose poll()
 * hands out the comments to show at once and whose threshold is the lowest priority shown.
 */
typealias SuperCommentSource = GiftCommentQueueBase
