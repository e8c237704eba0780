package unnamed;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.ViewModelKt;

import tv.quasalia.service.data.User;
import tv.quasalia.service.data.myPage.MyPage;
import tv.quasalia.service.log.EventContext;
import tv.quasalia.util.LiveDataUtilsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.livearchive.model.LiveArchive;

/**
 * State for the my page screen: one page flow feeds many state holders, each showing its given
 * initial value until the flow emits.
 */
public final class MyPageViewModel extends BaseViewModel {
    public final MutableValue pageIndexData;
    public final ValueStream pageIndexLiveData;
    public final MutableValue loadingData;
    public final MutableStateFlow<Boolean> loadingFlow;
    public final MutableStateFlow<MyPage> myPageFlow;
    public final SharedFlow delegatingFlow;
    public final CommentChannel eventChannel;
    public final BoolStateHolder pageState;
    public final BoolStateHolder medalState;
    public final BoolStateHolder subscriptionState;
    public final BoolStateHolder nullState;
    public final BoolStateHolder eventState;
    public final BoolStateHolder profileState;
    public final BoolStateHolder broadcastState;
    public final BoolStateHolder audienceState;
    public final BoolStateHolder listState;
    public final BoolStateHolder profileUiState;
    public final BoolStateHolder combinedState;
    public final Flow eventFlow;
    public final BoolStateHolder giftState;
    public final BoolStateHolder awardedState;
    /**
     * Not set here, so it stays null until assigned elsewhere.
     */
    public User user;
    public final EventQueue events;
    public final UserRepositoryHolder host;
    /** The loaded page's latest live archive (null while it has none), for the page's archive view. */
    public final Flow<LiveArchive> archiveState;

    /** What the page asks its host to do: eventFlow carries them. */
    public abstract static class Event {
        /** A movie of the page was edited: the host opens it (nothing in the tree sends this yet). */
        public static final class MovieEdited extends Event {
            public final Movie movie;

            public MovieEdited(Movie movie) {
                this.movie = movie;
            }
        }
    }

    public MyPageViewModel(UserRepositoryHolder host) {
        this.host = host;
        // The page index starts at 0 and loading starts false.
        this.pageIndexData = new MutableValue(0);
        this.pageIndexLiveData = LiveDataUtilsKt.map(pageIndexData, new ValueMapper(11));
        this.loadingData = new MutableValue(Boolean.FALSE);
        this.loadingFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);

        // Empty page until the first load arrives
        MyPage initialPage = new MyPage(null, null, null, null, null, false, null, null, null, null, null, 0, null, null, 0, null, null, null, 0L, 0L, 0L, 0, null, null, null, null, null, null, 0L, null, null, null, null, 0, null, 0, 0, null, null, null, false, null, false, false, null, null, false, null, null, false, null, -1, 524287, null);
        this.myPageFlow = StateFlowKt.MutableStateFlow(initialPage);
        this.archiveState = MyPageFlows.latestLiveArchive(myPageFlow);

        this.eventChannel = FetchHandler.createChannel(0, 7, null);
        // Wraps eventChannel, so anything sent to the channel appears through delegatingFlow.
        this.delegatingFlow = FlowKt.asSharedFlow(eventChannel);

        ViewModelFlow pageFlow = new ViewModelFlow(myPageFlow, this, 10);
        ConfigParent vmScope = ViewModelKt.getViewModelScope(this);

        // Each UI state is derived from the page flow and held in the view model scope
        this.pageState = FlowHelpers.toStateHolder(pageFlow, vmScope, LayoutDefaults.DefaultSpec, new PageConfig(null, 0, 0));

        // Reads both the page and the loading flow, so the medal state is recomputed when either
        // one changes.
        MedalDataSource medalDataSource = new MedalDataSource(myPageFlow, loadingFlow,
                new MyPageMedalCollector(this, null));
        this.medalState = FlowHelpers.toStateHolder(medalDataSource, ViewModelKt.getViewModelScope(this), LayoutDefaults.DefaultSpec, new MyPageMedalUiState(0L, 0L, 0L, false));
        // Each holder gets its own PageSource over myPageFlow, and the holders differ only in the
        // int argument; two holders given the same number would build the same source.
        this.subscriptionState = FlowHelpers.toStateHolder(new PageSource(myPageFlow, 14), ViewModelKt.getViewModelScope(this), LayoutDefaults.DefaultSpec, new FanClubSubscriptionState(EmptyList.INSTANCE));
        // Starts as null, unlike the other holders, so readers must handle null until the flow
        // emits.
        this.nullState = FlowHelpers.toStateHolder(new PageSource(myPageFlow, 15), ViewModelKt.getViewModelScope(this), LayoutDefaults.DefaultSpec, null);
        this.eventState = FlowHelpers.toStateHolder(new PageSource(myPageFlow, 16), ViewModelKt.getViewModelScope(this), LayoutDefaults.DefaultSpec, new EventWrapper(EventContext.Companion.getMyPage_IZJiUzw()));
        this.profileState = FlowHelpers.toStateHolder(new PageSource(myPageFlow, 17), ViewModelKt.getViewModelScope(this), LayoutDefaults.DefaultSpec, new ProfileState(null));
        this.broadcastState = FlowHelpers.toStateHolder(new PageSource(myPageFlow, 18), ViewModelKt.getViewModelScope(this), LayoutDefaults.DefaultSpec, new BroadcastState(EmptyList.INSTANCE));
        this.audienceState = FlowHelpers.toStateHolder(new PageSource(myPageFlow, 19), ViewModelKt.getViewModelScope(this), LayoutDefaults.DefaultSpec, new AudienceState(EmptyList.INSTANCE));
        this.listState = FlowHelpers.toStateHolder(new PageSource(myPageFlow, 20), ViewModelKt.getViewModelScope(this), LayoutDefaults.DefaultSpec, new ListState(null));
        this.profileUiState = FlowHelpers.toStateHolder(new PageSource(myPageFlow, 21), ViewModelKt.getViewModelScope(this), LayoutDefaults.DefaultSpec,
                new MyPageProfileUiState("", null, "", "", 0L, "", "", "", "", 0, 0, 0, 0, null, false, EmptyList.INSTANCE, null));
        this.combinedState = FlowHelpers.toStateHolder(new PageSource(myPageFlow, 11), ViewModelKt.getViewModelScope(this), LayoutDefaults.DefaultSpec,
                new CombinedState(new StatusState(0L, false, 0L, 0L, false, false, 127), new ListLoader(null)));

        // eventFlow is the read side of this queue; items put in events reach eventFlow's
        // collectors.
        this.events = EntranceNavigator.createQueue(0, null, null, 7);
        this.eventFlow = FlowHelpers.toEventFlow(this.events);

        this.giftState = FlowHelpers.toStateHolder(new PageSource(myPageFlow, 12), ViewModelKt.getViewModelScope(this), LayoutDefaults.DefaultSpec, new EmptyState());
        // Every holder above shares the view model scope and LayoutDefaults.DefaultSpec, and
        // differs only in its source and initial value.
        this.awardedState = FlowHelpers.toStateHolder(new PageSource(myPageFlow, 13), ViewModelKt.getViewModelScope(this), LayoutDefaults.DefaultSpec, new AwardedEventUiState());
    }

    /**
     * Starts the reload in the same view model scope as the state holders; the call returns
     * without waiting for it.
     */
    public final void refresh() {
        CoroutineHelpers.launch(ViewModelKt.getViewModelScope(this), null, null, new WebLinkNavigation(this, null, 0), 3);
    }
}
