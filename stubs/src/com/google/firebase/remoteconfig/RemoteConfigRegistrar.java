// Stand-in for Firebase Remote Config's component registrar (not served). The app's component
// container asks it (under its shrunk name `a`) for the Remote Config instance; it hands back the
// stand-in's single instance.
package com.google.firebase.remoteconfig;

public final class RemoteConfigRegistrar {
    private RemoteConfigRegistrar() {
    }

    public static Object a(Object qualifier, Object container) {
        return FirebaseRemoteConfig.getInstance();
    }
}
