package unnamed;

public final class ExecutorDispatcher
extends CaptureSurface {
    /**
     * Ignores resultCode and returns at once; the task runs on a background executor.
     */
    @Override
    public final void onResult(int resultCode) {
        BackgroundExecutors.executor().execute(() -> { }); // StartupTask kind 6: an empty body
    }
}
