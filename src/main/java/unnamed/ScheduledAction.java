package unnamed;

public final class ScheduledAction implements NullaryFunction {
    public final Scheduler scheduler;

    public final NullaryFunction task;

    public final long delay;
    public final ScheduleRequest request;
    public final ScheduleTarget callback;

    public ScheduledAction(Scheduler scheduler, NullaryFunction task, ScheduleRequest scheduleRequest, long j, ScheduleTarget callback) {
        this.scheduler = scheduler;
        this.task = task;
        this.request = scheduleRequest;
        this.delay = j;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.scheduler.schedule(this.task, this.request, this.delay, this.callback);
        return UnitValue.INSTANCE;
    }
}
