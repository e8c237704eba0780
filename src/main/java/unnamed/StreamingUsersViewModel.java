/*
 * Screen state for a list of streaming users. It holds boolean ValueStates for loading, error,
 * empty, retry, no users, offline, banned and finished, along with the current user list, a map by
 * id and a pending list. Two channels are exposed as read-only shared flows for events. The
 * constructor launches a collecting task in viewModelScope, and resetState puts the screen back
 * into loading with no users.
 */
package unnamed;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.ViewModelKt;

import java.util.LinkedHashMap;
import java.util.List;

import tv.quasalia.service.data.StreamingUsers;
import kotlin.collections.EmptyList;

public final class StreamingUsersViewModel extends BaseViewModel {
    public final CompositeHelper config;
    public final SharedFlow eventFlow;
    public List pendingUsers;
    public final CommentChannel eventBuffer;
    public final StreamingRepository repository;
    public StreamingUsers streamingUsers;
    public final SharedFlow userFlow;
    public final CommentChannel userEventBuffer;
    public final ValueState showBanned;
    public final ValueState showError;
    public final ValueState showNoUsers;
    public final ValueState showEmpty;
    public final ValueState showRetry;
    public final ValueState showLoading;
    public final ValueState showFinished;
    public final ValueState showOffline;
    public List users;
    public final ConnectionCallback sessionManager;
    public LinkedHashMap usersById;

    public StreamingUsersViewModel(UgsvSelectionDispatcher sessionViewModel, StreamingRepository repository, CompositeHelper config) {
        this.repository = repository;
        this.config = config;
        // The screen starts loading, with every other flag false.
        this.showLoading = new ValueState(Boolean.TRUE);
        Boolean boolFalse = Boolean.FALSE;
        this.showError = new ValueState(boolFalse);
        this.showEmpty = new ValueState(boolFalse);
        this.showRetry = new ValueState(boolFalse);
        this.showNoUsers = new ValueState(boolFalse);
        this.showOffline = new ValueState(boolFalse);
        this.showBanned = new ValueState(boolFalse);
        this.showFinished = new ValueState(boolFalse);
        // Both lists start as the same shared empty list. They are later replaced as a whole, not
        // mutated.
        List emptyList = EmptyList.INSTANCE;
        this.users = emptyList;
        this.usersById = new LinkedHashMap();
        this.pendingUsers = emptyList;
        this.sessionManager = new ConnectionCallback(sessionViewModel);
        this.streamingUsers = new StreamingUsers();
        // Each channel is kept privately for sending, while only its SharedFlow view is public.
        // Both channels are built with the same arguments.
        CommentChannel commentChannelCreateChannel = FlowFactory.createChannel(0, 7, null);
        this.userEventBuffer = commentChannelCreateChannel;
        this.userFlow = FlowKt.asSharedFlow(commentChannelCreateChannel);
        CommentChannel commentChannelCreateChannel2 = FlowFactory.createChannel(0, 7, null);
        this.eventBuffer = commentChannelCreateChannel2;
        this.eventFlow = FlowKt.asSharedFlow(commentChannelCreateChannel2);
        // This is started last, after every field is assigned, because the task receives this view
        // model.
        ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(this), null, null, new FlowCollectTask2(this, null, 0), 3);
    }

    /**
     * Clears the error, empty and no-users flags, turns loading back on, and drops the users and
     * the id map. Retry, offline, banned, finished, pendingUsers and streamingUsers keep their
     * values.
     */
    public final void resetState() {
        Boolean boolFalse = Boolean.FALSE;
        this.showError.setValue(boolFalse);
        this.showEmpty.setValue(boolFalse);
        this.showNoUsers.setValue(boolFalse);
        this.showLoading.setValue(Boolean.TRUE);
        this.users = EmptyList.INSTANCE;
        // A fresh map is assigned instead of clearing the old one, so anything still holding the
        // old map keeps its entries.
        this.usersById = new LinkedHashMap();
    }
}
