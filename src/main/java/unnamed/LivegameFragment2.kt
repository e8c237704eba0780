/*
 * Hosts a web-based live game in a WebView whose JavaScript bridge and web clients feed a
 * fragment-scoped FormViewModel, alongside an activity-scoped GameRoomViewModel. The view models
 * and their LiveData observers are set up in onCreate. This lets onCreateView bind listModel and
 * route the WebView callbacks to it. onViewCreated then sends the user kind as a parameter, and
 * onDestroyView tears the WebView down before the view goes away.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tv.quasalia.service.data.liveapp.LiveappUserKind
import tv.quasalia.widget.livegame.LivegameWebView
import unnamed.FormViewModelFactory as LiveGameRepository

class LivegameFragment2 : Fragment() {
    lateinit var binding: LivegameBinding
    lateinit var repository: LivegameRepository
    lateinit var listModel: FormViewModel
    lateinit var userViewModel: GameRoomViewModel
    private val viewModel: ReplayCollector by viewModels()
    /**
     * Read only in onViewCreated, so a value set after the view exists applies only to the next
     * view.
     */
    var userKind: LiveappUserKind = LiveappUserKind.GUEST

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        this.repository = LivegameRepository(ApiClient(AppHolder.instance()))
        val app2 = AppHolder.instance()
        val writer = DerWriter(ByteArrays(app2, 8))
        val factory = LiveGameRepository(this.repository, writer)
        val llc1 = AsyncResultFetcher(viewModelStore, factory, defaultViewModelCreationExtras)
        val kotlinClass = FormViewModel::class
        val className = kotlinClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Taken from the fragment's own store with the custom factory. It is keyed by the
        // default-key prefix plus the class's qualified name. Local or anonymous classes have no
        // qualified name and fail above.
        val model = llc1.obtain(
            kotlinClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$className"
        ) as FormViewModel
        // These observers use the fragment as lifecycle owner, so they stay registered across view
        // recreation.
        model.pageState.observe(this, ObserverAdapter(9, ListModelObserver(this, 0)))
        model.singleEvent.observeSingle(this, ListModelObserver(this, 1))
        model.active.observe(this, ObserverAdapter(9, ListModelObserver(this, 2)))
        this.listModel = model
        val activity2 = requireActivity()
        val viewModelStore2 = activity2.viewModelStore
        val defaultViewModelProviderFactory2 = activity2.defaultViewModelProviderFactory
        val defaultViewModelCreationExtras2 = activity2.defaultViewModelCreationExtras
        // Uses the activity's store and default factory, so the GameRoomViewModel is shared with
        // anything else that obtains it from that activity under the same key.
        val llc2 = AsyncResultFetcher(
            viewModelStore2,
            defaultViewModelProviderFactory2,
            defaultViewModelCreationExtras2
        )
        val kotlinClass2 = GameRoomViewModel::class
        val className2 = kotlinClass2.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        this.userViewModel = llc2.obtain(
            kotlinClass2,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$className2"
        ) as GameRoomViewModel
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val inflated = DataBindingUtil.inflate<LivegameBinding>(
            layoutInflater,
            R.layout.livegame,
            viewGroup,
            false,
        )
        // With the view lifecycle owner, LiveData bindings stop when the view is destroyed even
        // while the fragment lives on.
        inflated.setLifecycleOwner(getViewLifecycleOwner())
        inflated.setListModel(this.listModel)
        val webView: LivegameWebView = inflated.webView
        webView.addAndroidInterface(MovieEventListener(this, 1))
        webView.setWebChromeClient(SwitchingWebChromeClient(this.listModel, 3))
        webView.setWebViewClient(SwitchingWebViewClient(this.listModel, 1))
        this.binding = inflated
        // Launched in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed, not merely its view.
        lifecycleScope.launch(block = LivegameLaunchTask(this, null, 1))
        return this.binding.root
    }

    override fun onDestroyView() {
        this.binding.webView.apply {
            this.loadUrl("about:blank")
            this.stopLoading()
            this.destroy()
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Only a true value sets the flag; false or null leaves it unchanged.
        if (this.listModel.active.value == true) {
            viewModel.activeFlag.value = true
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        this.listModel.updateParams(
            java.util.Collections.singletonMap(
                this.userKind.key,
                this.userKind.value
            )
        )
    }
}
