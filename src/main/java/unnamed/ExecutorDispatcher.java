package unnamed;

public final class ExecutorDispatcher
extends CaptureSurface {
    /**
     * Ignores resultCode and returns at once; the task runs on a background executor.
     */
    @Override
    public final void onResult(int resultCode) {
        BackgroundExecutors.executor().execute(new StartupTask(this, 6));
    }
}
