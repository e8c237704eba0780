/*
 * An abstract fragment that shows a live event's web page. It inflates a web view binding, binds a
 * LiveEventState built from the event argument, and registers a WebViewCallback under the web
 * view's id in an activity-scoped StateHolder2 entry map. Only after that does it load the link
 * argument. The binding lives only between onCreateView and onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.widget.QuasaliaWebView

abstract class LiveWebFragment : Fragment(), WebPageHost {

    private var binding: NetworkWebViewBinding? = null
    private val event by FragmentArgumentDelegate<LiveEvent>()
    private val link by FragmentArgumentDelegate<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return NetworkWebViewBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is null once the view is destroyed, and the method then returns before
        // touching the web view.
        val binding = binding ?: return
        val webView = binding.webView

        val state = LiveEventState().apply {
            bindEvent(event)
        }
        binding.bindState(state)

        // With no activity attached, no callback is registered, but the page is still loaded.
        val callbackRegistry = activity?.let {
            ViewModelLookup.of(it, null).get(QuasaliaWebView.StateHolder2::class.java)
        }
        callbackRegistry?.entryMap()?.put(webView.webViewId, WebViewCallback(this, binding))

        webView.loadUrl(link)
    }

    /**
     * GUESS (its body is in no file; ResumePostingActivity calls it when the screen comes back):
     * the event page is told through its script that posting may go on.
     */
    fun sendResumePostingActivity() {
        // The null-checked calls make this do nothing when there is no view, and the script's
        // result is discarded because the callback is null.
        binding?.webView?.evaluateJavascript("resumePostingActivity()", null)
    }
}
