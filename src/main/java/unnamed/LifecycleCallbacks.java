package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

/** The library's {@link DefaultLifecycleObserver} under the name that the files use (see README, "Library names"). */
public interface LifecycleCallbacks extends DefaultLifecycleObserver {
}
