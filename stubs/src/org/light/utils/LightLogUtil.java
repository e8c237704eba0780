// Stand-in for the light engine's LightLogUtil (org.light.utils, inside the Tencent Effect AAR,
// not served): logs through android.util.Log.
package org.light.utils;

import android.util.Log;

public final class LightLogUtil {
    private LightLogUtil() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
