/*
 * Creates partial wake locks tagged with a WorkManager prefix and records each one, with its tag,
 * in a shared weak map.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

import java.util.WeakHashMap;

public abstract class WakeLockManager {

    public static final String TAG = LogTags.tagFor("WakeLocks");

    /**
     * Weak keys let an entry disappear once its lock is no longer referenced elsewhere.
     */
    public static final WeakHashMap WAKE_LOCKS = new WeakHashMap();

    public static PowerManager.WakeLock acquireWakeLock(Context context, String str) {
        PowerManager systemService = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        StringBuilder tag = new StringBuilder();
        tag.append("WorkManager: ");
        tag.append(str);
        String tagStr = tag.toString();
        // newWakeLock only creates the lock; nothing here acquires it, so the caller must.
        PowerManager.WakeLock newWakeLock = systemService.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tagStr);
        WeakHashMap map = WAKE_LOCKS;

        // Access is synchronized on the map because WeakHashMap is not thread-safe.
        synchronized (map) {
            map.put(newWakeLock, tagStr);
        }

        return newWakeLock;
    }
}
