package unnamed

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import tv.quasalia.android.MirroringBroadcastActivity

// The views of the mirroring broadcast screen that its binding holds and that no file of the tree
// has, written from the activity's and its view model's calls in their plainest working form.

/** The screen's header: the live's title in its text (the layout's, a hint while there is none), which a tap edits; the handler of its buttons. */
class MirroringHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var handler: ActionHandler? = null
        private set
    private val showTitle = Observer<String> { (getChildAt(0) as TextView).text = it }

    fun setHandler(handler: ActionHandler) {
        this.handler = handler
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val screen = context as? MirroringBroadcastActivity ?: return
        screen.viewModel.liveTitle.observe(screen, showTitle)
    }
}

/** The screen's player (the broadcast's preview): its callback, paused when the screen leaves. */
class MirroringPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var callback: MirroringPlaybackCallback? = null

    fun setCallback(callback: MirroringPlaybackCallback) {
        this.callback = callback
    }

    fun pause() = Unit
}

/** The gift box over the broadcast: its event source, explosion listener and sprite pool; shown once a box is set. */
class MirroringGiftBoxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var boxResource: ExplosionConfig? = null
    private var eventManager: GiftEventManager? = null

    /** The box of a level (GiftBoxContainer.findBox): -1 the resource's own explosion, none without a resource or that level. */
    fun findByLevel(level: Int): ExplosionType? {
        val resource = boxResource ?: return null
        if (level == -1) return resource.explosionType
        val box = resource.getLevel(level) ?: return null
        return ExplosionType(ExplosionType.DEFAULT, null, box)
    }
    private var explosionListener: GiftExplosionListener? = null
    private var giftObjectPool: tv.quasalia.widget.gift.GiftObjectPool? = null

    fun setEventManager(eventManager: GiftEventManager) {
        this.eventManager = eventManager
    }

    fun setExplosionListener(listener: GiftExplosionListener) {
        explosionListener = listener
    }

    fun setGiftObjectPool(pool: tv.quasalia.widget.gift.GiftObjectPool) {
        giftObjectPool = pool
    }
}

/** The web content over the broadcast (the mission page): it opens a page. */
class MirroringWebContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    fun open(url: String) = loadUrl(url)
}
