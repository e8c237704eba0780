/*
 * Stores an int as an IntState in Compose mutable state; with structural equality, writing an
 * equal IntState counts as no change.
 */
package unnamed;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class SnapshotIntHolder implements IntValueHolder {

    public final MutableState state;

    public SnapshotIntHolder(int initialValue) {
        state = SnapshotStateKt.mutableStateOf(new IntState(initialValue), SnapshotStateKt.structuralEqualityPolicy());
    }
}
