/*
 * Tracks whether the active network has capability 16, following a lifecycle. onCreate looks up
 * the ConnectivityManager and seeds connected. onStart registers a single default-network
 * callback, and onStop unregisters it. onDestroy cancels any pending stop job and drops the
 * manager and owner. onStart does nothing until onCreate has found a manager.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import tv.quasalia.App;
import kotlinx.coroutines.Job;
import androidx.lifecycle.LifecycleOwner;

public final class NetworkMonitor implements LifecycleCallbacks {
    public final Context context;

    /**
     * Listener registry created with the monitor and kept for its whole lifetime.
     */
    public final ListenerSet listeners;

    public ConnectivityManager connectivityManager;

    public NetworkCallbackImpl networkCallback;

    public boolean connected;

    public LifecycleOwner lifecycleOwner;

    public Job stopHandle;

    public NetworkMonitor(App context) {
        this.listeners = new ListenerSet();
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        owner.getClass();
        this.lifecycleOwner = owner;
        Object systemService = this.context.getSystemService("connectivity");
        // A missing or unexpected system service leaves connectivityManager null, so onStart later
        // skips registration.
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        if (connectivityManager == null) {
            return;
        } else {
            this.connectivityManager = connectivityManager;
            Network network = connectivityManager.getActiveNetwork();
            // connected stays false when there is no active network or no capabilities. Only
            // capability 16 on the active network sets it to true.
            boolean validated = false;
            if (network != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities != null) {
                    validated = networkCapabilities.hasCapability(16);
                }
            }

            this.connected = validated;
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Job job = this.stopHandle;
        if (job != null) {
            job.cancel(null);
        }
        this.stopHandle = null;
        this.connectivityManager = null;
        this.lifecycleOwner = null;
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        owner.getClass();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        owner.getClass();
        ConnectivityManager connectivityManager = this.connectivityManager;
        // Checking networkCallback prevents a second registration when onStart runs again without
        // an onStop in between.
        if (connectivityManager == null || this.networkCallback != null) {
            return;
        }
        NetworkCallbackImpl cb = new NetworkCallbackImpl(this, 0);
        try {
            connectivityManager.registerDefaultNetworkCallback(cb);
            // The field is set only after registration succeeds, so a failed registration lets the
            // next onStart try again.
            this.networkCallback = cb;
        } catch (Exception e) {
            AppLog.warn(e, "Failed to register network callback");
        }

    }

    @Override
    public void onStop(LifecycleOwner owner) {
        NetworkCallbackImpl cb = this.networkCallback;
        if (cb != null) {
            try {
                ConnectivityManager connectivityManager = this.connectivityManager;
                if (connectivityManager != null) {
                    connectivityManager.unregisterNetworkCallback(cb);
                }

                // The callback reference is cleared only after unregistering returns normally, or
                // when no manager is left to unregister from.
                this.networkCallback = null;
            } catch (Exception e) {
                AppLog.warn(e, "Failed to unregister network callback");
            }

        }
    }
}
