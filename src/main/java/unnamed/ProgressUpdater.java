/*
 * Holds a WorkDatabase and a TaskRunner alongside a static log tag, which is built once from
 * "WorkProgressUpdater". It defines no methods.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class ProgressUpdater {
   public static final String TAG;
   public final WorkDatabase workDatabase;
   public final TaskRunner taskRunner;

   static {
      TAG = WorkLogger.tag("WorkProgressUpdater");
   }

   public ProgressUpdater(WorkDatabase workDatabase, ConnectionCallback taskRunner) {
      this.workDatabase = workDatabase;
      this.taskRunner = taskRunner;
   }
}
