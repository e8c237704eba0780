/*
 * Callback that receives an Activity and hands it, together with the three stored SDK objects, to
 * one of two static helpers chosen by mode.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerWaterfallSegmentsActivity;

/**
 * Mode 0 expects a MaxDebuggerAdUnitDetailActivity, and every other mode expects a
 * MaxDebuggerWaterfallSegmentsActivity.
 */
public final class DebuggerLaunchListener implements com.applovin.impl.d.b {
    public final int mode;
    public final com.applovin.impl.j context;
    public final com.applovin.impl.d2 adUnit;
    public final com.applovin.impl.sdk.j sdk;

    public DebuggerLaunchListener(com.applovin.impl.j context, com.applovin.impl.d2 adUnit, com.applovin.impl.sdk.j sdk, int mode) {
        this.mode = mode;
        this.context = context;
        this.adUnit = adUnit;
        this.sdk = sdk;
    }

    @Override // com.applovin.impl.d.b
    public final void a(Activity activity) {
        int mode = this.mode;
        com.applovin.impl.sdk.j sdk = this.sdk;
        com.applovin.impl.d2 adUnit = this.adUnit;
        com.applovin.impl.j context = this.context;
        // The cast must match the activity actually passed in; a mismatched activity throws
        // ClassCastException before any helper runs.
        switch (mode) {
            case 0:
                com.applovin.impl.l.d(context, adUnit, sdk, (MaxDebuggerAdUnitDetailActivity) activity);
                return;
            default:
                com.applovin.impl.l.b(context, adUnit, sdk, (MaxDebuggerWaterfallSegmentsActivity) activity);
                return;
        }
    }
}
