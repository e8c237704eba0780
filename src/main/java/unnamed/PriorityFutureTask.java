/*
 * A FutureTask over a PrioritizedTask, with a null result, ordered for a priority queue.
 */
package unnamed;

import java.util.concurrent.FutureTask;

public final class PriorityFutureTask extends FutureTask implements Comparable {

    public final PrioritizedTask task;

    public PriorityFutureTask(final PrioritizedTask prioritizedTask) {
        super(prioritizedTask, null);
        task = prioritizedTask;
    }

    @Override
    public final int compareTo(final Object o) {
        final PrioritizedTask task = ((PriorityFutureTask) o).task;
        if (this.task.priority == task.priority) {
            // Equal priorities run in ascending sequence order.
            return this.task.sequence - task.sequence;
        }
        // A higher rank sorts first: this rank 3 against rank 1 gives 1 - 3 = -2.
        return Priorities.rank(task.priority) - Priorities.rank(this.task.priority);
    }
}
