package unnamed;

import com.applovin.sdk.AppLovinSdk;

/**
 * A runnable that hands the held SDK object and initialization listener to one of three static SDK
 * calls, picked by kind.
 */
public final class InitCallback implements Runnable {
    public final int kind;
    public final com.applovin.impl.sdk.j sdk;
    /**
     * Passed unchanged into whichever call kind selects.
     */
    public final AppLovinSdk.SdkInitializationListener listener;

    public InitCallback(com.applovin.impl.sdk.j sdk, AppLovinSdk.SdkInitializationListener sdkInitializationListener, int kind) {
        this.kind = kind;
        this.sdk = sdk;
        listener = sdkInitializationListener;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        AppLovinSdk.SdkInitializationListener sdkInitializationListener = listener;
        com.applovin.impl.sdk.j sdk = this.sdk;
        // Kinds 0 and 1 each select their own call; every other value, negative or above 1, takes
        // the third.
        switch (kind) {
            case 0:
                com.applovin.impl.sdk.j.h(sdk, sdkInitializationListener);
                return;
            case 1:
                com.applovin.impl.sdk.j.t(sdk, sdkInitializationListener);
                return;
            default:
                com.applovin.impl.sdk.j.j(sdk, sdkInitializationListener);
                return;
        }
    }
}
