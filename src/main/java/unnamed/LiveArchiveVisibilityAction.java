/*
 * One Function1 class whose mode selects one of three callbacks on the same StateHolderController.
 * Mode 0 takes a LiveArchiveVisibility, sets the state flag to true and launches
 * VisibilityUpdateBlock in the view-model scope. It registers a mode-2 instance to run when that
 * job completes. Mode 1 stores the selected id and invalidates the paging source. Every other mode
 * clears the flag again.
 */
package unnamed;

import androidx.paging.PagingSource;
import androidx.lifecycle.ViewModelKt;

import tv.quasalia.service.data.livearchive.model.LiveArchiveVisibility;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LiveArchiveVisibilityAction implements Function1 {
    public final int mode;
    public final StateHolderController owner;
    
    public LiveArchiveVisibilityAction(final StateHolderController owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object argument) {
        final int mode = this.mode;
        final Unit instance = Unit.INSTANCE;
        final StateHolderController owner = this.owner;
        switch (mode)  {
            case 0: {
                final LiveArchiveVisibility liveArchiveVisibility = (LiveArchiveVisibility)argument;
                liveArchiveVisibility.getClass();
                owner.getClass();
                MutableStateFlow stateFlow = owner.uiState;
                Object value;
                while (true) {
                    value = stateFlow.getValue();
                    // The compareAndSet loop retries whenever another writer changed the state
                    // between the read and the write, so no concurrent update is lost.
                    if (stateFlow.compareAndSet(value, ArchiveUiState.copy((ArchiveUiState)value, null, null, true, false, 47))) break;
                }
                ViewUtils2.launch(ViewModelKt.getViewModelScope(owner), null, null, new VisibilityUpdateBlock(owner, liveArchiveVisibility, null), 3).onCompletion(new LiveArchiveVisibilityAction(owner, 2));
                return instance;
            }
            case 1: {
                // Invalidating makes the pager load again from a new source, so the new id takes
                // effect; before a paging source exists, only the id is stored.
                owner.selectedId = (Long)argument;
                final PagingSource pagingSource = owner.pagingSource;
                if (pagingSource != null) {
                    pagingSource.invalidate();
                }
                return instance;
            }
            default: {
                // Runs when the launched job ends, whether it finished normally or not; the
                // Throwable is not inspected.
                final Throwable error = (Throwable)argument;
                MutableStateFlow stateFlow = owner.uiState;
                Object value2;
                Object updated;
                do {
                    value2 = stateFlow.getValue();
                    updated = ArchiveUiState.copy((ArchiveUiState)value2, null, null, false, false, 47);
                } while (!stateFlow.compareAndSet(value2, updated));
                return instance;
            }
        }
    }
}
