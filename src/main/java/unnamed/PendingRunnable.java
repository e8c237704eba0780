/*
 * Runnable that hands a TaskRequest to a TaskDispatcher on one of two queues. Kind 0 builds a task
 * queue with third argument 2 and appends it to the pending queue. Any other kind builds one with
 * 3 and appends it to the retry queue. After appending, the dispatcher is drained; when
 * createTaskQueue returns null, nothing is queued and no drain runs.
 */
package unnamed;

import java.util.ArrayDeque;

public final class PendingRunnable implements Runnable {
    public final int kind;
    public final TaskDispatcher dispatcher;
    public final TaskRequest request;

    public PendingRunnable(TaskDispatcher taskDispatcher, TaskRequest taskRequest, int i) {
        this.kind = i;
        this.dispatcher = taskDispatcher;
        this.request = taskRequest;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TaskDispatcher dispatcher = this.dispatcher;
                TaskRequest request = this.request;
                TaskQueue taskQueue = TaskDispatcher.createTaskQueue(dispatcher, new ConfigHolder6(null, request, 2));
                if (taskQueue != null) {
                    ((ArrayDeque) dispatcher.pendingQueue.items).addLast(taskQueue);
                    TaskDispatcher.drain(dispatcher);
                    return;
                }
                return;
            default:
                TaskDispatcher retryDispatcher = this.dispatcher;
                TaskRequest retryRequest = this.request;
                TaskQueue retryTaskQueue = TaskDispatcher.createTaskQueue(retryDispatcher, new ConfigHolder6(null, retryRequest, 3));
                if (retryTaskQueue != null) {
                    ((ArrayDeque) retryDispatcher.retryQueue.items).addLast(retryTaskQueue);
                    TaskDispatcher.drain(retryDispatcher);
                    return;
                }
                return;
        }
    }
}
