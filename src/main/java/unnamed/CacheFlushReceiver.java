/*
 * Receives a broadcast and refreshes every RegisteredApp while holding RegisteredApp.LOCK. It then
 * unregisters itself through the context stored at construction, so one registration serves a
 * single broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class CacheFlushReceiver extends BroadcastReceiver {
    public static final AtomicReference instance = new AtomicReference<>();
    public final Context context;

    public CacheFlushReceiver(Context context) {
        this.context = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (RegisteredApp.LOCK) {
            for (RegisteredApp app : RegisteredApp.INSTANCES.values()) {
                app.refresh();
            }
        }
        this.context.unregisterReceiver(this);
    }
}
