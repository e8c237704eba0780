// Stand-in for the old Fabric Crashlytics entry point (com.crashlytics.android.Crashlytics), which
// no registry serves. It hands each call on to the served Firebase Crashlytics.
package com.crashlytics.android;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class Crashlytics {

    private Crashlytics() {
    }

    public static void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void logException(Throwable throwable) {
        if (throwable != null) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
    }
}
