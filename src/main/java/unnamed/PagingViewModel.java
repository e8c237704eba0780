/*
 * Builds a paged list whose pages are merged with a map of per-item state, plus a one-way event
 * stream. TaggedInvoker supplies the paging source. The pager loads 30 items per page, prefetches
 * 30 ahead, uses no placeholders and loads 30 at first. Its flow is cached in the view model scope
 * so collectors share one load. CombinedFlow joins the pages with the state map, which starts
 * empty. events is writable here, while eventFlow exposes it read-only.
 */
package unnamed;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.ViewModel;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.collections.MapsKt;

public final class PagingViewModel
extends ViewModel {
    public final long sourceId;
    public final LiveEventSource repository;
    public final ItemFetcher scope;
    public final MutableStateFlow state;
    public final CombinedFlow pagingData;
    public final CommentChannel events;
    public final SharedFlow eventFlow;
    public boolean loaded;

    public PagingViewModel(long sourceId, LiveEventSource repository, ItemFetcher scope) {
        this.sourceId = sourceId;
        this.repository = repository;
        this.scope = scope;
        this.state = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        PagingConfig settings = new PagingConfig(30, 30, false, 30);
        TaggedInvoker taggedInvoker = new TaggedInvoker(this, 3);
        kotlinx.coroutines.flow.Flow pagedFlow = CachedPagingDataKt.cachedIn(new Pager(settings, null, taggedInvoker).getFlow(), ViewModelKt.getViewModelScope(this));
        LiveUserRankingResponse transform = new LiveUserRankingResponse(3, null, 2);
        this.pagingData = new CombinedFlow(pagedFlow, this.state, transform);
        this.events = SharedFlows.create(0, 7, null);
        this.eventFlow = FlowKt.asSharedFlow(this.events);
    }
}
