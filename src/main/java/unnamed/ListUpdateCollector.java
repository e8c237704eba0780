/*
 * Flow collector with two behaviours chosen by mode. Mode 0 appends each emitted string to the
 * owner's items state flow. Any other mode treats the value as a number and refreshes the owner
 * when it equals currentId. Either way emit returns the unit result at once.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ListUpdateCollector implements FlowCollector {
    public final int mode;
    public final GroupchatSendViewModel owner;

    public ListUpdateCollector(GroupchatSendViewModel viewModel, int mode) {
        this.mode = mode;
        this.owner = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit result = VoidResult.INSTANCE;
        switch (this.mode) {
            case 0:
                String str = (String) value;
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.owner.items;
                Object prev;
                // The compare-and-set is retried until no other writer changed the list in
                // between, so concurrent appends are not lost.
                do {
                    prev = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(prev, CollectionUtils.plusElement((List) prev, str)));
                return result;
            default:
                Number number = (Number) value;
                // This is a long comparison, so an emitted 5 refreshes only when currentId is 5;
                // any other id is ignored.
                if (number.longValue() == this.owner.currentId) {
                    this.owner.refresh();
                }
                return result;
        }
    }
}
