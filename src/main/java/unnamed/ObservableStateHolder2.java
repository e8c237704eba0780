package unnamed;

public final class ObservableStateHolder2 implements CoroutineTask {
    public final Scope scope;
    public final MutableState currentState;
    public final MutableState errorState;
    public final DerivedState derivedState;
    public final DerivedState secondaryDerivedState;

    /**
     * Both mutable states start null, so getValue returns null until currentState is set.
     */
    public ObservableStateHolder2() {
        this.scope = LandmarkGeometry.create();
        this.currentState = androidx.compose.runtime.d.j(null);
        this.errorState = androidx.compose.runtime.d.j(null);
        androidx.compose.runtime.d.d(new DerivedStateFactory(this, 2));
        this.derivedState = androidx.compose.runtime.d.d(new DerivedStateFactory(this, 0));
        androidx.compose.runtime.d.d(new DerivedStateFactory(this, 1));
        this.secondaryDerivedState = androidx.compose.runtime.d.d(new DerivedStateFactory(this, 3));
    }

    @Override
    public final Object getValue() {
        return (AnimationComposition)((MutableStateImpl)this.currentState).getValue();
    }
}
