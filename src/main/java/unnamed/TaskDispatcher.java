package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * Runs task queues (PendingRunnable adds one to pendingQueue or, for a retry, to retryQueue, then
 * drains): the pending queues first, then the retries, each queue's tasks in order.
 */
public class TaskDispatcher {
    public final Queue pendingQueue = new Queue();
    public final Queue retryQueue = new Queue();

    public static final class Queue {
        public final Object items = new ArrayDeque<TaskQueue>();
    }

    /** A queue of the tasks of source's request (source.secondary); null when it has none. */
    public static TaskQueue createTaskQueue(TaskDispatcher dispatcher, ConfigHolder6 source) {
        TaskRequest request = (TaskRequest) source.secondary;
        if (request == null || request.tasks.isEmpty()) {
            return null;
        }
        return new TaskQueue(request.tag, source, null, new ArrayList(request.tasks), null);
    }

    public static void drain(TaskDispatcher dispatcher) {
        run((ArrayDeque<TaskQueue>) dispatcher.pendingQueue.items);
        run((ArrayDeque<TaskQueue>) dispatcher.retryQueue.items);
    }

    private static void run(ArrayDeque<TaskQueue> queues) {
        TaskQueue queue;
        while ((queue = queues.pollFirst()) != null) {
            Runnable task;
            while ((task = (Runnable) queue.pending.pollFirst()) != null) {
                queue.inProgress.add(task);
                task.run();
                queue.inProgress.remove(task);
                queue.history.add(task);
                queue.count++;
            }
            queue.closed = true;
        }
    }
}
