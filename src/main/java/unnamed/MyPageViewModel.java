package unnamed;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.SharingStarted;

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
    public final MutableLiveData<Integer> pageIndexData;
    // INTERIM (ValueMapper kind 11's body is in no file of the tree; restore when it is): public final LiveData pageIndexLiveData;
    public final MutableLiveData<Boolean> loadingData;
    public final MutableStateFlow<Boolean> loadingFlow;
    public final MutableStateFlow<MyPage> myPageFlow;
    public final SharedFlow delegatingFlow;
    public final CommentChannel eventChannel;
    /** The coin section's counts (kind 10's state; the coin section's purchase updates them in place). */
    public final MutableStateFlow<CoinSummary> pageState;
    public final BoolStateHolder medalState;
    public final BoolStateHolder subscriptionState;
    // INTERIM (its PageSource kind's body is in no file of the tree; restore when it is): public final BoolStateHolder nullState;
    public final BoolStateHolder participatedEventState;
    // INTERIM (its PageSource kind's body is in no file of the tree; restore when it is): public final BoolStateHolder profileState;
    // INTERIM (its PageSource kind's body is in no file of the tree; restore when it is): public final BoolStateHolder broadcastState;
    public final BoolStateHolder audienceState;
    /** The followers section's state (ViewUserFollowersBinding2): the page's fan count and followers. */
    public final BoolStateHolder followersHolder;
    // INTERIM (its PageSource kind's body is in no file of the tree; restore when it is): public final BoolStateHolder listState;
    public final BoolStateHolder profileUiState;
    // INTERIM (its PageSource kind's body is in no file of the tree; restore when it is): public final BoolStateHolder combinedState;
    public final Flow eventFlow;
    // INTERIM (its PageSource kind's body is in no file of the tree; restore when it is): public final BoolStateHolder giftState;
    public final BoolStateHolder awardedState;
    /**
     * Not set here, so it stays null until assigned elsewhere.
     */
    public User user;
    public final Channel events;
    public final UserRepositoryHolder host;
    /** The loaded page's latest live archive (null while it has none), for the page's archive view. */
    public final Flow<LiveArchive> archiveState;
    /** The sections MyPageBinding shows or removes (MyPageFlows derives them from the page). */
    public final BoolStateHolder promoterState;
    public final BoolStateHolder composeState;
    public final BoolStateHolder eventState;
    public final BoolStateHolder liveArchiveState;
    public final BoolStateHolder contentState;
    /** The account sections (MyPageAccountFlows derives them from the page): the coin counts as the coin section binds them, the paid tickets, the medals. */
    public final BoolStateHolder coinState;
    public final BoolStateHolder paidTicketState;
    public final MutableStateFlow<Boolean> regionalBlock = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final BoolStateHolder expireState;
    /** The grid sections' states (MyPageFollowFragment, MyPageFavMovieFragment): the page's follows and favourite movies. */
    public final kotlinx.coroutines.flow.StateFlow<java.util.List<User>> followState;
    public final kotlinx.coroutines.flow.StateFlow<java.util.List<Movie>> favoriteState;
    /**
     * The posted movies section (MyPagePostMovieFragment): its movies (loadPostMovies keeps them at the
     * page's), the tapped one, and whether a tapped movie opens as a live shortcut (GUESS: nothing in
     * the tree sets direct live, so movies open as event items).
     */
    public final MutableStateFlow<java.util.List<Movie>> postMovieState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final MutableStateFlow<Long> selectedPostMovieId = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<Boolean> directLiveFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** The page's event state for the profile section (its updateEventPage keeps it). */
    public final MutableStateFlow<EventPageState> eventPageFlow = StateFlowKt.MutableStateFlow(new EventPageState(false));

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

    /** The form NewInstanceFactory makes (UserPageFragment and the my page's children). */
    public MyPageViewModel() {
        this(new UserRepositoryHolder());
    }

    public MyPageViewModel(UserRepositoryHolder host) {
        this.host = host;
        // The page index starts at 0 and loading starts false.
        this.pageIndexData = new MutableLiveData<>(0);
        // INTERIM (ValueMapper kind 11's body is in no file of the tree; restore when it is): this.pageIndexLiveData = LiveDataUtilsKt.map(pageIndexData, new ValueMapper(11));
        this.loadingData = new MutableLiveData<>(Boolean.FALSE);
        this.loadingFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);

        // Empty page until the first load arrives
        MyPage initialPage = new MyPage();
        this.myPageFlow = StateFlowKt.MutableStateFlow(initialPage);
        this.archiveState = MyPageFlows.latestLiveArchive(myPageFlow);

        this.eventChannel = FlowFactory.createChannel(0, 7, null);
        // Wraps eventChannel, so anything sent to the channel appears through delegatingFlow.
        this.delegatingFlow = FlowKt.asSharedFlow(eventChannel);

        // INTERIM (its PageSource kind's body is in no file of the tree; restore when it is): ViewModelFlow pageFlow = new ViewModelFlow(myPageFlow, this, 10);
        CoroutineScope vmScope = ViewModelKt.getViewModelScope(this);

        // Each UI state is derived from the page flow and held in the view model scope
        this.pageState = StateFlowKt.MutableStateFlow(new CoinSummary(null, 0, 0));

        // Reads both the page and the loading flow, so the medal state is recomputed when either
        // one changes.
        Flow medalDataSource = FlowKt.combine(myPageFlow, loadingFlow,
                new MyPageMedalCollector(this, null));
        this.medalState = new BoolStateHolder(FlowKt.stateIn(medalDataSource, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), new MyPageMedalUiState(0L, 0L, 0L, false)));
        // Each holder gets its own PageSource over myPageFlow, and the holders differ only in the
        // int argument; two holders given the same number would build the same source.
        this.subscriptionState = new BoolStateHolder(FlowKt.stateIn(new PageSource(myPageFlow, 14), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), new MyPageSubscribeFanClubUiState(EmptyList.INSTANCE)));
        // Starts as null, unlike the other holders, so readers must handle null until the flow
        // emits.
        // INTERIM (its PageSource kind's body is in no file of the tree; restore when it is): this.nullState = new BoolStateHolder(FlowKt.stateIn(new PageSource(myPageFlow, 15), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), null));
        this.participatedEventState = new BoolStateHolder(FlowKt.stateIn(new PageSource(myPageFlow, 16), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), new ProfileEventState(EventContext.Companion.myPage())));
        // INTERIM (its PageSource kind's body is in no file of the tree; restore when it is): this.profileState = new BoolStateHolder(FlowKt.stateIn(new PageSource(myPageFlow, 17), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), new ProfileState(null)));
        // INTERIM (its PageSource kind's body is in no file of the tree; restore when it is): this.broadcastState = new BoolStateHolder(FlowKt.stateIn(new PageSource(myPageFlow, 18), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), new BroadcastState(EmptyList.INSTANCE)));
        this.audienceState = new BoolStateHolder(FlowKt.stateIn(new PageSource(myPageFlow, 19), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), new AudienceState(EmptyList.INSTANCE)));
        this.followersHolder = new BoolStateHolder(FlowKt.stateIn(MyPageFlows.followers(myPageFlow), vmScope, SharingStarted.Companion.getEagerly(), new UserPageFollowersState(0, EmptyList.INSTANCE)));
        // INTERIM (its PageSource kind's body is in no file of the tree; restore when it is): this.listState = new BoolStateHolder(FlowKt.stateIn(new PageSource(myPageFlow, 20), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), new ListState(null)));
        this.profileUiState = new BoolStateHolder(FlowKt.stateIn(new PageSource(myPageFlow, 21), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(),
                new MyPageProfileUiState("", null, "", "", 0L, "", "", "", "", 0, 0, 0, 0, null, false, EmptyList.INSTANCE, null)));
        // INTERIM (its PageSource kind's body is in no file of the tree; restore when it is): this.combinedState = FlowHelpers.toStateHolder(new PageSource(myPageFlow, 11), ViewModelKt.getViewModelScope(this), LayoutDefaults.DefaultSpec,
                // new CombinedState(new StatusState(0L, false, 0L, 0L, false, false, 127), new ListLoader(null)));

        // eventFlow is the read side of this queue; items put in events reach eventFlow's
        // collectors.
        this.events = ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        this.eventFlow = FlowKt.receiveAsFlow(this.events);

        // INTERIM (its PageSource kind's body is in no file of the tree; restore when it is): this.giftState = new BoolStateHolder(FlowKt.stateIn(new PageSource(myPageFlow, 12), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), new EmptyState()));
        // Every holder above shares the view model scope and LayoutDefaults.DefaultSpec, and
        // differs only in its source and initial value.
        this.awardedState = new BoolStateHolder(FlowKt.stateIn(new PageSource(myPageFlow, 13), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), new AwardedEventUiState()));

        this.promoterState = new BoolStateHolder(FlowKt.stateIn(MyPageFlows.promoter(myPageFlow), vmScope, SharingStarted.Companion.getEagerly(), new PromoterUiState(false)));
        this.composeState = new BoolStateHolder(FlowKt.stateIn(MyPageFlows.composeSection(myPageFlow), vmScope, SharingStarted.Companion.getEagerly(), new ComposeSectionUiState(false)));
        this.eventState = new BoolStateHolder(FlowKt.stateIn(MyPageFlows.event(myPageFlow), vmScope, SharingStarted.Companion.getEagerly(), new EventUiState(true)));
        this.liveArchiveState = new BoolStateHolder(FlowKt.stateIn(MyPageFlows.liveArchive(myPageFlow), vmScope, SharingStarted.Companion.getEagerly(), new LiveArchiveUiState(false)));
        this.contentState = new BoolStateHolder(FlowKt.stateIn(MyPageFlows.content(myPageFlow), vmScope, SharingStarted.Companion.getEagerly(), new ContentUiState(false)));
        this.followState = new BoolStateHolder(FlowKt.stateIn(MyPageGridFlows.follows(myPageFlow), vmScope, SharingStarted.Companion.getEagerly(), EmptyList.INSTANCE));
        this.favoriteState = new BoolStateHolder(FlowKt.stateIn(MyPageGridFlows.favorites(myPageFlow), vmScope, SharingStarted.Companion.getEagerly(), EmptyList.INSTANCE));
        this.coinState = new BoolStateHolder(pageState);
        MyPageAccountFlows.keepCoins(this);
        this.paidTicketState = new BoolStateHolder(FlowKt.stateIn(MyPageAccountFlows.paidTickets(myPageFlow), vmScope, SharingStarted.Companion.getEagerly(), EmptyList.INSTANCE));
        this.expireState = new BoolStateHolder(FlowKt.stateIn(MyPageAccountFlows.medals(myPageFlow, regionalBlock), vmScope, SharingStarted.Companion.getEagerly(), MyPageAccountFlows.medalState(new MyPage(), false)));
    }

    /**
     * Starts the reload in the same view model scope as the state holders; the call returns
     * without waiting for it.
     */
    public final void refresh() {
        // WebLinkNavigation(this, null, 0)'s kind 0 = the tree's WebLinkNavigation.fetchAndEmit, which loadMyPage runs with the loading flags set.
        CoroutineHelpers.launch(ViewModelKt.getViewModelScope(this), null, null, (Function2) (scope, continuation) -> host.loadMyPage(this, (kotlin.coroutines.Continuation) continuation), 3);
    }
}
