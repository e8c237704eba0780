/*
 * Scheduled work task that calls release on the ReleasableResource it was built with each time it
 * is executed.
 */
package unnamed;

public final class ReleaseTask extends ScheduledWorkTask {
    public final ReleasableResource kind;

    public ReleaseTask(ReleasableResource releasableResource) {
        this.kind = releasableResource;
    }

    @Override
    public final void execute() {
        this.kind.release();
    }
}
