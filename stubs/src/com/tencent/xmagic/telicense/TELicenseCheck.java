// Stand-in for Tencent Effect's licence check (com.tencent.xmagic.telicense.TELicenseCheck), which
// no registry serves. The licence server can't be had, so a check always refuses: the listener is
// told a non-zero code.
package com.tencent.xmagic.telicense;

import android.content.Context;

public final class TELicenseCheck {

    public interface TELicenseCheckListener {
        void onLicenseCheckFinish(int errorCode, String message);
    }

    /** The code the listener gets: the licence could not be verified. */
    public static final int ERROR_LICENSE_REFUSED = -1;

    private static final TELicenseCheck instance = new TELicenseCheck();

    public static TELicenseCheck getInstance() {
        return instance;
    }

    public void setTELicense(Context context, String url, String key, TELicenseCheckListener listener) {
        if (listener != null) {
            listener.onLicenseCheckFinish(ERROR_LICENSE_REFUSED, "licence server refused");
        }
    }
}
