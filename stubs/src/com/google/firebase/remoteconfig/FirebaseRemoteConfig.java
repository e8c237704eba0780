// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig),
// which no registry serves and whose backend can't be had. It fetches no values, so every key
// reads as Remote Config's static default (false, 0, "") unless a test puts a value in `values`
// (as a fetch would activate it); a fetch completes at once with nothing new activated. `j` is the name the shrunk caller uses for fetchAndActivate.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    public final Map<String, String> values = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public synchronized String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key);
        return value.equalsIgnoreCase("true") || value.equals("1");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** fetchAndActivate: no backend, so nothing new is activated. */
    public Task<Boolean> j() {
        return Tasks.forResult(false);
    }

    public Task<Boolean> fetchAndActivate() {
        return j();
    }
}
