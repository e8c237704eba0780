/*
 * Compose scroll-style state built from snapshot int states for value, size, offset and a maximum,
 * plus a float accumulator. Scroll work goes through a DeltaControl built with a lambda over this
 * instance, and two derived states expose boolean checks computed from this object. SAVER pairs
 * save and restore lambdas for persisting the state.
 */
package unnamed;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class ScrollState3 implements PlaybackControl {

    public static final FileRecord SAVER = new FileRecord(new StateSaveLambda(21), new StateRestoreLambda(16), 6);

    public final ChunkedLongTarget valueState;

    public final ChunkedLongTarget sizeState;

    public final ChunkedLongTarget offsetState;

    public float accumulator;

    public final Producer producer = new Producer();

    public final ChunkedLongTarget maxValueState;

    public final DeltaControl control;

    public final DerivedValue firstCheck;

    public final DerivedValue secondCheck;

    public ScrollState3(int initial) {
        this.valueState = SnapshotIntStateKt.mutableIntStateOf(initial);
        this.sizeState = SnapshotIntStateKt.mutableIntStateOf(0);
        this.offsetState = SnapshotIntStateKt.mutableIntStateOf(0);
        // Starts at Integer.MAX_VALUE, unlike size and offset, which start at 0.
        this.maxValueState = SnapshotIntStateKt.mutableIntStateOf(Integer.MAX_VALUE);
        // Built in the constructor with this, and dispatchDelta, perform and isInProgress all
        // delegate to it.
        DeltaControl deltaControl = new DeltaControl(new SwitchLambda4(this, 26));
        this.control = deltaControl;
        // Derived states recompute only when the snapshot state they read changes, so repeated
        // checks are cheap.
        this.firstCheck = SnapshotStateKt.derivedStateOf(new CountCheck(this, 0));
        this.secondCheck = SnapshotStateKt.derivedStateOf(new CountCheck(this, 1));
    }

    @Override
    public final float dispatchDelta(float delta) {
        return this.control.dispatchDelta(delta);
    }

    @Override
    public final boolean passesSecondCheck() {
        return ((Boolean) this.secondCheck.getValue()).booleanValue();
    }

    @Override
    public final boolean passesFirstCheck() {
        return ((Boolean) this.firstCheck.getValue()).booleanValue();
    }

    @Override
    public final Object perform(TouchInputMode mode, Function2 block, Continuation2 continuation) {
        Object result = this.control.perform(mode, block, continuation);
        // Passes the suspension marker through unchanged; any other result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean isInProgress() {
        return this.control.isInProgress();
    }
}
