package unnamed;

import android.content.Context;

// Put in src/main/java/unnamed/DialogShape.java in the commit that brings AppPreferences in.

/**
 * AppPreferences' companion (AppPreferences.companion / .Companion): hands out the one
 * AppPreferences instance under each name its callers use. Callers that declare the companion
 * as AppPreferencesCompanion, AppPreferencesFactory, PreferencesCompanion, PreferenceHolder or AccountRepositoryHolder
 * name this class when they come into the build.
 */
public final class DialogShape {

    public AppPreferences getInstance(Context context) {
        return AppPreferences.getInstance(context);
    }

    public AppPreferences get(Context context) {
        return AppPreferences.getInstance(context);
    }

    public AppPreferences from(Context context) {
        return AppPreferences.getInstance(context);
    }

    public AppPreferences of(Context context) {
        return AppPreferences.getInstance(context);
    }

    public AppPreferences prefsFor(Context context) {
        return AppPreferences.getInstance(context);
    }

    public AppPreferences forActivity(Context context) {
        return AppPreferences.getInstance(context);
    }
}
