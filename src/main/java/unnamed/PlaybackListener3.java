/*
 * Reacts to playback events. Each start increments a shared Compose integer state, and completion
 * runs the function held by the lazy value, which is read only at that point. Play and error
 * events are ignored.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

public final class PlaybackListener3 implements PlaybackListener {
    public final MutableIntState counter;
    public final LazyValue callbackLazy;

    public PlaybackListener3(MutableIntState counter, LazyValue callbackLazy) {
        this.counter = counter;
        this.callbackLazy = callbackLazy;
    }

    @Override
    public final void onStart() {
        this.counter.setIntValue(this.counter.getIntValue() + 1);
    }

    @Override
    public final void onPlay() {
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onComplete() {
        ((kotlin.jvm.functions.Function0) this.callbackLazy.getValue()).invoke();
    }
}
