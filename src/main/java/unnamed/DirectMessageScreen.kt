package unnamed

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import tv.quasalia.android.directmessage.DirectMessageActivity
import tv.quasalia.service.data.directmessage.DirectMessage
import tv.quasalia.util.DialogUtils
import tv.quasalia.viewmodel.directmessage.DirectMessageUser

/*
 * The direct-message card dialog's names that no file of the tree holds, written from their callers
 * (DirectMessageDialogFragment, and the chat's message action in the left-out BranchingSuspendLambda
 * kind 10) in their plainest working form.
 */

/** DirectMessageDialogFragment's ComposeView strategy: disposed with the dialog's view tree lifecycle. */
val ComposeViewStrategy.dialog: ViewCompositionStrategy
    get() = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed

/**
 * The message cards (GUESS, plainest form): each message with its sender (the partner's name, or
 * "You" for the viewer's own), and Close.
 */
@Composable
fun DirectMessageScreen(
    directMessages: List<DirectMessage>,
    directMessageUser: DirectMessageUser,
    currentUserId: Long,
    onClose: () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            items(directMessages) { message ->
                Text(if (message.userId == currentUserId) "You" else directMessageUser.name, Modifier.padding(16.dp, 16.dp, 16.dp, 0.dp))
                Text(message.body, Modifier.fillMaxWidth().padding(16.dp))
            }
        }
        Button(onClick = onClose, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text("Close")
        }
    }
}

/**
 * The chat's message action (BranchingSuspendLambda kind 10's DirectMessageAction): the tapped
 * message alone in the card dialog, with the chat's user and sendable flags.
 */
fun DirectMessageActivity.showMessageCard(message: DirectMessage) {
    val state = messageViewModel.uiState.state.value
    val dialog = DirectMessageDialogFragment()
    dialog.arguments = Bundle().apply {
        putParcelableArrayList("directMessages", arrayListOf(message))
        putParcelable("user", state.user)
        putBoolean("userSendable", state.userSendable)
        putBoolean("mySendable", state.mySendable)
    }
    DialogUtils.show(this, dialog, "DirectMessageCardDialog")
}
