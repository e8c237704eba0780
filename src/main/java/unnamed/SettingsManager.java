package unnamed;

import android.util.Log;

import org.json.JSONObject;

/**
 * The crash-report settings controller's parts that TypedHolder2's continuation uses: the parser,
 * the cache file, the app info, the context, the current settings and the task that waits for them.
 */
public final class SettingsManager {
    public Object parser;
    public Object cacheFile;
    public Object appInfo;
    public Object context;
    public Object settingsRef;
    public Object settingsTask;

    public static void logSettings(String message, JSONObject json) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message + json.toString());
        }
    }
}
