package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.flow.update
import tv.quasalia.android.R
import tv.quasalia.service.data.User
import tv.quasalia.service.data.directmessage.DirectMessageType
import tv.quasalia.service.iab.BillingItem
import tv.quasalia.util.showErrorToast
import tv.quasalia.viewmodel.directmessage.DirectMessageUser

/*
 * The direct message editor sheet's names (PurchaseSheetDialog: the first commit opens it as
 * "DirectMessageEditorDialog" from the chat's reply and as the thanks editor from the thanks
 * recipients) that no file of the tree holds, written from the sheet and the kinds of the R8
 * merges that serve it (SwitchingLambda kind 28: its factory; BranchingSuspendLambda kind 12: its
 * event collector; SwitchLambda6 kind 24: its content).
 */

/** What the sheet answers besides its own view: the coin purchase it may start for a paid message. */
interface PurchaseSheetListener {
    fun onCancelled()
    fun createPurchaseState(code: BillingItem)
    fun onResult(result: PurchaseResult)
    fun onUserSelected(user: User)
}

/** The sheet's send states under the name the sheet uses. */
object SendState {
    /** Nothing is being sent. */
    val Idle: Any get() = SendIdle
}

/** SavedStateHandle's set, in the argument order the sheet passes (value, key). */
fun SavedStateHandle.save(value: Any?, key: String) = set(key, value)

/** Kind 28: the sheet's view model factory (SwitchingLambda kind 28's body). */
fun BoundProducer(dialog: PurchaseSheetDialog, kind: Int): () -> ViewModelProvider.Factory = { PurchaseSheetViewModelFactory(dialog) }

/**
 * The sheet's view model from its arguments: the partner ("user"; without one a placeholder, and
 * outside thanks an error toast and the sheet's dismiss), the live ("liveSessionId"), the thanks
 * recipients ("targetIds"), "isFreeMessage" and "isThanksMessage", handed to the view model in the
 * order the first commit's initializer takes them (user, liveSessionId, targetIds, isFreeMessage,
 * isThanksMessage), with the sends over the app's client.
 */
class PurchaseSheetViewModelFactory(private val dialog: PurchaseSheetDialog) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val arguments = dialog.arguments
        val isThanksMessage = arguments?.getBoolean("isThanksMessage") ?: false
        var user = arguments?.let { BundleCompat.getParcelable(it, "user", DirectMessageUser::class.java) }
        if (user == null) {
            user = DirectMessageUser(-1L, "", "")
            if (!isThanksMessage) {
                dialog.activity?.let { showErrorToast(it, R.string.common_error_title) }
                dialog.dismiss()
            }
        }
        val liveSessionId = arguments?.getLong("liveSessionId") ?: -1L
        val targetIds = arguments?.getLongArray("targetIds")?.toList() ?: emptyList()
        val isFreeMessage = arguments?.getBoolean("isFreeMessage") ?: false
        val app = AppContainer.getApp()
        return DirectMessageCreateViewModel(
            user, extras.createSavedStateHandle(), liveSessionId, targetIds, isFreeMessage, isThanksMessage,
            VideoController(ApiClient2(app)), PlaylistController(ApiClient2(app)),
        ) as T
    }
}

/**
 * Kind 12: the sheet's events (BranchingSuspendLambda kind 12's body, on the events the view model
 * sends): a failed send shows its message (or the common error), a sent message goes to the opener as
 * "requestSent" ("bundleSent"), sent thanks as "requestThanksSent" ("bundleThanksSent"), and the
 * finished send closes the sheet.
 */
class ViewEventCollector(private val dialog: PurchaseSheetDialog, continuation: Any?, private val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        when (event) {
            is SendFailed -> dialog.context?.let { showErrorToast(it, event.message ?: dialog.getString(R.string.error_occurred)) }
            is SentMessage -> dialog.setFragmentResult("requestSent", bundleOf("bundleSent" to event.info))
            is SentThanks -> dialog.setFragmentResult("requestThanksSent", bundleOf("bundleThanksSent" to event.users))
            is DismissError -> dialog.dismiss()
        }
    }
}

/**
 * The sheet's content (SwitchLambda6 kind 24 draws it; its composable is in no file, so this is its
 * plainest working form): who it goes to, free, paid (the prices offered, one picked) or thanks, the
 * message, and Send, which sends what the sheet holds.
 */
@Composable
fun PurchaseSheetContent(viewModel: DirectMessageCreateViewModel) {
    val state by viewModel.uiState.collectAsState()
    Column(Modifier.fillMaxSize().background(Color.White).padding(16.dp)) {
        if (viewModel.isLimited) {
            Text(stringResource(R.string.direct_message_thanks_title))
        } else {
            Text(state.user.name)
            val type = state.type()
            Text(stringResource(if (type is DirectMessageType.Billed) R.string.direct_message_billed_title else R.string.direct_message_free_title))
            if (!viewModel.isThanksMode) {
                Row {
                    state.backgrounds.priceOptions.forEachIndexed { index, price ->
                        val picked = index == state.selectedPriceIndex
                        Text(
                            price.toString(),
                            Modifier.padding(8.dp).clickable { viewModel.mutableState.update { it.copy(selectedPriceIndex = index) } },
                            color = if (picked) Color.Black else Color.Gray,
                        )
                    }
                }
            }
        }
        TextField(
            value = state.message ?: "",
            onValueChange = { text -> viewModel.mutableState.update { it.copy(message = text) } },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(R.string.chat_input_hint)) },
        )
        Button(
            onClick = {
                viewModel.mutableState.update { it.copy(sendState = SendState.Idle) }
                viewModel.sendMessage()
            },
            enabled = !state.message.isNullOrBlank(),
        ) {
            Text(stringResource(R.string.direct_message_send))
        }
    }
}
