/*
 * Holds a paged stream of AwardedEventPagingSource results that outlives configuration changes by
 * caching it in the ViewModel's own scope.
 */
package unnamed;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.Flow;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import androidx.lifecycle.ViewModel;

public final class FlowStateHolder extends ViewModel {
    public final GridItem scope;
    public final Flow flow;
    public final long timeoutMillis;

    public FlowStateHolder(long timeoutMs, GridItem scope) {
        this.timeoutMillis = timeoutMs;
        this.scope = scope;
        // Pages of 30 items, prefetch 15 ahead, no placeholders, first load of 30; the factory
        // builds a fresh source each time paging refreshes.
        Pager source = new Pager(new PagingConfig(30, 15, false, 30), null, () -> new AwardedEventPagingSource(timeoutMillis, this.scope));
        this.flow = CachedPagingDataKt.cachedIn(source.getFlow(), ViewModelKt.getViewModelScope(this));
    }
}
