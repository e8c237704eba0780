/*
 * Receives messages from a flow for a group-chat view model: while the latest messages are
 * visible, it queues each one in the repository's pending list and marks the UI state for a NEXT
 * refresh, and a live-schedule system message makes the view model reload its schedule.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import tv.quasalia.service.data.groupchat.model.GroupchatMessage;
import tv.quasalia.service.data.groupchat.network.NetworkGroupchatMessages;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class GroupchatMessageCollector implements FlowCollector {

    public final GroupchatSendViewModel viewModel;

    public GroupchatMessageCollector(GroupchatSendViewModel groupchatSendViewModel) {
        this.viewModel = groupchatSendViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        NetworkGroupchatMessages.Message message = (NetworkGroupchatMessages.Message) obj;
        GroupchatSendViewModel groupchatSendViewModel = this.viewModel;
        if (((GroupChatUiState) groupchatSendViewModel.uiState.getValue()).isLatestVisible) {
            GroupchatRepository groupchatRepository = groupchatSendViewModel.repository;
            groupchatRepository.localSource.pendingMessages.add(message);
            MutableStateFlow mutableStateFlow = groupchatSendViewModel.mutableUiState;
            Object value;
            // Compare-and-set retry: if another writer changes the state between read and write,
            // the copy is rebuilt from the new value, so no concurrent update is lost.
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, GroupChatUiState.copy((GroupChatUiState) value, false, null, false, RefreshMode.NEXT, false, false, false, 7679)));
        }
        // Checked whether or not the latest messages are visible.
        if (Intrinsics.areEqual(GroupchatMessage.Kind.SYSTEM_LIVE_SCHEDULE.getValue(), message.getKind())) {
            groupchatSendViewModel.reloadLiveSchedule();
        }
        return Unit.INSTANCE;
    }
}
