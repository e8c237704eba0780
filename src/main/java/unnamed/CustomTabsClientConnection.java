/*
 * Turns the binder of a newly bound service into a TabsService and hands subclasses a
 * ComponentConnection that wraps it with the component name. setApplicationContext must be called
 * before the system delivers onServiceConnected; if it is not, the connection is only logged and
 * the subclass callback never runs.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomTabsClientConnection implements ServiceConnection {
    public abstract void onCustomTabsServiceConnected(ComponentName name, TabsClient client);

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        if (mApplicationContext == null) {
            LogUtil.i("Custom Tabs Service connected before an application"
                    + "context has been provided.");
            return;
        }
        // Touches the stub class; the value itself is not used.
        int stubMarker = TabsServiceStub.MARKER;
        TabsService tabsService;
        // A null binder yields a null service, which is still wrapped and passed on.
        if (service == null) {
            tabsService = null;
        } else {
            // A binder in the same process returns its own TabsService object; any other binder is
            // wrapped in a TabsServiceProxy that forwards calls through it.
            IInterface localInterface = service.queryLocalInterface(TabsService.DESCRIPTOR);
            if (localInterface != null && localInterface instanceof TabsService) {
                tabsService = (TabsService) localInterface;
            } else {
                TabsServiceProxy proxy = new TabsServiceProxy();
                proxy.remote = service;
                tabsService = proxy;
            }
        }
        onCustomTabsServiceConnected(name, new ComponentConnection(tabsService, name));
    }

    private Context mApplicationContext;

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    public void setApplicationContext(Context context) {
        mApplicationContext = context;
    }

}
