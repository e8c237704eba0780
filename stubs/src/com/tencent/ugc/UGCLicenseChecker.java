// Stand-in for LiteAV's UGC licence checker (com.tencent.ugc.UGCLicenseChecker), which the only
// served LiteAVSDK_Professional (9.1.10566) lacks. No licence is set up here and none may be made,
// so the check always reports the licensed features as unavailable.
package com.tencent.ugc;

public final class UGCLicenseChecker {
    private UGCLicenseChecker() {
    }

    public static boolean isSimpleFunctionSupport() {
        return false;
    }
}
