package unnamed;

public final class RemoteConfigLifecycleObserver implements LifecycleCallbacks {
    /**
     * Starts true so that the first onStart does no fetch.
     */
    public boolean skipFirstStart;

    public final RemoteConfigFetcher remoteConfig;

    @Override // unnamed.LifecycleCallbacks
    public final void onCreate(hs6 lifecycleOwner) {
        // getClass only forces a null check on the owner.
        lifecycleOwner.getClass();
    }

    @Override // unnamed.LifecycleCallbacks
    public final void onDestroy(hs6 lifecycleOwner) {
    }

    @Override // unnamed.LifecycleCallbacks
    public final void onPause(hs6 lifecycleOwner) {
    }

    @Override // unnamed.LifecycleCallbacks
    public final void onResume(hs6 lifecycleOwner) {
        lifecycleOwner.getClass();
    }

    @Override // unnamed.LifecycleCallbacks
    public final void onStart(hs6 lifecycleOwner) {
        lifecycleOwner.getClass();
        // Only the first start is skipped. Every later start calls fetchWithInterval and then
        // logs.
        boolean skipFirstStart = this.skipFirstStart;
        if (skipFirstStart) {
            this.skipFirstStart = false;
        } else {
            this.remoteConfig.fetchWithInterval();
            RemoteConfigLogger.log("Success Firebase Remote Config fetchAndActivate");
        }
    }

    @Override // unnamed.LifecycleCallbacks
    public final void onStop(hs6 lifecycleOwner) {
    }

    public RemoteConfigLifecycleObserver(RemoteConfigFetcher remoteConfigFetcher) {
        super();
        this.remoteConfig = remoteConfigFetcher;
        this.skipFirstStart = true;
    }
}
