/*
 * Sends string messages to a tabs service on behalf of one callback and component name.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;

public final class ServiceConnectionHelper {

    public final Object lock = new Object();

    public final TabsService service;

    public final ServiceCallbackStub callback;

    public final ComponentName componentName;

    public ServiceConnectionHelper(TabsService customTabsService, ServiceCallbackStub serviceCallbackStub, ComponentName componentName) {
        this.service = customTabsService;
        this.callback = serviceCallbackStub;
        this.componentName = componentName;
    }

    public final void sendMessage(String str) {
        Bundle bundle = new Bundle();
        // Each post carries a new empty Bundle and runs under the lock, so posts from this helper
        // go one at a time; the service must be a TabsServiceProxy, and a RemoteException ends the
        // call without rethrowing.
        synchronized (this.lock) {
            try {
                ((TabsServiceProxy) this.service).postMessage(this.callback, str, bundle);
            } catch (RemoteException e) {
                return;
            }
        }
    }
}
