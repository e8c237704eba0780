/*
 * Hosts the following-users screen in Compose: it draws edge to edge with light system bars,
 * renders MyFollowingUsersRoute, and hands the view model's uiEvents to MyFollowingUsersEffects.
 */
package tv.quasalia.android

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import unnamed.FlowTransform
import unnamed.MyFollowingUsersEffects
import unnamed.MyFollowingUsersViewModel
import unnamed.ViewModelFactories

class MyFollowingUsersActivity : ComponentActivity() {
    val viewModel: MyFollowingUsersViewModel by viewModels(factoryProducer = ViewModelFactories(21))

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        enableEdgeToEdge(SystemBarStyle.light(-1, -7829368))
        // flowWithLifecycle stops collecting when the activity falls below RESUMED and restarts on
        // resume, and launchIn ties the collection to lifecycleScope so it ends on destroy.
        FlowTransform(viewModel.uiEvents, MyFollowingUsersEffects(this, null, 12), 3)
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .launchIn(lifecycleScope)
        setContent {
            MyFollowingUsersRoute()
        }
    }

    companion object {
        const val initialValue = 0
    }
}
