package unnamed;

public final class PlaybackListener3 implements PlaybackListener {
    public final SizeInt counter;
    public final LazyValue callbackLazy;

    public PlaybackListener3(SizeInt counter, LazyValue callbackLazy) {
        this.counter = counter;
        this.callbackLazy = callbackLazy;
    }

    @Override
    public final void onStart() {
        // Each start raises the counter by one.
        this.counter.setIntValue(this.counter.getIntValue() + 1);
    }

    @Override
    public final void onPlay() {
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    /**
     * The callback is taken from the lazy value only when playback completes, then invoked.
     */
    @Override
    public final void onComplete() {
        ((Invokable) this.callbackLazy.getValue()).invoke();
    }
}
