package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import tv.quasalia.android.R
import tv.quasalia.service.data.groupchat.network.NetworkGroupchatMessages

/**
 * The group chat room as GroupchatActivity shows it: the owner's name, the chat's messages (the
 * owner's names in bold) and an input that starts with [presetMessage], sent with the send button.
 * The room's other-version body (GroupchatComposables.GroupchatScreen(viewModel, onNavigate): menus,
 * mentions, images, templates, live cards, left out) is not joined; this is its plainest working
 * form on the activity's GroupchatSendViewModel. [myRole] and [isOwnerLowLevel] steer only those
 * parts (the owner's menu, the low-level owner's notice), so nothing here reads them.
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
    val messages by viewModel.state.messages.collectAsState()
    val sending by viewModel.state.isSending.collectAsState()
    var input by rememberSaveable { mutableStateOf(presetMessage) }
    val listState = rememberLazyListState()
    // The newest message stays in view.
    LaunchedEffect(messages.size) {
        if (messages.isNotEmpty()) {
            listState.scrollToItem(messages.lastIndex)
        }
    }
    Column(Modifier.fillMaxSize().background(Color.White).statusBarsPadding().navigationBarsPadding().imePadding()) {
        Text(
            text = ownerName,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = Color.Black,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)
        )
        HorizontalDivider()
        LazyColumn(Modifier.weight(1f).fillMaxWidth(), state = listState) {
            items(messages, key = { it.messageId }) { message ->
                GroupchatMessageRow(message, isOwner = message.user.id == ownerUserId)
            }
        }
        HorizontalDivider()
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = input,
                onValueChange = { input = it },
                placeholder = { Text(stringResource(R.string.groupchat_message_hint)) },
                modifier = Modifier.weight(1f)
            )
            TextButton(onClick = { viewModel.send(input) { input = "" } }, enabled = input.isNotBlank() && !sending) {
                Text(stringResource(R.string.groupchat_send))
            }
        }
    }
}

@Composable
private fun GroupchatMessageRow(message: NetworkGroupchatMessages.Message, isOwner: Boolean) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
        Text(
            text = message.user.name,
            fontSize = 12.sp,
            fontWeight = if (isOwner) FontWeight.Bold else FontWeight.Normal,
            color = Color.DarkGray
        )
        Text(text = message.content, fontSize = 14.sp, color = Color.Black)
    }
}
