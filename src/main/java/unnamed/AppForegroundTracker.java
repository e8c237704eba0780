/*
 * Singleton that counts resumed activities and exposes its lifecycle registry. The first resume of
 * the process dispatches ON_RESUME to the registry, and a later move from zero to one resumed
 * activity cancels a pending delayed pause on the handler.
 */
package unnamed;

import android.os.Handler;
import androidx.lifecycle.Lifecycle;

public final class AppForegroundTracker implements hs6 {
    public static final AppForegroundTracker INSTANCE = new AppForegroundTracker();
    /**
     * Must be set before a second zero-to-one resume, because activityResumed uses it without a
     * null check.
     */
    public Handler handler;
    public boolean isPaused = true;
    public int resumedCount;
    public int startedCount;
    public final js6 registry = new js6(this, true);
    public boolean firstResume = true;
    public final MultiTaskRunnable delayedPauseTask = new MultiTaskRunnable(this, 8);
    public final ObjectWrapper delayedStopTask = new ObjectWrapper(this, 13);

    public final void activityResumed() {
        int i = this.resumedCount + 1;
        this.resumedCount = i;
        // Only the step from zero to one resumed activity acts. For example, a second concurrent
        // resume only raises the count to 2.
        if (i == 1) {
            if (this.firstResume) {
                this.registry.g(tr6.ON_RESUME);
                this.firstResume = false;
            } else {
                // a pending pause is cancelled when an activity resumes again
                Handler handler = this.handler;
                handler.removeCallbacks(this.delayedPauseTask);
            }
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.registry;
    }
}
