package unnamed;

import java.util.List;

/** What PendingRunnable queues: a tag and the tasks that run, in order, when the dispatcher drains. */
public final class TaskRequest {
    public final String tag;
    public final List<Runnable> tasks;

    public TaskRequest(String tag, List<Runnable> tasks) {
        this.tag = tag;
        this.tasks = tasks;
    }
}
