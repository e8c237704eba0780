/*
 * Lifecycle callback that calls fetchAndActivate on Firebase Remote Config each time its owner
 * starts, except the first start after construction. skipFirstStart starts true and is cleared by
 * the first onStart, so fetching begins with the second. The other callbacks do nothing beyond a
 * null check of the owner in onCreate and onResume.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigLifecycleObserver implements LifecycleCallbacks {
    public boolean skipFirstStart;

    public final FirebaseRemoteConfig remoteConfig;

    @Override // unnamed.LifecycleCallbacks
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getClass();
    }

    @Override // unnamed.LifecycleCallbacks
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
    }

    @Override // unnamed.LifecycleCallbacks
    public final void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override // unnamed.LifecycleCallbacks
    public final void onResume(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getClass();
    }

    @Override // unnamed.LifecycleCallbacks
    public final void onStart(LifecycleOwner lifecycleOwner) {
        // getClass() throws NullPointerException for a null owner, before skipFirstStart is read
        // or changed.
        lifecycleOwner.getClass();
        boolean skipFirstStart = this.skipFirstStart;
        if (skipFirstStart) {
            this.skipFirstStart = false;
        } else {
            // The returned Task is neither kept nor awaited; the log call follows as soon as the
            // request is issued.
            this.remoteConfig.fetchAndActivate();
            DebugLogger.log("Success Firebase Remote Config fetchAndActivate");
        }
    }

    @Override // unnamed.LifecycleCallbacks
    public final void onStop(LifecycleOwner lifecycleOwner) {
    }

    public RemoteConfigLifecycleObserver(FirebaseRemoteConfig remoteConfigFetcher) {
        super();
        this.remoteConfig = remoteConfigFetcher;
        this.skipFirstStart = true;
    }
}
