/*
 * A full-screen dialog fragment that shows a URL in a web view and, through broadcasts keyed by
 * playerId, tells a player to stop while the dialog is open and start again on dismiss.
 * newInstance stores the url, title and player id. onCreateView inflates the layout and stops the
 * player, onActivityCreated registers a callback and loads the url, and onDismiss starts the
 * player again.
 */
package unnamed

import unnamed.DataBindingUtil as BindingInflater
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.quasalia.R
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.widget.QuasaliaWebView

/**
 * WebView Dialog
 */
class WebViewDialogFragment : BaseDialogFragment(), FullscreenDialog {
    var binding: CompWebviewDialogBinding? = null
    private var url: String by FragmentArgumentDelegate()
    private var pageTitle: String by FragmentArgumentDelegate()
    private var playerId: String by FragmentArgumentDelegate()
    /**
     * This stays false until the first onResume, so that first resume, which follows
     * onCreateView's own stop, sends nothing extra; every later resume stops the player again.
     */
    private var preventOnResume = false

    override fun getDialogSize(context: Context): Point {
        return super.getDialogSize(context).apply {
            x = ViewGroup.LayoutParams.MATCH_PARENT
            y = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    private fun notifyPlayer(isStart: Boolean) {
        // An empty player id, which is the default, means no broadcast is sent.
        if (playerId.isNotEmpty()) {
            context?.sendBroadcast(Intent("intentStopOrStartPlayer").putExtra("playWhenReady", isStart).putExtra("playerId", playerId))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity?.let { ViewModelLookup.of(it, null).get(QuasaliaWebView.StateHolder2::class.java) })?.entryMap()?.put(0, WebViewCallback(this, 1))
        binding?.webView?.loadUrl(url)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = (BindingInflater.inflate(inflater, R.layout.comp_webview_dialog, container, true) as CompWebviewDialogBinding).apply {
            closeButton.setOnClickListener(DialogClickListener(this@WebViewDialogFragment, 23))
            setTitle(pageTitle)
        }
        notifyPlayer(false)
        return binding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The player is told to start before the dialog is torn down.
        notifyPlayer(true)
        super.onDismiss(dialog)
    }

    override fun onResume() {
        if (preventOnResume)
            notifyPlayer(false)
        preventOnResume = true
        super.onResume()
    }

    companion object {
        /** The web dialog (its callers name it WebDialog) showing url. */
        @JvmStatic
        @JvmOverloads
        fun newInstance(url: String, pageTitle: String = "", playerId: String = "") = WebViewDialogFragment().apply {
            this.url = url
            this.pageTitle = pageTitle
            this.playerId = playerId
        }
    }
}
