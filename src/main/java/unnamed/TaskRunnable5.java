/*
 * Serves as a Runnable base whose run calls the subclass's doWork and stores either success or the
 * thrown failure in mCompleter. The static cancelWork helper walks a work id and every dependent
 * in the WorkDatabase to update their states. It then stops that id's worker in the processor
 * under its lock, and finally notifies each reporter.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;
import java.util.LinkedList;

public abstract class TaskRunnable5 implements Runnable {

    public final ThreadFactoryBuilder mCompleter = new ThreadFactoryBuilder(2);

    /**
     * The tag is used directly as the work id for both the state lookups and the processor maps.
     */
    public static void cancelWork(TaskParams params, String tag) {
        WorkDatabase database = params.database;
        WorkSpecDao workSpecDao = database.workSpecDao();
        AdRequestGateway dependencyDao = database.dependencyDao();
        LinkedList queue = new LinkedList();
        queue.add(tag);
        // walk the work and all of its dependents; states other than 3 and 4 become 6
        while (!queue.isEmpty()) {
            // The queue keeps no visited set, so a dependent reachable through two parents is
            // processed twice.
            String id = (String) queue.remove();
            int state = workSpecDao.getState(id);
            if (state != 3 && state != 4) {
                workSpecDao.setState(6, id);
            }
            queue.addAll(dependencyDao.getDependentIds(id));
        }
        WorkProcessor processor = params.processor;
        // Holding the lock makes the cancelled-id record and the removal from the worker maps
        // happen as one step.
        synchronized (processor.lock) {
            Logger.get().debug(WorkProcessor.TAG, "Processor cancelling " + tag);
            processor.cancelledIds.add(tag);
            WorkerWrapper wrapper = (WorkerWrapper) processor.foregroundWorkers.remove(tag);
            boolean wasForeground = wrapper != null;
            // The foreground map is checked first and the enqueued map second; if neither holds
            // the id, interrupt receives null.
            WorkProcessor.interrupt(tag, wrapper == null ? (WorkerWrapper) processor.enqueuedWorkers.remove(tag) : wrapper);
            if (wasForeground) {
                processor.updateForegroundState();
            }
        }
        // Reporters are notified after the processor lock is released.
        Iterator reporters = params.reporters.iterator();
        while (reporters.hasNext()) {
            ((Reporter) reporters.next()).report(tag);
        }
    }

    public abstract void doWork();

    @Override // java.lang.Runnable
    public final void run() {
        ThreadFactoryBuilder completer = mCompleter;
        try {
            doWork();
            completer.setResult(ThreadFactoryBuilder.SUCCESS);
        } catch (Throwable th) {
            completer.setResult(new Failure2(th));
        }
    }
}
