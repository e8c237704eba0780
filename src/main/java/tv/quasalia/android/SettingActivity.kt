package tv.quasalia.android

import android.graphics.Color
import android.os.Bundle
import unnamed.settingsScreenContent
import unnamed.settingsViewModelFactory
import unnamed.ComposableLambda
import unnamed.ComposeHelpers
import unnamed.DarkModeDetector
import unnamed.EdgeToEdgeHelper
import unnamed.FlowUtils
import androidx.lifecycle.ViewModelLazy as LazyViewModelProvider2
import unnamed.LifecycleState
import unnamed.LiveServiceContext
import unnamed.MappedFlow
import unnamed.OnDoubleTapListenerWrapper
import unnamed.SettingEventCollector
import unnamed.SystemBarStyleSpec
import unnamed.ViewModelOwnerProvider
import unnamed.ViewModelStoreOwner2
import unnamed.ViewUtils2

/**
 * Hosts a Compose settings screen. Edge-to-edge is enabled before super.onCreate, and the view
 * model is created on first use and then loaded. Its events are mapped through
 * SettingEventCollector and collected in the lifecycle scope only while the activity is resumed.
 * The screen content is set last.
 */
class SettingActivity : ViewModelStoreOwner2() {

    /**
     * ViewModelLazy takes the store, factory and creation extras from these producers when
     * viewModel is first read, which happens at the load() call in onCreate.
     */
    private val viewModel: LiveServiceContext by LazyViewModelProvider2(
        LiveServiceContext::class,
        ViewModelOwnerProvider(this, 0),
        { settingsViewModelFactory(this) }, // ViewModelFactoryProvider kind 6
        ViewModelOwnerProvider(this, 1)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        EdgeToEdgeHelper.enable(this, SystemBarStyleSpec(Color.WHITE, Color.GRAY, 1, DarkModeDetector.INSTANCE), 2)
        super.onCreate(savedInstanceState)

        viewModel.load()

        val events = viewModel.events
        val collector = SettingEventCollector(this, null, 2)
        // flowWithLifecycle stops collection when the activity drops below RESUMED and restarts it
        // on resume.
        FlowUtils.launchIn(
            ViewUtils2.flowWithLifecycle(MappedFlow(events, collector, 3), lifecycle, LifecycleState.RESUMED),
            OnDoubleTapListenerWrapper.getLifecycleScope(this)
        )

        val screenContent = settingsScreenContent(this) // ActionHandler kind 5 (ComposeLambdaDispatcher3 kind 5)
        ComposeHelpers.setContent(this, ComposableLambda(screenContent, 1962165726, true))
    }
}
