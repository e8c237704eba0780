/*
 * Holds observable Compose state: a current value and an error value, both starting null, plus
 * derived states computed by DerivedStateFactory variants over this holder, created in the order
 * 2, 0, 1, 3. getValue reads the current value as an AnimationComposition.
 */
package unnamed;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ObservableStateHolder2 implements CoroutineTask {
    public final Scope scope;
    public final MutableState currentState;
    public final MutableState errorState;
    public final DerivedState derivedState;
    public final DerivedState secondaryDerivedState;

    public ObservableStateHolder2() {
        this.scope = LandmarkGeometry.create();
        this.currentState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.errorState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        SnapshotStateKt.derivedStateOf(new DerivedStateFactory(this, 2));
        this.derivedState = SnapshotStateKt.derivedStateOf(new DerivedStateFactory(this, 0));
        SnapshotStateKt.derivedStateOf(new DerivedStateFactory(this, 1));
        this.secondaryDerivedState = SnapshotStateKt.derivedStateOf(new DerivedStateFactory(this, 3));
    }

    @Override
    public final Object getValue() {
        // Returns null until a value has been stored in currentState.
        return (AnimationComposition)((MutableStateImpl)this.currentState).getValue();
    }
}
