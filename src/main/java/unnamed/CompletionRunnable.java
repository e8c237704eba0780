/*
 * Runnable with two jobs chosen by kind. Kind 0 hands a Releasable to its ReleasableFuture and
 * delivers it at once if the future is ready. Kind 1 later releases that same object if the future
 * ended cancelled.
 */
package unnamed;

public final class CompletionRunnable implements Runnable {
    public final int kind;
    public final ReleasableFuture future;
    public final Releasable result;

    public CompletionRunnable(ReleasableFuture releasableFuture, Releasable releasable, int i) {
        this.kind = i;
        this.future = releasableFuture;
        this.result = releasable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Releasable releasable = this.result;
        BaseFuture baseFuture = this.future;
        switch (i) {
            case 0:
                ReleasableFuture releasableFuture = (ReleasableFuture) baseFuture;
                releasableFuture.resource = releasable;
                if (releasableFuture.ready) {
                    releasableFuture.deliver(releasable);
                }
                // Registers the kind 1 step on the same future and result, so the resource stored
                // above is released if the future ends by cancellation.
                releasableFuture.addListener(new CompletionRunnable(releasableFuture, releasable, 1), new DefaultFutureListener(releasableFuture, 0));
                return;
            default:
                // Release the resource when the future ended up cancelled
                if (baseFuture.value instanceof CancellationValue) {
                    releasable.release();
                    return;
                }
                return;
        }
    }
}
