package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;

/** Compose's SnapshotMutationPolicy under the name the files use (a mutable state's equivalence policy). */
public interface SnapshotPolicy<T> extends SnapshotMutationPolicy<T> {
}
