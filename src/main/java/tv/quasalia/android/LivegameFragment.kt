/*
 * Hosts a live game web view inside a fragment that shares its view model with the hosting
 * activity. onCreate gets the activity-scoped GameRoomViewModel and starts observing its UI state.
 * onCreateView inflates the layout, requires both the progress bar and the LivegameWebView,
 * attaches an Android interface object and a touch listener to the web view, and stores the
 * binding. onDestroyView tears the web view down through that binding, so it depends on
 * onCreateView having succeeded.
 */
package tv.quasalia.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.tencent.xmagic.R
import tv.quasalia.widget.livegame.LivegameWebView
import unnamed.AppEventBus
import unnamed.ErrorUtils as Dispatcher
import unnamed.FunctionAdapter
import unnamed.GameRoomViewModel
import unnamed.LayoutBinding2
import unnamed.LivegameAndroidInterface
import unnamed.LivegamePauseEvent
import unnamed.SwitchCallback
import unnamed.LivegameWebTouchListener as TouchDispatcher
import unnamed.ViewLookup

class LivegameFragment : Fragment() {

    /**
     * Assigned only on the successful path of onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutBinding2
    lateinit var viewModel: GameRoomViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is shared with the hosting activity
        val activity = requireActivity()
        viewModel = ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[GameRoomViewModel::class]
        // The observer is tied to the fragment's own lifecycle, not the view's, so it is
        // registered before any view exists.
        viewModel.uiStateLiveData.observe(this, FunctionAdapter(3, SwitchCallback(this, 13)))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(2131558729, container, false)
        // Holds the ID of the first required view that failed the lookup. It moves to the web
        // view's ID only once the progress bar is found, so the error names the right view.
        var missingId = R.id.progress_bar
        if ((ViewLookup.findChildViewById(R.id.progress_bar, view) as ProgressBar?) != null) {
            missingId = 2131364089
            val webView = ViewLookup.findChildViewById(2131364089, view) as LivegameWebView?
            if (webView != null) {
                // Assumes the inflated root is a ConstraintLayout; any other root type throws
                // ClassCastException.
                val layout = view as ConstraintLayout
                val layoutBinding = LayoutBinding2(layout, webView, 5)
                webView.addAndroidInterface(LivegameAndroidInterface(this, 0))
                webView.setOnTouchListener(TouchDispatcher(this, 5))
                binding = layoutBinding
                return layout
            }
        }
        // Reached when either lookup returned null.
        Dispatcher.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        // Blanking the page and stopping the load before destroy halts page content first. All of
        // this runs before super.onDestroyView, while the view still exists.
        val webView = binding.contentView as LivegameWebView
        webView.loadUrl("about:blank")
        webView.stopLoading()
        webView.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        // The pause event is posted before the superclass handles the pause.
        AppEventBus.instance().post(LivegamePauseEvent())
        super.onPause()
    }

}
