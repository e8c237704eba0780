// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// Output settings for generating a video: the bitrate (kbps) follows the source, capped by size.
package com.tencent.qcloud.ugckit.module;

import com.tencent.ugc.TXVideoEditConstants;

public final class VideoGenerateKit {
    private static final VideoGenerateKit instance = new VideoGenerateKit();

    public static VideoGenerateKit getInstance() {
        return instance;
    }

    public int getDynamicVideoBitrate(TXVideoEditConstants.TXVideoInfo info) {
        int pixels = info.width * info.height;
        int cap = pixels >= 1920 * 1080 ? 8000 : pixels >= 1280 * 720 ? 5000 : 2500;
        return info.bitrate <= 0 ? cap : Math.min(info.bitrate, cap);
    }
}
