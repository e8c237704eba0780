/*
 * Pairs a touch input mode with a pending continuation, both fixed once constructed.
 */
package unnamed;

public final class ServiceBundle {

    public final TouchInputMode scheduler;
    public final PendingContinuation dispatcher;

    public ServiceBundle(TouchInputMode scheduler, PendingContinuation pendingContinuation) {
        this.scheduler = scheduler;
        this.dispatcher = pendingContinuation;
    }
}
