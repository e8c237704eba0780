/*
 * Cancellable task exposing a current value and a suspending load operation.
 */
package unnamed;

public interface ContinuationLoader extends CancellableTask {
    Object getCurrent();
    Object loadSuspend(Continuation2 continuation);
}
