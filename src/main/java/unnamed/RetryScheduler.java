/*
 * Runs queued work on its own HandlerThread, taking tasks from a shared AnimationHolder whose lock
 * guards the task list. processQueue repeatedly removes the best-ranked due task and runs it. A
 * failed run is requeued with a growing delay for up to three retries. A run that throws goes to
 * the task's listener, and a task that finishes or gives up has its DispatchGate cleared. When
 * nothing is due, it posts one delayed wake-up for the earliest waiting task, and nextWakeTime
 * records that post so later calls do not post duplicates.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;

public final class RetryScheduler {
    public final HandlerThread thread;
    public final Handler handler;
    public final AnimationHolder queue;
    public final DependencyFactory errorHandler;
    /**
     * Null when no wake-up is recorded; otherwise the time in milliseconds of the posted one,
     * which is replaced only by an earlier time.
     */
    public Long nextWakeTime;

    /**
     * The thread name joins the class name and id with a colon, and the thread is started before
     * its looper is read, because a HandlerThread has a looper only once it runs.
     */
    public RetryScheduler(int id, AnimationHolder animationHolder, DependencyFactory dependencyFactory) {
        String threadName = RetryScheduler.class.getName() + ":" + id;
        this.queue = animationHolder;
        this.errorHandler = dependencyFactory;
        HandlerThread handlerThread = new HandlerThread(threadName);
        this.thread = handlerThread;
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        this.nextWakeTime = null;
    }

    /**
     * Passing true forgets the recorded wake-up, so the next computed wake time is always posted.
     */
    public static void processQueue(RetryScheduler scheduler, boolean shouldResetWakeTime) {
        if (shouldResetWakeTime) {
            scheduler.nextWakeTime = null;
        }
        long currentTimeMillis;
        TimedValue next;
        while (true) {
            scheduler.errorHandler.getClass();
            // The clock is read on each pass, so tasks requeued during this call are judged
            // against a fresh time.
            currentTimeMillis = System.currentTimeMillis();
            AnimationHolder animationHolder = scheduler.queue;
            synchronized (animationHolder.lock) {
                if (((ArrayList) animationHolder.tasks).isEmpty()) {
                    next = null;
                } else {
                    // Among tasks whose runAt is not after now, the lowest rank wins; ties keep
                    // the earlier task in list order, because an equal rank does not replace the
                    // current best.
                    QueuedTask best = null;
                    for (QueuedTask candidate : (ArrayList<QueuedTask>) animationHolder.tasks) {
                        if (candidate.runAt <= currentTimeMillis) {
                            if (best != null) {
                                ScheduledWork candidateWork = candidate.task;
                                ScheduledWork bestWork = best.task;
                                // Lower rank wins; unknown priorities are rejected
                                int priority = candidateWork.priority;
                                if (priority < 1 || priority > 5) {
                                    throw null;
                                }
                                // Priorities 1 and 2 map to rank 1, 3 to 2, 4 to 5 and 5 to 6; for
                                // example, a due priority 3 task (rank 2) replaces a best of
                                // priority 4 (rank 5). Any priority outside 1..5 throws a
                                // NullPointerException.
                                int candidateRank = (priority == 1 || priority == 2) ? 1 : (priority == 3 ? 2 : (priority == 4 ? 5 : 6));
                                int priority2 = bestWork.priority;
                                if (priority2 < 1 || priority2 > 5) {
                                    throw null;
                                }
                                int bestRank = (priority2 == 1 || priority2 == 2) ? 1 : (priority2 == 3 ? 2 : (priority2 == 4 ? 5 : 6));
                                if (candidateRank >= bestRank) {
                                    continue;
                                }
                            }
                            best = candidate;
                        }
                    }
                    // The chosen task leaves the list while the lock is still held, so no other
                    // pass over the same queue can pick it as well.
                    if (best != null) {
                        ((ArrayList) animationHolder.tasks).remove(best);
                    }
                    if (best != null) {
                        next = new TimedValue(best, 0L, 7);
                    } else {
                        // Nothing is due, so the smallest runAt is found; for example, tasks at
                        // 5000 and 3000 give 3000, returned with a null task to signal a wait.
                        long earliest = ((QueuedTask) ((ArrayList) animationHolder.tasks).get(0)).runAt;
                        for (QueuedTask queued : (ArrayList<QueuedTask>) animationHolder.tasks) {
                            earliest = Math.min(earliest, queued.runAt);
                        }
                        next = new TimedValue(null, earliest, 7);
                    }
                }
            }
            // An empty queue ends the call without posting any wake-up.
            if (next == null) {
                scheduler.thread.getId();
                return;
            }
            QueuedTask due = (QueuedTask) next.value;
            if (due == null) {
                break;
            }
            scheduler.thread.getId();
            due.task.toString();
            try {
                // A true result ends the task; a false result falls through to the retry step; an
                // exception reports to the listener and clears the gate without a retry.
                if (due.task.run()) {
                    due.task.toString();
                    DispatchGate dispatchGate = (DispatchGate) due.task.gate;
                    if (dispatchGate != null) {
                        synchronized (dispatchGate.lock) {
                            dispatchGate.active = false;
                        }
                    }
                    continue;
                }
            } catch (Exception e) {
                due.task.toString();
                due.listener.onError(e);
                DispatchGate dispatchGate2 = (DispatchGate) due.task.gate;
                if (dispatchGate2 != null) {
                    synchronized (dispatchGate2.lock) {
                        dispatchGate2.active = false;
                    }
                }
                continue;
            }
            // The backoff doubles per attempt: attempts 0, 1 and 2 give 60, 120 and 240 seconds
            // from now. At attempts 3 the task is dropped and its gate is cleared.
            if (due.attempts < 3) {
                due.task.toString();
                int attempts = due.attempts;
                due.runAt = currentTimeMillis + (60000L << attempts);
                due.attempts = attempts + 1;
                AnimationHolder animationHolder2 = scheduler.queue;
                synchronized (animationHolder2.lock) {
                    ((ArrayList) animationHolder2.tasks).add(due);
                }
                continue;
            }
            due.task.toString();
            DispatchGate dispatchGate3 = (DispatchGate) due.task.gate;
            if (dispatchGate3 != null) {
                synchronized (dispatchGate3.lock) {
                    dispatchGate3.active = false;
                }
            }
        }
        // Reached only through the break, so next holds the earliest runAt of the waiting tasks.
        long wakeTime = next.time;
        scheduler.thread.getId();
        Long scheduled = scheduler.nextWakeTime;
        // A wake-up already posted for this time or earlier will fire first, so no new one is
        // posted.
        if (scheduled != null && scheduled <= wakeTime) {
            scheduler.thread.getId();
        } else {
            scheduler.thread.getId();
            scheduler.nextWakeTime = wakeTime;
            // A wake time already past gives a negative difference, which is clamped to zero so
            // the runnable is posted at once.
            scheduler.handler.postDelayed(new RetrySchedulerRunnable(scheduler, 1), Math.max(wakeTime - currentTimeMillis, 0L));
        }
    }
}
