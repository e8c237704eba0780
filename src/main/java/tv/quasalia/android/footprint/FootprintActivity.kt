/*
 * Shows the footprint screen in Compose, backed by a GroupchatController obtained through its
 * Factory, so the controller outlives configuration changes. It starts collecting the controller's
 * events in the activity's lifecycle scope on each creation.
 */
package tv.quasalia.android.footprint

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tv.quasalia.util.setupStatusBar
import unnamed.FootprintScreen
import unnamed.GroupchatController
import unnamed.TheOneAndOnlyTheme

class FootprintActivity : FragmentActivity() {

    internal val viewModel: GroupchatController by viewModels { GroupchatController.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupStatusBar(this)
        setContent {
            TheOneAndOnlyTheme {
                FootprintScreen(viewModel = viewModel)
            }
        }
        // The collection is cancelled when the activity is destroyed, so each recreated activity
        // starts its own collector.
        lifecycleScope.launch {
            viewModel.collectEvents(this@FootprintActivity)
        }
    }
}
