/*
 * Captures a scheduler call as a no-argument function. Each invocation hands task, request, delay
 * and callback to scheduler.schedule and returns Unit. Nothing is scheduled at construction, and
 * the same arguments are reused every time the function is invoked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScheduledAction implements Function0 {
    public final Scheduler scheduler;

    public final Function0 task;

    public final long delay;
    public final ScheduleRequest request;
    public final ScheduleTarget callback;

    public ScheduledAction(Scheduler scheduler, Function0 task, ScheduleRequest scheduleRequest, long j, ScheduleTarget callback) {
        this.scheduler = scheduler;
        this.task = task;
        this.request = scheduleRequest;
        this.delay = j;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.scheduler.schedule(this.task, this.request, this.delay, this.callback);
        return Unit.INSTANCE;
    }
}
