/*
 * Loads event names from fetched app settings into two static sets and decides how the current
 * activity is logged. fetchEventConfig queries settings for the SDK application id and hands the
 * config string to parseEventConfig. If either set then has names and a file exists, it reads that
 * file and calls trackActivity for the current activity. trackActivity takes the event-aware
 * logging path only when initialized is set, the marker flag is on and a set is non-empty;
 * otherwise it logs plainly. In trackActivity, fetchEventConfig and parseEventConfig, Exceptions
 * are dropped and other Throwables go to handleThrowable.
 */
package unnamed;

import android.app.Activity;

import java.io.File;
import java.lang.ref.Reference;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventConfigManager {
    /**
     * The shared instance on which fetchEventConfig and parseEventConfig are called.
     */
    public static final EventConfigManager instance = new EventConfigManager();
    /**
     * This class only reads this flag, in trackActivity, where it gates the event-aware logging
     * path.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Names are kept in insertion order, and duplicates collapse. This class only adds to the two
     * sets and never clears them, so repeated parses accumulate names.
     */
    public static final LinkedHashSet<String> productionEvents = new LinkedHashSet<>();
    public static final LinkedHashSet<String> predictionEvents = new LinkedHashSet<>();

    /**
     * Synchronized on the class, so concurrent callers submit one at a time. The task itself runs
     * later on the SDK executor.
     */
    public static final synchronized void enableAsync() {
        if (ConfigParserCache.disabledClasses.contains(EventConfigManager.class)) {
            return;
        }
        try {
            com.facebook.FacebookSdk.getExecutor().execute(new StartupTask(20));
        } catch (Throwable th2) {
            ConfigParserCache.handleThrowable(EventConfigManager.class, th2);
        }
    }

    public static final void trackActivity(Activity activity) {
        Set disabledClasses = ConfigParserCache.disabledClasses;
        if (disabledClasses.contains(EventConfigManager.class)) {
            return;
        }
        try {
            // If initialized is false, the code skips straight to plain logging.
            if (initialized.get()) {
                // When the marker class is disabled, enabled stays false and plain logging
                // follows.
                boolean markerDisabled = disabledClasses.contains(DefaultMarker.class);
                boolean enabled = false;
                if (!markerDisabled) {
                    try {
                        // If reading the flag throws, enabled stays false and the method falls
                        // through to plain logging.
                        enabled = DefaultMarker.enabled;
                    } catch (Throwable th2) {
                        ConfigParserCache.handleThrowable(DefaultMarker.class, th2);
                    }
                }
                // The event-aware path also needs at least one name in either set.
                if (enabled && (!productionEvents.isEmpty() || !predictionEvents.isEmpty())) {
                    HashMap settings = AppSettings.settings;
                    AnalyticsLogger.logActivityWithEvents(activity);
                    return;
                }
            }
            HashMap settings = AppSettings.settings;
            // This is the fallback for every case that misses the event-aware branch above.
            AnalyticsLogger.logActivity(activity);
        } catch (Exception unused) {
        } catch (Throwable th3) {
            ConfigParserCache.handleThrowable(EventConfigManager.class, th3);
        }
    }

    public final void fetchEventConfig() {
        if (ConfigParserCache.disabledClasses.contains(this)) {
            return;
        }
        try {
            com.facebook.internal.z settingsManager = com.facebook.internal.z.a;
            com.facebook.internal.w appSettings = com.facebook.internal.FetchedAppSettingsManager.queryAppSettings(com.facebook.FacebookSdk.getApplicationId(), false);
            if (appSettings != null) {
                String eventConfigJson = appSettings.k;
                // A null string ends the fetch without parsing.
                if (eventConfigJson == null) {
                    return;
                }
                parseEventConfig(eventConfigJson);
                // If both sets are still empty after parsing, there is nothing to track, and the
                // file step is skipped.
                if (productionEvents.isEmpty() && predictionEvents.isEmpty()) {
                    return;
                }
                AssetThresholdType assetThresholdType = AssetThresholdType.INSTANCE;
                File file = AssetThresholdType.getFile();
                // Without a file, the activity is not tracked again.
                if (file == null) {
                    return;
                }
                DefaultMarker.readFile(file);
                Reference activityReference = SessionHolder.currentActivity;
                // A missing or cleared activity reference ends the fetch.
                Activity activity = activityReference == null ? null : (Activity) activityReference.get();
                if (activity == null) {
                    return;
                }
                // Re-run now so that the activity already on screen picks up the new event names.
                trackActivity(activity);
            }
        } catch (Exception unused) {
        } catch (Throwable th2) {
            ConfigParserCache.handleThrowable(this, th2);
        }
    }

    public final void parseEventConfig(String settingsJSON) {
        if (ConfigParserCache.disabledClasses.contains(this)) {
            return;
        }
        try {
            // Malformed JSON throws JSONException, which is an Exception, so it is dropped and
            // nothing is added.
            JSONObject jSONObject = new JSONObject(settingsJSON);
            // The second loop uses this index; it is declared here and starts at 0.
            int predictionIndex = 0;
            if (jSONObject.has("production_events")) {
                JSONArray jSONArray = jSONObject.getJSONArray("production_events");
                int length = jSONArray.length();
                // A missing key or an empty array adds nothing.
                if (length > 0) {
                    int index = 0;
                    while (true) {
                        int next = index + 1;
                        Set<String> set = productionEvents;
                        String string = jSONArray.getString(index);
                        set.add(string);
                        // Example: length 3 reads indices 0, 1 and 2, then stops when next reaches
                        // 3.
                        if (next >= length) {
                            break;
                        } else {
                            index = next;
                        }
                    }
                }
            }
            if (jSONObject.has("eligible_for_prediction_events")) {
                JSONArray jSONArray2 = jSONObject.getJSONArray("eligible_for_prediction_events");
                int length2 = jSONArray2.length();
                if (length2 > 0) {
                    while (true) {
                        int next = predictionIndex + 1;
                        Set<String> set2 = predictionEvents;
                        String string2 = jSONArray2.getString(predictionIndex);
                        set2.add(string2);
                        if (next >= length2) {
                            // This returns rather than breaks, since nothing follows the second
                            // list.
                            return;
                        } else {
                            predictionIndex = next;
                        }
                    }
                }
            }
        } catch (Exception unused) {
        } catch (Throwable th2) {
            ConfigParserCache.handleThrowable(this, th2);
        }
    }
}
