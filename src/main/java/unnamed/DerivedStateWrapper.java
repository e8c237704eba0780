/*
 * Wraps a PlaybackControl and forwards isFinished, run and interpolate to it unchanged. canSeek
 * and canReverse are answered from two derived snapshot states built from the given source.
 * Because derivedStateOf caches its result, the flags are recomputed only when the snapshot state
 * they read changes.
 */
package unnamed;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

public final class DerivedStateWrapper implements PlaybackControl {
    public final PlaybackControl delegate;
    public final State enabledState;
    public final State visibleState;

    public DerivedStateWrapper(PlaybackControl delegate, PlaybackStateSource source) {
        this.delegate = delegate;
        // Lambda variant 0 backs canSeek and variant 1 backs canReverse. Both states are built
        // once here and read on every call.
        enabledState = SnapshotStateKt.derivedStateOf(new PlaybackFlagLambda(source, 0));
        visibleState = SnapshotStateKt.derivedStateOf(new PlaybackFlagLambda(source, 1));
    }

    @Override
    public final boolean isFinished() {
        return delegate.isFinished();
    }

    @Override
    public final boolean canReverse() {
        return (Boolean) visibleState.getValue();
    }

    @Override
    public final Object run(TouchInputMode inputMode, Function2 block, Continuation2 continuation) {
        return delegate.run(inputMode, block, continuation);
    }

    @Override
    public final boolean canSeek() {
        return (Boolean) enabledState.getValue();
    }

    @Override
    public final float interpolate(float f) {
        return delegate.interpolate(f);
    }
}
