/*
 * Shows a dialog hosting a WebView bound to FullScreenWebViewModel. The binding is driven by
 * pageRequest, one-shot events go to WebEventObserver, and WebView callbacks are forwarded to the
 * view model. A caller sets pendingUrl before the view exists, and onViewCreated posts it after
 * onCreateView has attached the observers.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels

class FullScreenWebFragment : BaseDialogFragment() {

    private val viewModel: FullScreenWebViewModel by viewModels()
    var pendingUrl: String? = null

    override fun getDialogSize(context: Context): Point {
        return super.getDialogSize(context).apply {
            // Both dimensions are set to -1, the value of ViewGroup.LayoutParams.MATCH_PARENT.
            x = -1
            y = -1
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<LivegameHelpPageBinding>(inflater, 2131558671, container, false)
        // Binds LiveData to the view's lifecycle, so the binding stops updating once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        val model = viewModel
        model.pageRequest.observe(this, FunctionObserver(4, BindingCallback(binding, 14)))
        model.events.observeSingle(this, WebEventObserver(binding, this, 28))
        binding.setViewModel(model)
        binding.webView.apply {
            setBackgroundColor(Color.TRANSPARENT)
            setWebChromeClient(ViewModelWebChromeClient(viewModel, 2))
            setWebViewClient(ViewModelWebViewClient(viewModel, 0))
            // Keeps page text at 100% regardless of the system font scale.
            settings.textZoom = 100
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null pendingUrl loads nothing, and postValue delivers the request on the main thread
        // later.
        pendingUrl?.let {
            viewModel.pageRequest.postValue(LoadUrlRequest(it))
        }
    }
}
