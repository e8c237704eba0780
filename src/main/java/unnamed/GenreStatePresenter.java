/*
 * Rebuilds the home-event UI state from the stored EventResponse and pushes it into a state flow.
 * publishState sorts the genres for the ongoing section under the current filter and keeps the
 * selected kind if a sorted genre still has it, otherwise it falls back to the first one. It then
 * gathers the recruit events, a count of distinct events across all genres, one tab per sorted
 * genre and the selected genre's events. response and filter must be set before calling it; with
 * no response nothing is published.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tv.quasalia.service.data.EventGenre;
import tv.quasalia.service.data.EventRecruit;
import tv.quasalia.service.data.EventResponse;
import tv.quasalia.service.data.HomeEventGenre;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class GenreStatePresenter extends BaseViewModel {
    /**
     * Rewritten by publishState to a kind found in the sorted list, or to an empty string when
     * that list is empty.
     */
    public String kind;
    public EventResponse response;
    public EventMode filter = EventMode.DEFAULT;
    /**
     * Holds null until the first publishState that has a response, then the latest
     * HomeEventUiState; stateHolder wraps this same flow.
     */
    public final MutableStateFlow stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final BoolStateHolder stateHolder = new BoolStateHolder(stateFlow);

    public final void publishState() {
        EventResponse eventResponse = this.response;
        if (eventResponse == null) {
            return;
        }
        List sections = SectionTabs.defaultTabs;
        // The sorted list drives selection and tab order, while the distinct-event count below
        // reads the genres straight from the response.
        List<HomeEventGenre> sortedGenres = SectionTabs.sortForSection(eventResponse.getGenres(), EventSection.ONGOING, this.filter, new SortKeySelector(15));
        Object found = null;
        Iterator<HomeEventGenre> it = sortedGenres.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object candidate = it.next();
            if (Intrinsics.areEqual(((HomeEventGenre) candidate).getKind(), this.kind)) {
                found = candidate;
                break;
            }
        }
        HomeEventGenre matchedGenre = (HomeEventGenre) found;
        String kind = matchedGenre != null ? matchedGenre.getKind() : null;
        // Example: if kind is x and the sorted kinds are a then b, no match is found and kind
        // becomes a.
        if (kind == null) {
            HomeEventGenre firstGenre = (HomeEventGenre) CollectionUtils.firstOrNull(sortedGenres);
            kind = firstGenre != null ? firstGenre.getKind() : "";
        }
        this.kind = kind;
        List<EventRecruit> recruitEvents = eventResponse.getRecruitEvents();
        Iterable<HomeEventGenre> genres = eventResponse.getGenres();
        ArrayList allEvents = new ArrayList();
        Iterator<HomeEventGenre> genreIterator = genres.iterator();
        while (genreIterator.hasNext()) {
            kotlin.collections.CollectionsKt.addAll(allEvents, genreIterator.next().getEvents());
        }
        // Turning the list into a set drops events listed under more than one genre, judged by
        // their equals; genres holding [e1, e2] and [e2] give 2.
        int size = CollectionUtils.toList(CollectionUtils.toMutableSet(allEvents)).size();
        // Presized to the sorted list's size when it is a collection, else to 10.
        ArrayList genreTabs = new ArrayList(CollectionSizesKt.collectionSizeOrDefault(sortedGenres, 10));
        for (HomeEventGenre genre : sortedGenres) {
            genreTabs.add(new EventGenre(genre.getKind(), genre.getName()));
        }
        Object selected = null;
        // Repeats the lookup with the updated kind, so it finds the genre picked above whenever
        // the sorted list is not empty.
        Iterator<HomeEventGenre> selectedIterator = sortedGenres.iterator();
        while (true) {
            if (!selectedIterator.hasNext()) {
                break;
            }
            Object candidate = selectedIterator.next();
            if (Intrinsics.areEqual(((HomeEventGenre) candidate).getKind(), this.kind)) {
                selected = candidate;
                break;
            }
        }
        HomeEventGenre selectedGenre = (HomeEventGenre) selected;
        List events = selectedGenre != null ? selectedGenre.getEvents() : null;
        // No matching genre yields an empty event list instead of null.
        if (events == null) {
            events = EmptyList.INSTANCE;
        }
        HomeEventUiState homeEventUIState = new HomeEventUiState(kind, recruitEvents, size, genreTabs, events);
        MutableStateFlow mutableStateFlow = this.stateFlow;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(homeEventUIState);
    }
}
