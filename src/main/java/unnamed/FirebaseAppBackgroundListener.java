/*
 * Reacts to background-state changes from BackgroundDetector by walking every initialized
 * AppInstance. When the process returns to the foreground, it calls release on the
 * ConnectionHolder of each registered listener's owner.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class FirebaseAppBackgroundListener implements BackgroundDetector.BackgroundStateChangeListener {
    public static final AtomicReference sharedRef = new AtomicReference<>();

    @Override
    public final void onBackgroundStateChanged(boolean inBackground) {
        synchronized (AppInstance.LOCK) {
            // Holds AppInstance.LOCK for the whole walk and iterates a copy of the instance values
            // rather than the map itself.
            for (AppInstance app : new ArrayList<>(AppInstance.INSTANCES.values())) {
                if (app.initialized.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    for (BackgroundListener backgroundStateChangeListener : (CopyOnWriteArrayList<BackgroundListener>) app.listeners) {
                        AppInstance owner = backgroundStateChangeListener.owner;
                        // Only a move to the foreground releases connections; going to the
                        // background just logs.
                        if (!inBackground) {
                            ((ConnectionHolder) owner.connectionRef.get()).release();
                        }
                    }
                }
            }
        }
    }
}
