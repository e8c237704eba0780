/*
 * Converts rollout assignments into RolloutEntry values and hands them to the rollout store of a
 * RepositoryHolder. When the store reports a change, a snapshot of its entries is scheduled as a
 * SwitchRunnable2 task on a serial executor.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class RolloutStateUpdater {
    public final RepositoryHolder repository;

    public RolloutStateUpdater(RepositoryHolder repository) {
        this.repository = repository;
    }

    public final void updateRolloutState(cd0 state) {
        RepositoryHolder repositoryHolder = this.repository;
        Iterable assignments = state.a;
        ArrayList arrayList = new ArrayList<>(CollectionSizesKt.v0(assignments, 10));
        for (RolloutAssignmentBase assignment : (Iterable<RolloutAssignmentBase>) assignments) {
            ad0 rolloutAssignment = (ad0) assignment;
            String rolloutId = rolloutAssignment.b;
            String parameterKey = rolloutAssignment.d;
            String parameterValue = rolloutAssignment.e;
            String variantId = rolloutAssignment.c;
            long templateVersion = rolloutAssignment.f;
            TruncationRule limits = RolloutLimits.a;
            // Parameter values are capped at 256 characters.
            if (parameterValue.length() > 256) {
                // A 300-character value keeps only its first 256 characters; shorter values pass
                // unchanged.
                parameterValue = parameterValue.substring(0, 256);
            }
            arrayList.add(new RolloutEntry(rolloutId, parameterKey, parameterValue, variantId, templateVersion));
        }
        AdapterFactory rollouts = (AdapterFactory) repositoryHolder.f;
        // The update and the snapshot read both happen under the store's lock, so no other update
        // can run between g and e.
        synchronized (rollouts) {
            if (((AdapterFactory) repositoryHolder.f).g(arrayList)) {
                List listE = ((AdapterFactory) repositoryHolder.f).e();
                ((SerialExecutor2) ((ClientFactory) repositoryHolder.b).c).scheduleTask(new SwitchRunnable2(repositoryHolder, listE, 14));
            }
        }
        // The debug line is written only when the FirebaseCrashlytics tag is loggable at level 3,
        // which is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null);
        }
    }
}
