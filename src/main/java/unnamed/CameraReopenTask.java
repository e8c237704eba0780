/*
 * Runnable that schedules and then performs a camera reopen, with the kind field choosing the
 * step. Kind 0 relies on the owner's AtomicBoolean, and kind 1 runs on the camera's executor,
 * reopening the camera only while it is still in state 8.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraReopenTask implements Runnable {
    public final int kind;
    public final ClientFactory owner;

    public CameraReopenTask(ClientFactory clientFactory, int i) {
        this.kind = i;
        this.owner = clientFactory;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Only the first call schedules the reopen attempt.
                if (!((AtomicBoolean) this.owner.flag).getAndSet(true)) {
                    ((CameraImpl) ((DelegatingHolder) this.owner.target).delegate).executor.execute(new CameraReopenTask(this.owner, 1));
                    return;
                }
                return;
            default:
                ClientFactory clientFactory = this.owner;
                // The state may change between posting and running on the executor, so any state
                // other than 8 is logged by its name and the reopen is dropped.
                if (((CameraImpl) ((DelegatingHolder) clientFactory.target).delegate).state != 8) {
                    CameraImpl camera = (CameraImpl) ((DelegatingHolder) clientFactory.target).delegate;
                    camera.debugLog("Camera skip reopen at state: ".concat(ApiUrlBuilder.stateName(camera.state)), (Throwable) null);
                    return;
                }
                ((CameraImpl) ((DelegatingHolder) clientFactory.target).delegate).debugLog("Camera onError timeout, reopen it.", (Throwable) null);
                ((CameraImpl) ((DelegatingHolder) this.owner.target).delegate).setState(7);
                ((CameraImpl) ((DelegatingHolder) this.owner.target).delegate).reopenHandler.reopen();
                return;
        }
    }
}
