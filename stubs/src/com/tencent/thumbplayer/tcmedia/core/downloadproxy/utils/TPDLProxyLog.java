// Stand-in for thumbplayer's download-proxy logger (not served): logs through android.util.Log.
package com.tencent.thumbplayer.tcmedia.core.downloadproxy.utils;

import android.util.Log;

public final class TPDLProxyLog {
    private TPDLProxyLog() {
    }

    public static void e(String tag, int line, String function, String message) {
        Log.e(tag, function + ": " + message);
    }
}
