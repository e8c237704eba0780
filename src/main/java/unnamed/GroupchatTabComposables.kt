@file:JvmName("GroupchatTabComposables")

package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import tv.quasalia.R
import tv.quasalia.service.data.LocalizedMessage
import tv.quasalia.service.data.groupchat.GroupchatLiver
import tv.quasalia.util.compose.clickableNoRipple

/*
 * The GROUPCHAT tab's three ComposeViews (GroupchatComposables kinds 0 toggle, 1 title, 2 liver list).
 * Their bodies are not in the tree: these are the plainest forms of what the fragment names, on the
 * liver rows of GroupchatLiverComposablesKt.
 */

/** Kind 0: opens the list out past its first row, or closes it. */
@Composable
fun GroupchatTabToggle(fragment: GroupchatFragment) {
    val viewModel = fragment.getViewModel()
    val state = viewModel.uiState.collectAsState().value
    Text(
        text = stringResource(if (state.expanded) R.string.groupchat_livers_close else R.string.groupchat_livers_show_all),
        fontSize = 13.sp,
        modifier = Modifier.fillMaxWidth().clickableNoRipple { viewModel.toggle() }.padding(horizontal = 16.dp, vertical = 8.dp)
    )
}

/** Kind 1: the tab's title. */
@Composable
fun GroupchatTabTitle() {
    Text(
        text = stringResource(R.string.groupchat_access_title),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)
    )
}

/**
 * Kind 2: the livers, in one row or (opened out) one per line with their names; a tap opens the
 * liver's group chat as GroupchatFragment's liver click does (ReferenceDispatcher kind 16), and its
 * messages show in a dialog (fragment.listeners).
 */
@Composable
fun GroupchatTabLivers(fragment: GroupchatFragment) {
    val state = fragment.getViewModel().uiState.collectAsState().value
    val members = viewModel<GroupchatMembersViewModel>(viewModelStoreOwner = fragment)
    val myUserId = AuthTokenStore.get(LocalContext.current)?.userId ?: 0L
    val onClick: (GroupchatLiver) -> Unit = { openLiverGroupchat(fragment, it) }
    if (state.livers.isEmpty()) {
        if (state.loadState !is LoadState.Loading) {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = stringResource(R.string.groupchat_empty_list_first_line), fontSize = 13.sp)
                Text(text = stringResource(R.string.groupchat_empty_list_second_line), fontSize = 13.sp)
            }
        }
    } else if (state.expanded) {
        Column(modifier = Modifier.fillMaxWidth()) {
            for (liver in state.livers) {
                Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    GroupchatLiverItem(liver, onClick, liver.user.id == myUserId, members.canShow(liver) || members.canHide(liver))
                    Text(text = liver.user.name, fontSize = 13.sp, modifier = Modifier.clickableNoRipple { onClick(liver) })
                }
            }
        }
    } else {
        LazyRow(contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            items(state.livers) { liver ->
                GroupchatLiverItem(liver, onClick, liver.user.id == myUserId, members.canShow(liver) || members.canHide(liver))
            }
        }
    }
    val messages = fragment.listeners.getState()
    if (messages.visible) {
        val context = LocalContext.current
        AlertDialog(
            onDismissRequest = { fragment.listeners.reset() },
            confirmButton = { TextButton(onClick = { fragment.listeners.reset() }) { Text(stringResource(android.R.string.ok)) } },
            title = { Text(messages.source.getString(context)) },
            text = { Text(messages.messages.joinToString("\n") { it.getString(context) }) }
        )
    }
}

/**
 * A liver tap (ReferenceDispatcher kind 16's body, on this fragment's names): an active group chat
 * opens when the user has access, else a dialog says why (not a member / penalty); an inactive one
 * opens only for its owner (with the push flag), others get a dialog.
 */
fun openLiverGroupchat(fragment: GroupchatFragment, liver: GroupchatLiver) {
    val groupchat = liver.groupchat ?: return
    val context: Context = fragment.context ?: return
    val dialogs = fragment.listeners
    val title = LocalizedMessage(fragment.getString(R.string.groupchat_access_title))
    val access = groupchat.access
    if (groupchat.active) {
        when {
            access.hasAccess -> fragment.openGroupchatChat(context, liver, false)
            access.isUnqualifiedMember ->
                dialogs.setSingleMessage(title, LocalizedMessage(fragment.getString(R.string.groupchat_unqualified_member_message)))
            access.isPenalty ->
                dialogs.setSingleMessage(title, LocalizedMessage(fragment.getString(R.string.groupchat_penalty_message)))
        }
    } else if (liver.user.id == AuthTokenStore.get(context)?.userId) {
        fragment.openGroupchatChat(context, liver, true)
    } else if (access.isUnqualifiedMember) {
        dialogs.setMessages(title, listOf(
            LocalizedMessage(fragment.getString(R.string.groupchat_unqualified_notice_first)),
            LocalizedMessage(fragment.getString(R.string.groupchat_unqualified_notice_second))
        ))
    } else {
        dialogs.setSingleMessage(title, LocalizedMessage(fragment.getString(R.string.groupchat_no_access_message)))
    }
}
