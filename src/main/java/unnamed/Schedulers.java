/*
 * Marks eligible work specs as scheduled in the work database and then hands them to a list of
 * reporters. The reads and the marking happen between the database's c() and o() calls.
 * Afterwards, enabled reporters receive the capped batch that was marked, and reporters that are
 * not enabled receive the uncapped eligible set.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

public abstract class Schedulers {
    public static final String TAG = WorkLogger.tagWithPrefix("Schedulers");

    public static void schedule(WorkConfiguration configuration, WorkDatabase workDatabase, List<Reporter> list) {
        // A null or empty reporter list returns at once without touching the database.
        if (list != null && list.size() != 0) {
            WorkSpecStore workSpecStore = workDatabase.y();
            // The reads and marks run between c() and o(); o() sits in finally so it is reached
            // even if a query throws, and r() is reached only when all of them succeed.
            workDatabase.c();
            ArrayList eligible;
            ArrayList allEligible;
            try {
                // The first query is capped by configuration.maxSchedulerLimit; the second fetches
                // all eligible specs with no cap.
                eligible = workSpecStore.getEligibleForScheduling(configuration.maxSchedulerLimit);
                allEligible = workSpecStore.getAllEligibleForScheduling();
                if (eligible.size() > 0) {
                    // One timestamp is taken for the whole batch, so every spec marked in this
                    // call gets the same scheduled time.
                    long currentTimeMillis = System.currentTimeMillis();
                    for (WorkSpec workSpec : (ArrayList<WorkSpec>) eligible) {
                        workSpecStore.markScheduled(currentTimeMillis, workSpec.id);
                    }
                }
                workDatabase.r();
            } finally {
                workDatabase.o();
            }
            // Reporters are called only after o() has run, each receiving an array copied from the
            // list.
            if (eligible.size() > 0) {
                WorkSpec[] workSpecArr = (WorkSpec[]) eligible.toArray(new WorkSpec[eligible.size()]);
                for (Reporter reporter : list) {
                    if (reporter.isEnabled()) {
                        reporter.reportAll(workSpecArr);
                    }
                }
            }
            // The uncapped set goes only to reporters whose isEnabled() is false, and it is not
            // marked as scheduled here.
            if (allEligible.size() > 0) {
                WorkSpec[] workSpecArr2 = (WorkSpec[]) allEligible.toArray(new WorkSpec[allEligible.size()]);
                for (Reporter reporter2 : list) {
                    if (!reporter2.isEnabled()) {
                        reporter2.reportAll(workSpecArr2);
                    }
                }
            }
        }
    }
}
