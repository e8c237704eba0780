package unnamed;

/**
 * Holds one int, wrapped as an IntState inside a MutableState.
 */
public final class SnapshotIntHolder implements IntValueHolder {

    public final MutableState state;

    public SnapshotIntHolder(int initialValue) {
        state = androidx.compose.runtime.d.j(new IntState(initialValue));
    }
}
