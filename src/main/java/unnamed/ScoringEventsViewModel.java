/*
 * View-model state for a paged list of scoring events. It shows the events through
 * ParticipatedEventsController and exposes refresh, load-more, empty, error and toast flags as
 * LiveData. Each load requests one page of up to 100 events and hands the response to
 * EventsCallback along with the refresh and loading choices.
 */
package unnamed;

import android.app.Application;

import java.util.ArrayList;
import java.util.Objects;

import tv.quasalia.controller.ParticipatedEventsController;
import kotlin.jvm.functions.Function0;

public final class ScoringEventsViewModel extends ApplicationViewModel {
    public final ArrayList events;
    public final ParticipatedEventsController controller;
    public final MutableLiveValue refreshing;
    public final MutableLiveValue loadingMore;
    public final MutableLiveValue emptyState;
    public final MutableLiveValue errorMessage;
    public final MutableLiveValue toastMessage;
    public boolean hasMore;
    public boolean isRefreshing;
    public LoadMoreState loadState;
    /**
     * Pages start at 1, and a refresh resets this to 1. The code here does not advance it.
     */
    public int currentPage;
    /** The tapped event's id (ParticipatedEventsController posts it; the screen opens the event). */
    public final MutableLiveValue selectedEventId = new MutableLiveValue();

    public ScoringEventsViewModel(Application application) {
        super(application);
        this.events = new ArrayList();
        this.loadState = LoadMoreState.HAS_NEXT;
        this.currentPage = 1;
        ParticipatedEventsController participatedEventsController = new ParticipatedEventsController();
        EventClickHandler sectionController = new EventClickHandler(this); // SectionController kind 18
        // Clicks on items go to a handler that holds this view model.
        participatedEventsController.setOnItemClickListener(sectionController);
        this.controller = participatedEventsController;
        MutableLiveValue refreshingValue = new MutableLiveValue();
        Boolean initial = Boolean.FALSE;
        refreshingValue.setValue(initial);
        this.refreshing = refreshingValue;
        this.loadingMore = AttributeTypes.liveDataOf(initial);
        this.emptyState = AttributeTypes.liveDataOf(initial);
        this.errorMessage = new MutableLiveValue();
        this.toastMessage = new MutableLiveValue();
    }

    /** loadScoringEvents$default under the name ParticipatedEventsActivity calls it. */
    public static void load(ScoringEventsViewModel scoringEventsViewModel, Function0 function0, int i) {
        loadScoringEvents$default(scoringEventsViewModel, function0, i);
    }

    public static void loadScoringEvents$default(ScoringEventsViewModel scoringEventsViewModel, Function0 function0, int i) {
        // bit 1 suppresses the loading state, bit 2 suppresses the reset to the first page
        boolean markLoading = (i & 1) == 0;
        boolean refresh = (i & 2) == 0;
        // Examples: i=0 resets to page 1, clears the list and marks the state as loading. i=2
        // keeps the current page and list but marks loading. i=3 changes neither before the
        // request.
        if (refresh) {
            scoringEventsViewModel.refreshing.postValue(true);
            scoringEventsViewModel.currentPage = 1;
            scoringEventsViewModel.events.clear();
        }
        if (markLoading) {
            scoringEventsViewModel.loadState = LoadMoreState.LOADING;
        }
        // Throws NullPointerException if application is null. The page number sent is the value of
        // currentPage at the time of the call.
        new ApiClient(Objects.requireNonNull(scoringEventsViewModel.application)).execute(ApiClient.newApiUrlBuilder("/v5/user/live/events/scoring").addQueryParameter("page", String.valueOf(scoringEventsViewModel.currentPage)).addQueryParameter("limit", String.valueOf(100)).build(), new EventsCallback(refresh, scoringEventsViewModel, function0, markLoading));
    }
}
