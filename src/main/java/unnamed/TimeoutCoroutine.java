/*
 * Coroutine task that, when run as a Runnable, fails its continuation with a CoroutineFailure
 * naming the timeout in milliseconds.
 */
package unnamed;

public final class TimeoutCoroutine extends ResumableTask2 implements Runnable {
    public final long timeMillis;

    public TimeoutCoroutine(long timeMillis, Continuation2 continuation) {
        super(continuation.getContext(), continuation);
        this.timeMillis = timeMillis;
    }

    @Override // unnamed.ResumableTask2
    public final String V() {
        // Appends the timeout to the parent text; for 1500 it ends with "(timeMillis=1500)".
        return super.V() + "(timeMillis=" + this.timeMillis + ")";
    }

    @Override // java.lang.Runnable
    public final void run() {
        CoroutineUtils.prepareTimeout(this.continuation);
        String message = "Timed out waiting for " + this.timeMillis + " ms";
        t(new CoroutineFailure(message, this));
    }
}
