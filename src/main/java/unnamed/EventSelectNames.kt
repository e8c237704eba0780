package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import tv.quasalia.android.R
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.LiveTarget

/*
 * The broadcast's prepare form (EventSelectDialogFragment) on its view model GiftViewModel, whose
 * state is GiftPanelState: the form's names for the state's fields (the chosen event is `event`, the
 * chosen target `target`, "can pick an event while superfan-limited" `showAddEvent`, the gift
 * resources' download being done the start button's READY state), and the events to pick from
 * (`targets`, loaded while `eventsLoading`).
 */

@Suppress("UNCHECKED_CAST")
val GiftViewModel.mutableUiState: MutableStateFlow<GiftPanelState> get() = stateFlow as MutableStateFlow<GiftPanelState>

@Suppress("UNCHECKED_CAST")
val GiftViewModel.uiState: StateFlow<GiftPanelState> get() = readOnlyState as StateFlow<GiftPanelState>

/** The events the broadcaster can run the live in, each time the loaded list changes. */
@Suppress("UNCHECKED_CAST")
val GiftViewModel.events: Flow<List<LiveEvent>> get() = uiState.map { it.targets as List<LiveEvent> }

val GiftPanelState.selectedTarget: LiveTarget get() = target

/** The form's copy: only the named fields change. */
fun GiftPanelState.copy(
    selectedEvent: Any? = event,
    superfanLimited: Boolean = showAddEvent,
    title: String = this.title,
    storageListDone: Boolean = buttonState == GiftLoadState.READY,
): GiftPanelState = GiftPanelState(
    visible, if (storageListDone) GiftLoadState.READY else buttonState, title, selectedEvent, eventsLoading,
    pendingCount, targets, targetListExpanded, target, submitting, superfanLimited,
)

/**
 * Loads the events the broadcaster has entered (GET /v5/user/live/events/scoring, the first 100):
 * they become the list to pick from; a failed load leaves the list as it was.
 */
fun GiftViewModel.loadEvents() {
    mutableUiState.update { GiftPanelState.copy(it, null, null, null, true, 0, null, false, null, false, false, 2047 - 16) }
    viewModelScope.launch {
        val loaded = fetchEnteredEvents()
        mutableUiState.update {
            GiftPanelState.copy(it, null, null, null, false, 0, loaded, false, null, false, false, if (loaded == null) 2047 - 16 else 2047 - 16 - 64)
        }
    }
}

/** The events the broadcaster has entered (GET /v5/user/live/events/scoring, the first 100); null when the load fails. */
suspend fun fetchEnteredEvents(): List<LiveEvent>? = fetchEnteredEventsAnswer()?.let { json ->
    val array = json.optJSONArray("events")
    List(array?.length() ?: 0) { LiveEvent(array!!.getJSONObject(it)) }
}

/** The server's answer of the user's entered events (GET /v5/user/live/events/scoring, the first 100), null when it failed. */
suspend fun fetchEnteredEventsAnswer(): JSONObject? {
    val url = ApiClient2.newApiUrlBuilder("/v5/user/live/events/scoring")
        .addQueryParameter("page", "1").addQueryParameter("limit", "100").build()
    return ApiClient2(AppUtils.getApp()).call(url, null).getOrNull()
}

/**
 * The prepare form's content: the live's title, the event to run it in (none, or one of the
 * entered events), who may watch, and the start button once the gift resources are ready.
 */
@Composable
internal fun EventSelectDialogFragment.GiftFragmentContent() {
    val viewModel = ViewModelProvider(this, GiftViewModel.Factory)[GiftViewModel::class.java]
    val state by viewModel.uiState.collectAsState()
    val events by viewModel.events.collectAsState(emptyList())
    Surface {
        Column(Modifier.padding(16.dp)) {
            OutlinedTextField(
                value = state.title,
                onValueChange = { text -> viewModel.mutableUiState.update { it.copy(title = text) } },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.live_name)) },
                singleLine = true,
            )
            if (state.eventsLoading) {
                Text(stringResource(R.string.common_loading), Modifier.padding(vertical = 8.dp))
            }
            LazyColumn(Modifier.weight(1f, fill = false)) {
                item {
                    EventChoice(null, state.event == null) { pickFormEvent(viewModel, null) }
                }
                items(events) { event ->
                    EventChoice(event, (state.event as LiveEvent?)?.id == event.id) { pickFormEvent(viewModel, event) }
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                LiveTarget.values().forEach { target ->
                    RadioButton(selected = state.target == target, onClick = { viewModel.setTarget(target) })
                    Text(target.name, Modifier.padding(end = 8.dp))
                }
            }
            Button(onClick = { startFromForm(state.title) }, enabled = state.buttonState == GiftLoadState.READY, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(android.R.string.ok))
            }
        }
    }
}

@Composable
private fun EventChoice(event: LiveEvent?, selected: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick)
        Text(event?.title ?: "-")
    }
}

/**
 * The start: the broadcast takes the form's title, and the activity the prepare result (not shared
 * on Twitter); then the live starts; the form closes.
 */
private fun EventSelectDialogFragment.startFromForm(title: String) {
    (activity as? LiveBroadcastActivity2)?.liveTitle = title
    parentFragmentManager.setFragmentResult("requestKeyLivePrepareDialog", androidx.core.os.bundleOf("bundleKeySharedByTwitter" to false))
    (activity as? LiveBroadcastActivity2)?.let { if (it is LiveBroadcastActivityBase) it.startBroadcast() else it.startTrtcStream() }
    dismiss()
}

/** The picked event goes to the form and to the broadcast (the activity's view model), as the form's own pick does. */
private fun EventSelectDialogFragment.pickFormEvent(viewModel: GiftViewModel, event: LiveEvent?) {
    (activity as? LiveBroadcastActivity2)?.broadcastViewModel?.liveEvent = event
    viewModel.mutableUiState.update { it.copy(selectedEvent = event) }
}
