package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The group chat room as GroupchatActivity opens it: the activity's view model takes the room's owner,
 * the viewer and the input's first text ([presetMessage]), and the room's body is
 * GroupchatComposables' GroupchatScreen(viewModel, onNavigate), with the room's navigator (its owner's
 * live and schedule). [isOwnerLowLevel] steers no part of that body.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun GroupchatScreen(
    ownerUserId: Long,
    myRole: Role,
    ownerName: String,
    isOwnerLowLevel: Boolean,
    presetMessage: String
) {
    val viewModel: GroupchatSendViewModel = viewModel()
    val context = LocalContext.current
    val myUserId = remember { AuthTokenStore.get(context)?.userId ?: 0L }
    remember(ownerUserId, myUserId) {
        viewModel.enter(ownerUserId, myUserId, ownerName, presetMessage)
    }
    val navigator = remember(ownerUserId) { ScreenNavigator(ownerUserId) }
    CompositionLocalProvider(LocalScreenNavigator provides navigator) {
        GroupchatScreen(viewModel) { event -> navigator.navigate(context, event) }
    }
}
