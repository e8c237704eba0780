package unnamed;

import android.content.SharedPreferences;

/** The SharedPreferences that the NTP response cache keeps its values in. */
public final class SharedPreferencesHolder {
    public final SharedPreferences preferences;

    public SharedPreferencesHolder(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
