/*
 * Keeps one MutableStateFlow of InviteData holding three user lists, each with its own loading
 * flag, plus two responses and two boolean flags, and exposes four read-only StateFlows derived
 * from it in the view-model scope. Each load method first marks one list as loading through a
 * compare-and-set loop and then launches a fetch coroutine tagged 0, 1 or 2. The invite and accept
 * methods launch an action coroutine tagged 2, 0 or 1 instead. One-off messages travel through a
 * rendezvous channel that is exposed as eventFlow and fed by sendMessage.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import tv.quasalia.service.data.LocalizedMessage;
import tv.quasalia.service.data.collab.CollabUser;
import kotlinx.coroutines.flow.Flow;

public final class CollabViewModel extends BaseViewModel {
    public final MirroringRoomCache authRepository;
    public final Grid userRepository;
    public final DataSourceHolder inviteRepository;
    public final FollowNotificationRequest roomRepository;
    public final CoroutineOwner settingsRepository;
    public final SettingsApiSource eventRepository;

    /**
     * Single source of truth for the screen; every write to it in this class goes through
     * compareAndSet, so a concurrent update is retried rather than lost.
     */
    public final MutableStateFlow<InviteData> state;
    public final StateFlowWrapper inviterUsers;
    public final StateFlowWrapper errorState;
    public final StateFlowWrapper invitableUsers;
    public final StateFlowWrapper invitableErrorState;
    public final Channel events;
    public final Flow eventFlow;

    public CollabViewModel(MirroringRoomCache cacheHolder, Grid grid, DataSourceHolder dataSourceHolder, FollowNotificationRequest followNotificationRequest, CoroutineOwner coroutineOwner, SettingsApiSource settingsApiSource) {
        authRepository = cacheHolder;
        userRepository = grid;
        inviteRepository = dataSourceHolder;
        roomRepository = followNotificationRequest;
        settingsRepository = coroutineOwner;
        eventRepository = settingsApiSource;
        state = StateFlowFactory.create(new InviteData(new InviteUsers(null, 3), null, new InviteUsers(null, 3), new InviteUsers(null, 3), null, false, false));
        // Started eagerly, so it is live from construction. Its initial value is computed from the
        // current state: the role is Inviter when errorResponse is set, otherwise
        // LiveBattleInvitableUser.
        inviterUsers = MathUtils.stateIn(new StateProvider(state, 3), RectFactory.getOrCreateViewModelScope(this), SharingStarted.Companion.getEagerly(), new InviteInfo(((InviteData)state.getValue()).hasFriend, ((InviteData)state.getValue()).isBattle, ((InviteData)state.getValue()).errorResponse != null ? InviterRole.Inviter : InviterRole.LiveBattleInvitableUser));
        // The initial value pairs the primary list and its loading flag with the response's title
        // and message, both null when response is null.
        errorState = MathUtils.stateIn(new StateProvider(state, 4), RectFactory.getOrCreateViewModelScope(this), SharingStarted.Companion.getEagerly(), new InviteResult(((InviteData)state.getValue()).primaryUsers.users, ((InviteData)state.getValue()).primaryUsers.isLoading, ((InviteData)state.getValue()).response != null ? ((InviteData)state.getValue()).response.getTitle() : null, (((InviteData)state.getValue()).response != null ? ((InviteData)state.getValue()).response.getMessage() : null)));
        // The initial value carries the secondary list and its loading flag.
        invitableUsers = MathUtils.stateIn(new StateProvider(state, 5), RectFactory.getOrCreateViewModelScope(this), SharingStarted.Companion.getEagerly(), new CollabInvitersUiState(((InviteData)state.getValue()).secondaryUsers.users, ((InviteData)state.getValue()).secondaryUsers.isLoading));
        // The initial value pairs the tertiary list and its loading flag with errorResponse's
        // title and message, both null when errorResponse is null.
        invitableErrorState = MathUtils.stateIn(new StateProvider(state, 6), RectFactory.getOrCreateViewModelScope(this), SharingStarted.Companion.getEagerly(), new InviteErrorResult(((InviteData)state.getValue()).tertiaryUsers.users, ((InviteData)state.getValue()).tertiaryUsers.isLoading, ((InviteData)state.getValue()).errorResponse != null ? ((InviteData)state.getValue()).errorResponse.getTitle() : null, (((InviteData)state.getValue()).errorResponse != null ? ((InviteData)state.getValue()).errorResponse.getMessage() : null)));
        // Capacity 0 makes this a rendezvous channel: a send suspends until a collector takes the
        // event, so nothing is buffered for later collectors.
        events = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        eventFlow = MathUtils.receiveAsFlow(events);
    }

    /**
     * The send runs in a coroutine in the view model's scope, so the caller does not wait on the
     * rendezvous send.
     */
    public static final void sendMessage(CollabViewModel viewModel, LocalizedMessage message) {
        CoroutineUtils.startCoroutineWithDefaults(RectFactory.getOrCreateViewModelScope(viewModel), null, null, CollabMessageTask.of(viewModel.events, message), 3);
    }

    /**
     * Restores the same empty state the constructor starts with: fresh lists, no responses and
     * both flags false.
     */
    public final void resetState() {
        InviteData current;
        InviteData snapshot;
        // Retry until the state update is applied atomically.
        do {
            current = (InviteData)state.getValue();
            snapshot = current;
        } while (!state.compareAndSet(current, InviteData.copy(snapshot, new InviteUsers(null, 3), null, new InviteUsers(null, 3), new InviteUsers(null, 3), null, false, false, 0)));
    }

    /**
     * Keeps the current primary users while setting the loading flag, so the list stays filled
     * during the fetch. The state is marked before the fetch coroutine is launched.
     */
    public final void loadInviters() {
        InviteData current;
        InviteData snapshot;
        // Same retry as in resetState: if another update lands between getValue and compareAndSet,
        // the copy is rebuilt from the newer value.
        do {
            current = (InviteData)state.getValue();
            snapshot = current;
        } while (!state.compareAndSet(current, InviteData.copy(snapshot, new InviteUsers(snapshot.primaryUsers.users, true), null, null, null, null, false, false, 126)));

        CoroutineUtils.startCoroutineWithDefaults(RectFactory.getOrCreateViewModelScope(this), null, null, new CollabFetchCoroutine(this, null, 0), 3);
    }

    /**
     * Same pattern for the secondary list, with fetch tag 1.
     */
    public final void loadInvitableUsers() {
        InviteData current;
        InviteData snapshot;
        do {
            current = (InviteData)state.getValue();
            snapshot = current;
        } while (!state.compareAndSet(current, InviteData.copy(snapshot, null, null, new InviteUsers(snapshot.secondaryUsers.users, true), null, null, false, false, 123)));

        CoroutineUtils.startCoroutineWithDefaults(RectFactory.getOrCreateViewModelScope(this), null, null, new CollabFetchCoroutine(this, null, 1), 3);
    }

    /**
     * Same pattern for the tertiary list, with fetch tag 2.
     */
    public final void loadThirdList() {
        InviteData current;
        InviteData snapshot;
        do {
            current = (InviteData)state.getValue();
            snapshot = current;
        } while (!state.compareAndSet(current, InviteData.copy(snapshot, null, null, null, new InviteUsers(snapshot.tertiaryUsers.users, true), null, false, false, 119)));

        CoroutineUtils.startCoroutineWithDefaults(RectFactory.getOrCreateViewModelScope(this), null, null, new CollabFetchCoroutine(this, null, 2), 3);
    }

    /**
     * Launches the action coroutine with tag 2, which inviteCollab and acceptCollab do not use.
     */
    public final void inviteUser(final CollabUser user) {
        CoroutineUtils.startCoroutineWithDefaults(RectFactory.getOrCreateViewModelScope(this), null, null, new CollabActionCoroutine(this, user, null, 2), 3);
    }

    /** Invites the user to a collab (the invite list's button): a failure's message is shown. */
    public final void inviteCollab(final CollabUser user) {
        CoroutineUtils.startCoroutineWithDefaults(RectFactory.getOrCreateViewModelScope(this), null, null, new CollabActionCoroutine(this, user, null, 0), 3);
    }

    /** Accepts the user's collab invite (the inviters list's button): success resets the lists. */
    public final void acceptCollab(final CollabUser user) {
        CoroutineUtils.startCoroutineWithDefaults(RectFactory.getOrCreateViewModelScope(this), null, null, new CollabActionCoroutine(this, user, null, 1), 3);
    }
}
