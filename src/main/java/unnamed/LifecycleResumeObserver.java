/*
 * A lifecycle callback that passes pause and resume on to the entries of its observer list. Each
 * entry's active flag changes only on a real transition: resume skips entries already active and
 * pause skips entries already inactive. resumed records which of the two callbacks ran last.
 */
package unnamed;

import java.util.ArrayList;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleResumeObserver implements LifecycleCallbacks {
    public boolean resumed = false;

    public final ObserverList observers = new ObserverList(3, false);

    @Override
    public final void onPause(LifecycleOwner owner) {
        resumed = false;
        ObserverList observers = this.observers;

        // The entries are first collected into a local list, and the loop runs over that list.
        ArrayList<ObserverEntry> cb = new ArrayList<ObserverEntry>();
        observers.collectInto(cb);

        for (ObserverEntry observer : cb) {
            // An entry gets onPause only if it was active and resume is allowed for it; every
            // active entry is marked inactive either way.
            boolean wasActive = observer.resumeAllowed && observer.active;
            if (!observer.active) {
                continue;
            }
            observer.active = false;
            if (wasActive) {
                observer.observer.onPause();
            }
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        resumed = true;
        ObserverList observers = this.observers;

        ArrayList<ObserverEntry> cb = new ArrayList<ObserverEntry>();
        observers.collectInto(cb);

        for (ObserverEntry observer : cb) {
            if (observer.active) {
                continue;
            }
            observer.active = true;
            // Entries without resumeAllowed are marked active but not notified, and for the same
            // reason their later onPause is skipped too.
            if (observer.resumeAllowed) {
                observer.observer.onResume();
            }
        }
    }

}
