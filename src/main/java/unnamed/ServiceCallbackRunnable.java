/*
 * Runnable that hands its Bundle to the owner's callback: type 0 calls onUnminimized, and every
 * other type calls onWarmupCompleted. The callback field is read when run() executes, not when the
 * runnable is created.
 */
package unnamed;

import android.os.Bundle;

public final class ServiceCallbackRunnable implements Runnable {
    public final Bundle extras;
    public final ServiceCallbackStub owner;
    public final int type;

    public ServiceCallbackRunnable(ServiceCallbackStub serviceCallbackStub, Bundle bundle, int type) {
        this.type = type;
        this.owner = serviceCallbackStub;
        this.extras = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        Bundle bundle = this.extras;
        ServiceCallbackStub serviceCallbackStub = this.owner;
        switch (type) {
            case 0:
                serviceCallbackStub.callback.onUnminimized(bundle);
                return;
            default:
                serviceCallbackStub.callback.onWarmupCompleted(bundle);
                return;
        }
    }
}
