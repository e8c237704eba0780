package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import tv.quasalia.service.data.LocalizedMessage;
import tv.quasalia.service.data.collab.CollabUser;
import kotlinx.coroutines.flow.Flow;

public final class CollabViewModel extends BaseViewModel {
    public final CacheHolder authRepository;
    public final Grid userRepository;
    public final DataSourceHolder inviteRepository;
    public final FollowNotificationRequest roomRepository;
    public final CoroutineOwner settingsRepository;
    public final SettingsApiSource eventRepository;

    public final MutableStateFlow state;
    public final StateFlowWrapper inviterUsers;
    public final StateFlowWrapper errorState;
    public final StateFlowWrapper invitableUsers;
    public final StateFlowWrapper invitableErrorState;
    public final Channel events;
    public final Flow eventFlow;

    public CollabViewModel(CacheHolder cacheHolder, Grid grid, DataSourceHolder dataSourceHolder, FollowNotificationRequest followNotificationRequest, CoroutineOwner coroutineOwner, SettingsApiSource settingsApiSource) {
        authRepository = cacheHolder;
        userRepository = grid;
        inviteRepository = dataSourceHolder;
        roomRepository = followNotificationRequest;
        settingsRepository = coroutineOwner;
        eventRepository = settingsApiSource;
        // Initial state has three empty user lists, no errors and both flags false. resetState
        // writes these same values back.
        state = StateFlowFactory.create(new InviteData(new InviteUsers(null, 3), null, new InviteUsers(null, 3), new InviteUsers(null, 3), null, false, false));
        // Each derived flow is seeded from the current state, so it has a value before the
        // provider emits. The role is Inviter when e is set, else LiveBattleInvitableUser.
        inviterUsers = MathUtils.stateIn(new StateProvider(state, 3), RectFactory.getOrCreateViewModelScope(this), LayoutDefaults.DefaultSpec, new InviteInfo(((InviteData)state.getValue()).f, ((InviteData)state.getValue()).g, ((InviteData)state.getValue()).e != null ? InviterRole.Inviter : InviterRole.LiveBattleInvitableUser));
        // Title and message stay null while b holds no error.
        errorState = MathUtils.stateIn(new StateProvider(state, 4), RectFactory.getOrCreateViewModelScope(this), LayoutDefaults.DefaultSpec, new InviterListState(((InviteData)state.getValue()).a.b, ((InviteData)state.getValue()).a.a, ((InviteData)state.getValue()).b != null ? ((InviteData)state.getValue()).b.getTitle() : null, (((InviteData)state.getValue()).b != null ? ((InviteData)state.getValue()).b.getMessage() : null)));
        invitableUsers = MathUtils.stateIn(new StateProvider(state, 5), RectFactory.getOrCreateViewModelScope(this), LayoutDefaults.DefaultSpec, new InvitableListState(((InviteData)state.getValue()).c.b, ((InviteData)state.getValue()).c.a));
        // Same seeding as above, but the error text comes from e.
        invitableErrorState = MathUtils.stateIn(new StateProvider(state, 6), RectFactory.getOrCreateViewModelScope(this), LayoutDefaults.DefaultSpec, new InvitableErrorListState(((InviteData)state.getValue()).d.b, ((InviteData)state.getValue()).d.a, ((InviteData)state.getValue()).e != null ? ((InviteData)state.getValue()).e.getTitle() : null, (((InviteData)state.getValue()).e != null ? ((InviteData)state.getValue()).e.getMessage() : null)));
        events = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        eventFlow = MathUtils.receiveAsFlow(events);
    }

    /**
     * Sending runs as a coroutine in the view model's scope, so this returns without waiting for
     * delivery.
     */
    public static final void sendMessage(CollabViewModel viewModel, LocalizedMessage message) {
        CoroutineUtils.startCoroutineWithDefaults(RectFactory.getOrCreateViewModelScope(viewModel), null, null, new CoroutineBlock(viewModel, message, null, 3), 3);
    }

    public final void resetState() {
        InviteData current;
        InviteData snapshot;
        // Retry until the state update is applied atomically.
        do {
            current = (InviteData)state.getValue();
            snapshot = current;
        } while (!state.compareAndSet(current, InviteData.copy(snapshot, new InviteUsers(null, 3), null, new InviteUsers(null, 3), new InviteUsers(null, 3), null, false, false, 82)));
    }

    public final void loadInviters() {
        InviteData current;
        InviteData snapshot;
        do {
            current = (InviteData)state.getValue();
            snapshot = current;
        } while (!state.compareAndSet(current, InviteData.copy(snapshot, new InviteUsers(snapshot.a.b, true), null, null, null, null, false, false, 126)));

        // The state is written before the fetch starts, so observers see the flag ahead of any
        // result. This passes index 0; the other loaders pass 1 and 2.
        CoroutineUtils.startCoroutineWithDefaults(RectFactory.getOrCreateViewModelScope(this), null, null, new CollabFetchCoroutine(this, null, 0), 3);
    }

    public final void loadInvitableUsers() {
        InviteData current;
        InviteData snapshot;
        do {
            current = (InviteData)state.getValue();
            snapshot = current;
        } while (!state.compareAndSet(current, InviteData.copy(snapshot, null, null, new InviteUsers(snapshot.c.b, true), null, null, false, false, 123)));

        CoroutineUtils.startCoroutineWithDefaults(RectFactory.getOrCreateViewModelScope(this), null, null, new CollabFetchCoroutine(this, null, 1), 3);
    }

    public final void loadThirdList() {
        InviteData current;
        InviteData snapshot;
        do {
            current = (InviteData)state.getValue();
            snapshot = current;
        } while (!state.compareAndSet(current, InviteData.copy(snapshot, null, null, null, new InviteUsers(snapshot.d.b, true), null, false, false, 119)));

        CoroutineUtils.startCoroutineWithDefaults(RectFactory.getOrCreateViewModelScope(this), null, null, new CollabFetchCoroutine(this, null, 2), 3);
    }

    public final void inviteUser(final CollabUser user) {
        CoroutineUtils.startCoroutineWithDefaults(RectFactory.getOrCreateViewModelScope(this), null, null, new CollabActionCoroutine(this, user, null, 2), 3);
    }
}
